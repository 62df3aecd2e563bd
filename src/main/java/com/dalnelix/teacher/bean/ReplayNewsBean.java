package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Replay of a live lesson (getPlaybackInfo); passed to PlaybackActivity as a Serializable extra.
 * All times are epoch milliseconds.
 */
public class ReplayNewsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long recordBeginTime;
        private String trtcVideoAddress;
        private String trtcPlayerSign;
        private String whiteboardVideoAddress;
        private String whiteboardPlayerSign;
        private List<LiveTeacherLogTimeListBean> liveTeacherLogTimeList;
        private List<WhiteboardTimeInfoListBean> whiteboardTimeInfoList;

        public long getRecordBeginTime() {
            return recordBeginTime;
        }

        public String getTrtcVideoAddress() {
            return trtcVideoAddress;
        }

        public String getTrtcPlayerSign() {
            return trtcPlayerSign;
        }

        public String getWhiteboardVideoAddress() {
            return whiteboardVideoAddress;
        }

        public String getWhiteboardPlayerSign() {
            return whiteboardPlayerSign;
        }

        public List<LiveTeacherLogTimeListBean> getLiveTeacherLogTimeList() {
            return liveTeacherLogTimeList;
        }

        public List<WhiteboardTimeInfoListBean> getWhiteboardTimeInfoList() {
            return whiteboardTimeInfoList;
        }

        /**
         * The teacher entering or leaving the room; the status alternates between entries.
         */
        public static class LiveTeacherLogTimeListBean implements Serializable {
            private int status;
            private long operationTime;

            public int getStatus() {
                return status;
            }

            public long getOperationTime() {
                return operationTime;
            }
        }

        /**
         * One whiteboard operation. currrentTime is not sent by the server: PlaybackActivity sets
         * it to the position on the recorded timeline (ms), and leaves it null when none fits.
         */
        public static class WhiteboardTimeInfoListBean implements Serializable {
            private long operationTime;
            private int operationStatus;
            private double xAxis;
            public Integer currrentTime;

            public long getOperationTime() {
                return operationTime;
            }

            public int getOperationStatus() {
                return operationStatus;
            }

            public double getxAxis() {
                return xAxis;
            }
        }
    }
}
