/*
 * Models a membership-card response in two layers. The top level carries retcode, errcode, a
 * message and card summary values, while data holds a list of DataBean entries. Using Gson
 * @SerializedName, DataBean maps five of the outer key names (cardCoverUrl, feeGradeName,
 * orderPrice, createTimeText and total) onto fields with an X suffix, so each list entry reads
 * those keys into its own fields. MembershipcardList uses the same DataBean as its element type.
 */
package com.dalnelix.teacher.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipCardBean {

    private String cardCoverUrl;
    private String feeGradeName;
    /**
     * orderPrice, retcode and errcode are primitive ints, so a key missing from the input leaves 0
     * rather than null.
     */
    private int orderPrice;
    private String createTimeText;
    private String total;
    private int retcode;
    private int errcode;
    private String message;
    private List<DataBean> data;

    public String getCardCoverUrl() {
        return cardCoverUrl;
    }

    public void setCardCoverUrl(String cardCoverUrl) {
        this.cardCoverUrl = cardCoverUrl;
    }

    public String getFeeGradeName() {
        return feeGradeName;
    }

    public void setFeeGradeName(String feeGradeName) {
        this.feeGradeName = feeGradeName;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One card entry. It is static so it can be created without an enclosing MembershipCardBean.
     * Its fields are declared at several points between the accessors, which does not change how
     * Gson maps them.
     */
    public static class DataBean {
        private int validTime;

        public int getValidTime() {
            return validTime;
        }

        public void setValidTime(int validTime) {
            this.validTime = validTime;
        }

        private String effectTimeText;
        private String failureTimeText;

        public String getEffectTimeText() {
            return effectTimeText;
        }

        public void setEffectTimeText(String effectTimeText) {
            this.effectTimeText = effectTimeText;
        }

        public String getFailureTimeText() {
            return failureTimeText;
        }

        public void setFailureTimeText(String failureTimeText) {
            this.failureTimeText = failureTimeText;
        }

        /**
         * Gson reads the JSON key cardCoverUrl into this field whatever its Java name. Renaming
         * the field leaves parsing unchanged, but changing the annotation value changes which key
         * is read.
         */
        @SerializedName("cardCoverUrl")
        private String cardCoverUrlX;
        @SerializedName("feeGradeName")
        private String feeGradeNameX;

        public String getCardCoverUrlX() {
            return cardCoverUrlX;
        }

        public void setCardCoverUrlX(String cardCoverUrlX) {
            this.cardCoverUrlX = cardCoverUrlX;
        }

        public String getFeeGradeNameX() {
            return feeGradeNameX;
        }

        public void setFeeGradeNameX(String feeGradeNameX) {
            this.feeGradeNameX = feeGradeNameX;
        }

        public int getOrderPriceX() {
            return orderPriceX;
        }

        public void setOrderPriceX(int orderPriceX) {
            this.orderPriceX = orderPriceX;
        }

        public String getCreateTimeTextX() {
            return createTimeTextX;
        }

        public void setCreateTimeTextX(String createTimeTextX) {
            this.createTimeTextX = createTimeTextX;
        }

        public String getTotalX() {
            return totalX;
        }

        public void setTotalX(String totalX) {
            this.totalX = totalX;
        }

        public int getCardid() {
            return cardid;
        }

        public void setCardid(int cardid) {
            this.cardid = cardid;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        /**
         * These three annotations work like the ones above: the keys orderPrice, createTimeText
         * and total fill the X-suffixed fields of each entry.
         */
        @SerializedName("orderPrice")
        private int orderPriceX;
        @SerializedName("createTimeText")
        private String createTimeTextX;
        @SerializedName("total")
        private String totalX;
        /**
         * cardid and balance have no annotation, so with Gson's default naming they match keys
         * spelled exactly that way and stay 0 when absent.
         */
        private int cardid;
        private int balance;

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        /**
         * Lowercase n: with Gson's default naming, this field expects the key schoolname, not
         * schoolName.
         */
        private String schoolname;
    }
}
