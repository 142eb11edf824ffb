/*
 * Gson target for the login response. It holds a code and a message, then data with the session
 * token and the user record: id, username, nickname, icon, phone and type.
 */
package com.valtabex.qq.driverplatform.service.model;

/**
 * admin/login 的返回：token 和登录用户（type 1 商户，2 司机）
 */
public class LoginBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if the JSON carries no token, so check code and data before reading it.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private int id;
            private String username;
            private String nickName;
            private String icon;
            private String phone;
            /**
             * Defaults to 0 when absent, which matches neither role listed above.
             */
            private int type;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getNickName() {
                return nickName;
            }

            public String getIcon() {
                return icon;
            }

            public String getPhone() {
                return phone;
            }

            public int getType() {
                return type;
            }
        }
    }
}
