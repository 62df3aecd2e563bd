/*
 * Response model for one course with a paged list of sections. DataBean carries the series id, a
 * URL and two file or avatar strings; SeriesDetailListBean carries the paging counters and the
 * ListBean rows. It only stores values, and nothing computes or checks the paging.
 */
package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.util.List;

/**
 * Response body with a data field (msg is BaseBean's); data may be null when absent.
 */
public class ClassNewDetailBean extends BaseBean {

    private DataBean data;

    /**
     * msg is declared in BaseBean in another package, so it must be protected or public there for
     * these accessors to compile. They read and write that inherited field.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer onlineCourseSeriesId;
        /**
         * Despite its name this is a single paging object, not a list. The rows sit in its list
         * field.
         */
        private SeriesDetailListBean seriesDetailList;
        private String courseDetailsUrl;
        private String ossFileStr;
        private String webAvtarStr;

        public String getWebAvtarStr() {
            return webAvtarStr;
        }

        public void setWebAvtarStr(String webAvtarStr) {
            this.webAvtarStr = webAvtarStr;
        }

        public String getOssFileStr() {
            return ossFileStr;
        }

        public void setOssFileStr(String ossFileStr) {
            this.ossFileStr = ossFileStr;
        }

        public String getCourseDetailsUrl() {
            return courseDetailsUrl;
        }

        public void setCourseDetailsUrl(String courseDetailsUrl) {
            this.courseDetailsUrl = courseDetailsUrl;
        }

        public Integer getOnlineCourseSeriesId() {
            return onlineCourseSeriesId;
        }

        public void setOnlineCourseSeriesId(Integer onlineCourseSeriesId) {
            this.onlineCourseSeriesId = onlineCourseSeriesId;
        }

        public SeriesDetailListBean getSeriesDetailList() {
            return seriesDetailList;
        }

        public void setSeriesDetailList(SeriesDetailListBean seriesDetailList) {
            this.seriesDetailList = seriesDetailList;
        }

        public static class SeriesDetailListBean {

            /**
             * The paging counters are independent boxed values, and any of them may be null.
             * Nothing here checks that curPage stays within totalPages or that list size matches
             * curSize.
             */
            private Integer total;
            private Integer pageSize;
            private Integer totalPages;
            private Integer curPage;
            private Integer curSize;
            /**
             * Section rows for the current page. Null when unset.
             */
            private List<ListBean> list;

            public Integer getTotal() {
                return total;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public void setPageSize(Integer pageSize) {
                this.pageSize = pageSize;
            }

            public Integer getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(Integer totalPages) {
                this.totalPages = totalPages;
            }

            public Integer getCurPage() {
                return curPage;
            }

            public void setCurPage(Integer curPage) {
                this.curPage = curPage;
            }

            public Integer getCurSize() {
                return curSize;
            }

            public void setCurSize(Integer curSize) {
                this.curSize = curSize;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private Integer teacherId;
                private Integer onlineBookingId;
                private String timeStr;
                private String classSection;
                /**
                 * A String here, unlike the Integer classStatus in ClassListOffBean's booking
                 * rows.
                 */
                private String classStatus;
                /**
                 * Boxed Integer, so it may be null. Null-check it before unboxing.
                 */
                private Integer answerQuestions;
                private String sectionName;


                public Integer getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(Integer teacherId) {
                    this.teacherId = teacherId;
                }

                public Integer getOnlineBookingId() {
                    return onlineBookingId;
                }

                public void setOnlineBookingId(Integer onlineBookingId) {
                    this.onlineBookingId = onlineBookingId;
                }

                public String getTimeStr() {
                    return timeStr;
                }

                public void setTimeStr(String timeStr) {
                    this.timeStr = timeStr;
                }

                public String getClassSection() {
                    return classSection;
                }

                public void setClassSection(String classSection) {
                    this.classSection = classSection;
                }

                public String getClassStatus() {
                    return classStatus;
                }

                public void setClassStatus(String classStatus) {
                    this.classStatus = classStatus;
                }

                public Integer getAnswerQuestions() {
                    return answerQuestions;
                }

                public void setAnswerQuestions(Integer answerQuestions) {
                    this.answerQuestions = answerQuestions;
                }

                public String getSectionName() {
                    return sectionName;
                }

                public void setSectionName(String sectionName) {
                    this.sectionName = sectionName;
                }


            }
        }
    }
}
