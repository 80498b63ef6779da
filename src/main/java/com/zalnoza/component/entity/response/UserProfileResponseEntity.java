package com.zalnoza.component.entity.response;

/**
 * Reply of app/user/profile/perfect/new/: whether the user's profile is complete.
 */
public class UserProfileResponseEntity {
    private int code;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }
}
