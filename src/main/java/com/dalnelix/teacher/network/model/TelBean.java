/*
 * Holds a Message, a RequestId, a Code and a nested result object whose only value is Mobile. Each
 * field name starts with a capital letter, and each is reached through its getter and setter.
 */
package com.dalnelix.teacher.network.model;

public class TelBean {

    private GetMobileResultDTOBean GetMobileResultDTO;
    private String Message;
    private String RequestId;
    private String Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public GetMobileResultDTOBean getGetMobileResultDTO() {
        return GetMobileResultDTO;
    }

    public void setGetMobileResultDTO(GetMobileResultDTOBean GetMobileResultDTO) {
        this.GetMobileResultDTO = GetMobileResultDTO;
    }

    /**
     * Because this class is static, instances can be created on their own without a TelBean. Until
     * one is set, getGetMobileResultDTO returns null.
     */
    public static class GetMobileResultDTOBean {

        private String Mobile;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}
