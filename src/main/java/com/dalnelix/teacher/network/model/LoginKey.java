package com.dalnelix.teacher.network.model;

/**
 * The one-time key that the password login sends along with the password.
 */
public class LoginKey extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String loginKey;

        public String getLoginKey() {
            return loginKey;
        }
    }
}
