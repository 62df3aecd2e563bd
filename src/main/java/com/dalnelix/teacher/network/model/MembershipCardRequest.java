/*
 * Request body for one student's cards; its fields have no getters, so only a reflective
 * serializer reads them.
 */
package com.dalnelix.teacher.network.model;

/**
 * Membership cards of one student.
 */
public class MembershipCardRequest {
    private String studentId;
    private String time_stamp;

    public MembershipCardRequest(String studentId, String time_stamp) {
        this.studentId = studentId;
        this.time_stamp = time_stamp;
    }
}
