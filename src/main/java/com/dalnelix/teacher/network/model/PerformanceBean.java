/*
 * Holds one result as plain fields: two int status codes, a message and one nested DataBean with
 * amount strings, per-category counts, a time range and a list of schools. Nothing here parses,
 * validates or computes. Each getter returns the field as last set, and each setter overwrites it.
 * Callers fill the object through the setters and read it back. Object fields that were never set
 * stay null, and int fields stay 0.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

public class PerformanceBean {

    /**
     * retcode and errcode are primitive ints, so both read 0 on an instance where they were never
     * set. Code that treats 0 as a real status cannot tell it apart from an absent value.
     */
    private int retcode;
    private int errcode;
    private String message;
    /**
     * The single nested payload. It is null until setData is called, so readers must check it
     * before calling its getters.
     */
    private DataBean data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * type is an int with no range check. The class does not define its allowed values, and an
         * unset instance reports 0.
         */
        private int type;
        /**
         * Each amount is stored as a String, not a number, so any sum or comparison means the
         * caller has to parse it. A null or non-numeric value fails at that point, not here. Each
         * amount has a companion ...Key String that is stored separately, and nothing keeps a pair
         * in step.
         */
        private String sbMoney;
        private String sbMoneyKey;
        private String kbMoney;
        private String kbMoneyKey;
        private String skMoney;
        private String skMoneyKey;
        private String xzzjsMoney;
        private String xzzjsMoneyKey;
        private String xzfzjsMoney;
        private String xzfzjsMoneyKey;
        /**
         * sumMoney is stored, not derived. If sbMoney is "10" and kbMoney is "5", sumMoney still
         * holds whatever was set, not "15", unless the setter was given that value.
         */
        private String sumMoney;
        private String sumMoneyKey;
        /**
         * Both ends of the time range are free-form Strings. No format or ordering is enforced, so
         * endTime can come before startTime if it was set that way.
         */
        private String startTime;
        private String endTime;
        /**
         * The list is held by reference: getSchoolList returns this same list and setSchoolList
         * stores the caller's list. Changes made through either side are therefore seen by both.
         */
        private List<SchoolListBean> schoolList;

        /**
         * Six per-category person-time values, with the suffixes One, Two, Three, JP, JT and
         * Others. All are Strings, and no method in this class adds them up.
         */
        private String  personTimeOne; //我的上课人次
        private String  personTimeTwo; //我的上课人次
        private String  personTimeThree; //我的上课人次
        private String  personTimeJP; //我的上课人次
        private String  personTimeJT; //我的上课人次
        private String  personTimeOthers; //我的上课人次

        /**
         * Uses the same six suffixes as the person-time group, but the two groups are independent
         * fields with no link enforced between them.
         */
        private String  classCountOne;
        private String  classCountTwo;
        private String  classCountThree;
        private String  classCountJP;
        private String  classCountJT;
        private String  classCountOthers;

        /**
         * Both totals are set directly. If classCountOne is "3", classCountTwo is "2" and the rest
         * are null, sumClassCount is still null unless it was set, not "5".
         */
        private String  sumClassCount;
        private String  sumPersonTime;//我的上课人次

        public String getSbMoney() {
            return sbMoney;
        }

        public void setSbMoney(String sbMoney) {
            this.sbMoney = sbMoney;
        }

        public String getSbMoneyKey() {
            return sbMoneyKey;
        }

        public void setSbMoneyKey(String sbMoneyKey) {
            this.sbMoneyKey = sbMoneyKey;
        }

        public String getKbMoney() {
            return kbMoney;
        }

        public void setKbMoney(String kbMoney) {
            this.kbMoney = kbMoney;
        }

        public String getKbMoneyKey() {
            return kbMoneyKey;
        }

        public void setKbMoneyKey(String kbMoneyKey) {
            this.kbMoneyKey = kbMoneyKey;
        }

        public String getSkMoney() {
            return skMoney;
        }

        public void setSkMoney(String skMoney) {
            this.skMoney = skMoney;
        }

        public String getSkMoneyKey() {
            return skMoneyKey;
        }

        public void setSkMoneyKey(String skMoneyKey) {
            this.skMoneyKey = skMoneyKey;
        }

        public String getXzzjsMoney() {
            return xzzjsMoney;
        }

        public void setXzzjsMoney(String xzzjsMoney) {
            this.xzzjsMoney = xzzjsMoney;
        }

        public String getXzzjsMoneyKey() {
            return xzzjsMoneyKey;
        }

        public void setXzzjsMoneyKey(String xzzjsMoneyKey) {
            this.xzzjsMoneyKey = xzzjsMoneyKey;
        }

        public String getXzfzjsMoney() {
            return xzfzjsMoney;
        }

        public void setXzfzjsMoney(String xzfzjsMoney) {
            this.xzfzjsMoney = xzfzjsMoney;
        }

        public String getXzfzjsMoneyKey() {
            return xzfzjsMoneyKey;
        }

        public void setXzfzjsMoneyKey(String xzfzjsMoneyKey) {
            this.xzfzjsMoneyKey = xzfzjsMoneyKey;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(String sumMoney) {
            this.sumMoney = sumMoney;
        }

        public String getSumMoneyKey() {
            return sumMoneyKey;
        }

        public void setSumMoneyKey(String sumMoneyKey) {
            this.sumMoneyKey = sumMoneyKey;
        }

        public String getClassCountOne() {
            return classCountOne;
        }

        public void setClassCountOne(String classCountOne) {
            this.classCountOne = classCountOne;
        }

        public String getClassCountTwo() {
            return classCountTwo;
        }

        public void setClassCountTwo(String classCountTwo) {
            this.classCountTwo = classCountTwo;
        }

        public String getClassCountThree() {
            return classCountThree;
        }

        public void setClassCountThree(String classCountThree) {
            this.classCountThree = classCountThree;
        }

        public String getClassCountJP() {
            return classCountJP;
        }

        public void setClassCountJP(String classCountJP) {
            this.classCountJP = classCountJP;
        }

        public String getClassCountJT() {
            return classCountJT;
        }

        public void setClassCountJT(String classCountJT) {
            this.classCountJT = classCountJT;
        }

        public String getClassCountOthers() {
            return classCountOthers;
        }

        public void setClassCountOthers(String classCountOthers) {
            this.classCountOthers = classCountOthers;
        }

        public String getSumClassCount() {
            return sumClassCount;
        }

        public void setSumClassCount(String sumClassCount) {
            this.sumClassCount = sumClassCount;
        }

        public String getPersonTimeOne() {
            return personTimeOne;
        }

        public void setPersonTimeOne(String personTimeOne) {
            this.personTimeOne = personTimeOne;
        }

        public String getPersonTimeTwo() {
            return personTimeTwo;
        }

        public void setPersonTimeTwo(String personTimeTwo) {
            this.personTimeTwo = personTimeTwo;
        }

        public String getPersonTimeThree() {
            return personTimeThree;
        }

        public void setPersonTimeThree(String personTimeThree) {
            this.personTimeThree = personTimeThree;
        }

        public String getPersonTimeJP() {
            return personTimeJP;
        }

        public void setPersonTimeJP(String personTimeJP) {
            this.personTimeJP = personTimeJP;
        }

        public String getPersonTimeJT() {
            return personTimeJT;
        }

        public void setPersonTimeJT(String personTimeJT) {
            this.personTimeJT = personTimeJT;
        }

        public String getPersonTimeOthers() {
            return personTimeOthers;
        }

        public void setPersonTimeOthers(String personTimeOthers) {
            this.personTimeOthers = personTimeOthers;
        }

        public String getSumPersonTime() {
            return sumPersonTime;
        }

        public void setSumPersonTime(String sumPersonTime) {
            this.sumPersonTime = sumPersonTime;
        }

        /**
         * Returns 0 when type was never set, because int fields default to 0.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<SchoolListBean> getSchoolList() {
            return schoolList;
        }

        public void setSchoolList(List<SchoolListBean> schoolList) {
            this.schoolList = schoolList;
        }

        /**
         * One entry in schoolList, made of a numeric id and a name.
         */
        public static class SchoolListBean {

            /**
             * schoolId is an int here, while the request classes in this package carry schoolId as
             * a String. Passing it on therefore needs a conversion such as String.valueOf.
             */
            private int schoolId;
            private String schoolName;

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }
        }
    }
}
