package com.dalnelix.teacher.network.model;

/**
 * Whether the upload window of a class has closed; the callers parse DataBean directly.
 */
public class WhetherBean {

    public static class DataBean {
        private boolean timeout;
        /**
         * End of the upload window in milliseconds.
         */
        private long endTime;

        public boolean isTimeout() {
            return timeout;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
