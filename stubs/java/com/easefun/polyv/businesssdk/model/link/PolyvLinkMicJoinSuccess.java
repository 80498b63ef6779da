// Stand-in for com.easefun.polyv.businesssdk.model.link.PolyvLinkMicJoinSuccess (Polyv live SDK,
// not served): who joined the voice link (read from JSON {"user":{"pic","nick","userId"}}).
package com.easefun.polyv.businesssdk.model.link;

public class PolyvLinkMicJoinSuccess {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String pic;
        private String nick;
        private String userId;

        public String getPic() {
            return pic;
        }

        public String getNick() {
            return nick;
        }

        public String getUserId() {
            return userId;
        }
    }
}
