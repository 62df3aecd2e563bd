/*
 * Bundles a SearchData value with a timestamp string into one request object.
 */
package com.dalnelix.teacher.network.model;

/**
 * Describe : 老师评价
 */

public class CommitCommentRequest {
    private String time_stamp;
    private SearchData searchData;

    /**
     * Arguments come in the order searchData, then time_stamp, the reverse of the field order.
     */
    public CommitCommentRequest(SearchData searchData, String time_stamp) {
        this.time_stamp = time_stamp;
        this.searchData = searchData;
    }
}
