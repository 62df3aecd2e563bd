/*
 * Plain holder for a booking detail id, one appraise category id, a text content and a list of
 * appraise category ids, filled through setters only.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

public class SearchData {
    private int bookingDetailId;

    private int appraiseCategoryId;

    private String content;

    /**
     * With no constructor, this list stays null and the two int fields stay 0 until a setter runs,
     * so readers should allow for null here.
     */
    private List<Integer> listAppraiseCategoryId;

    public int getBookingDetailId() {
        return bookingDetailId;
    }

    public void setBookingDetailId(int bookingDetailId) {
        this.bookingDetailId = bookingDetailId;
    }

    public int getAppraiseCategoryId() {
        return appraiseCategoryId;
    }

    public void setAppraiseCategoryId(int appraiseCategoryId) {
        this.appraiseCategoryId = appraiseCategoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Integer> getListAppraiseCategoryId() {
        return listAppraiseCategoryId;
    }

    public void setListAppraiseCategoryId(List<Integer> listAppraiseCategoryId) {
        this.listAppraiseCategoryId = listAppraiseCategoryId;
    }
}
