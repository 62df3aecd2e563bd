/*
 * Read-only model of a trial evaluation form, nested four levels deep: sections hold question
 * groups, groups hold questions, and questions hold their choices. Each lower level carries the id
 * of its parent. There are no setters, so every value comes from the parsed response, and a list
 * that the response omits stays null.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;
import java.util.Map;

/**
 * Trial evaluation form. Loading parses DataBean directly; the save answer is parsed as the outer
 * class and not read.
 */
public class TestsheetBean {

    /**
     * The layout and the saved answers arrive together, so one response describes both the empty
     * form and what was already filled in.
     */
    public static class DataBean {
        /**
         * Sections: [0] header, [1] and [2] the two role sections.
         */
        private List<FeedbackExtendListBean> feedbackExtendList;
        /**
         * Saved answers: feedbackItemId -> extra text, plus "answer2"/"answer3"; may be null.
         */
        private Map<String, Object> answer;

        /**
         * Returns the stored list itself, so a caller that changes the list also changes this
         * bean.
         */
        public List<FeedbackExtendListBean> getFeedbackExtendList() {
            return feedbackExtendList;
        }

        /**
         * Values are typed Object because the map mixes per-choice texts with the answer2 and
         * answer3 entries, so each value must be checked before it is cast.
         */
        public Map<String, Object> getAnswer() {
            return answer;
        }

        /**
         * One section: its title and remark sit above its question groups.
         */
        public static class FeedbackExtendListBean {
            private String title;
            private String remark;
            private List<ListFeedbackExtBean> listFeedbackExt;

            public String getTitle() {
                return title;
            }

            public String getRemark() {
                return remark;
            }

            public List<ListFeedbackExtBean> getListFeedbackExt() {
                return listFeedbackExt;
            }

            /**
             * A group of questions.
             */
            public static class ListFeedbackExtBean {
                private int feedbackId;
                private String title;
                private List<ListFeedbackQuestionExtBean> listFeedbackQuestionExt;

                public int getFeedbackId() {
                    return feedbackId;
                }

                public String getTitle() {
                    return title;
                }

                public List<ListFeedbackQuestionExtBean> getListFeedbackQuestionExt() {
                    return listFeedbackQuestionExt;
                }

                /**
                 * feedbackTypeKey: 10 single choice, 20 multiple choice, 40 text only.
                 */
                public static class ListFeedbackQuestionExtBean {
                    private int feedbackQuestionId;
                    private int feedbackId;
                    private String title;
                    /**
                     * Kept as an int, so a response without this key parses to 0, which matches
                     * none of the listed types.
                     */
                    private int feedbackTypeKey;
                    private String feedbackTypeText;
                    private List<ListFeedbackItemBean> listFeedbackItem;

                    public int getFeedbackQuestionId() {
                        return feedbackQuestionId;
                    }

                    public int getFeedbackId() {
                        return feedbackId;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public int getFeedbackTypeKey() {
                        return feedbackTypeKey;
                    }

                    public String getFeedbackTypeText() {
                        return feedbackTypeText;
                    }

                    public List<ListFeedbackItemBean> getListFeedbackItem() {
                        return listFeedbackItem;
                    }

                    /**
                     * One choice; isExtra 1 adds a text field.
                     */
                    public static class ListFeedbackItemBean {
                        private int feedbackItemId;
                        private int feedbackQuestionId;
                        private String itemKey;
                        private String itemValue;
                        /**
                         * Also an int, so a missing key gives 0 and no text field.
                         */
                        private int isExtra;

                        public int getFeedbackItemId() {
                            return feedbackItemId;
                        }

                        public int getFeedbackQuestionId() {
                            return feedbackQuestionId;
                        }

                        public String getItemKey() {
                            return itemKey;
                        }

                        public String getItemValue() {
                            return itemValue;
                        }

                        public int getIsExtra() {
                            return isExtra;
                        }
                    }
                }
            }
        }
    }
}
