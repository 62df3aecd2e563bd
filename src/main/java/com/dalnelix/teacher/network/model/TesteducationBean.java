package com.dalnelix.teacher.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Staff names of a trial class under the role keys "200" (consultant), "300" (course consultant)
 * and "400" (assessment teacher); the callers parse DataBean directly.
 */
public class TesteducationBean {

    public static class DataBean {
        @SerializedName("200")
        private String _$200;
        @SerializedName("300")
        private String _$300;
        @SerializedName("400")
        private String _$400;

        public String get_$200() {
            return _$200;
        }

        public String get_$300() {
            return _$300;
        }

        public String get_$400() {
            return _$400;
        }
    }
}
