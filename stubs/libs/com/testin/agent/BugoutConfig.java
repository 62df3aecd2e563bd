/* Plain stand-in for the Testin Bugout crash-reporting service (not served by any registry): the called members only, no network. */
package com.testin.agent;

import android.content.Context;

public class BugoutConfig {

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder withAppKey(String appKey) {
            return this;
        }

        public Builder withAppChannel(String channel) {
            return this;
        }

        public Builder withUserInfo(String userInfo) {
            return this;
        }

        public Builder withDebugModel(boolean debug) {
            return this;
        }

        public Builder withErrorActivity(boolean enabled) {
            return this;
        }

        public Builder withCollectNDKCrash(boolean enabled) {
            return this;
        }

        public Builder withOpenCrash(boolean enabled) {
            return this;
        }

        public Builder withOpenEx(boolean enabled) {
            return this;
        }

        public Builder withReportOnlyWifi(boolean enabled) {
            return this;
        }

        public Builder withReportOnBack(boolean enabled) {
            return this;
        }

        public Builder withQAMaster(boolean enabled) {
            return this;
        }

        public Builder withCloseOption(boolean enabled) {
            return this;
        }

        public Builder withLogCat(boolean enabled) {
            return this;
        }

        /**
         * Every setting given to this builder is dropped and an empty config comes back, whereas
         * the real builder carries them on to Bugout.init.
         */
        public BugoutConfig build() {
            return new BugoutConfig();
        }
    }
}
