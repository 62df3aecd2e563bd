/*
 * Request body naming the form and its booking; the fields have no getters, so only reflective
 * serialization reads them.
 */
package com.dalnelix.teacher.network.model;

/**
 * Loads a trial evaluation form with its saved answers.
 */
public class TestSheetRequest {
    private String feedbackId;
    private String time_stamp;
    private String gender;
    private String bookingDetailId;
    private String bookingId;

    /**
     * time_stamp is the second argument here, unlike the other requests, and all five are Strings,
     * so misplaced arguments still compile.
     */
    public TestSheetRequest(String feedbackId, String time_stamp, String gender, String bookingDetailId, String bookingId) {
        this.feedbackId = feedbackId;
        this.time_stamp = time_stamp;
        this.gender = gender;
        this.bookingDetailId = bookingDetailId;
        this.bookingId = bookingId;
    }
}
