package com.dalnelix.teacher.bean;

import java.util.List;

/**
 * Collection history: data[0] holds the month summary row, data[1] the per-day rows.
 */
public class CollectionHistoryEntity {
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    /**
     * One row of counts; createTime is the date text, sent back as queryTime.
     */
    public static class DataBean {
        private String createTime;
        private String effective;
        private String invalid;
        private String waitingForConfirmation;
        private String waitingDistribution;

        public String getCreateTime() {
            return createTime;
        }

        public String getEffective() {
            return effective;
        }

        public String getInvalid() {
            return invalid;
        }

        public String getWaitingForConfirmation() {
            return waitingForConfirmation;
        }

        public String getWaitingDistribution() {
            return waitingDistribution;
        }
    }
}
