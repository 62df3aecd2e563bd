/*
 * Gson response with two parts under data: courseDetails, four strings about the lesson, and
 * messageClassQAList.list, one row per student question. There are no setters, so values come only
 * from deserialization. An absent object or list stays null, so check getCourseDetails() and
 * getList() before use.
 */
package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Questions left by students after one online lesson, with the lesson's details.
 */
public class ClassAnswerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CourseDetailsBean courseDetails;
        private MessageClassQAListBean messageClassQAList;

        public CourseDetailsBean getCourseDetails() {
            return courseDetails;
        }

        public MessageClassQAListBean getMessageClassQAList() {
            return messageClassQAList;
        }

        public static class CourseDetailsBean {
            private String time;
            /**
             * sequence is kept as a string, like time, exactly as the server sends it.
             */
            private String sequence;
            private String seriesName;
            private String seriesDetailName;

            public String getTime() {
                return time;
            }

            public String getSequence() {
                return sequence;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public String getSeriesDetailName() {
                return seriesDetailName;
            }
        }

        public static class MessageClassQAListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * createTime is in epoch seconds; isStick is 1 when pinned.
             */
            public static class ListBean {
                /**
                 * String fields stay null when their key is absent, so guard them before string
                 * operations.
                 */
                private String studentId;
                private String studentName;
                private String avatar;
                /**
                 * The JSON key "message" maps onto messageX.
                 */
                @SerializedName("message")
                private String messageX;
                /**
                 * Primitive fields read 0 when the key is missing, so a row without createTime
                 * shows as the epoch start and one without isStick counts as not pinned.
                 */
                private long createTime;
                private int isStick;
                private int aessageCount;

                public String getStudentId() {
                    return studentId;
                }

                public String getStudentName() {
                    return studentName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getMessageX() {
                    return messageX;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getIsStick() {
                    return isStick;
                }

                public int getAessageCount() {
                    return aessageCount;
                }
            }
        }
    }
}
