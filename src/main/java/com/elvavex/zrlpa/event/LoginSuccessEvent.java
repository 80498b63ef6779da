/*
 * Carries one boolean login state, set in the constructor and public.
 */
package com.elvavex.zrlpa.event;

public class LoginSuccessEvent {
    //true登录成功
    public LoginSuccessEvent(boolean isLogin){
        this.isLogin = isLogin;
    }
    public boolean isLogin;
}
