/*
 * Declares the callbacks for the outcome of a storage read/write permission request: denied,
 * granted, or cancelled.
 */
package com.zalnoza.component.listener;

public interface HasStoragePermissionListener {

    void noPermission();//获取不到读写权限

    void hasPermission(boolean permission);

    void cancel();

}
