package com.dalnelix.teacher.network.model;

/**
 * Clock-in range check; the caller parses DataBean directly. status 1 = allowed.
 */
public class VerifyBean {

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
