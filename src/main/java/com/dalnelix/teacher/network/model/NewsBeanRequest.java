/*
 * Holds a page index and a timestamp. time_stamp is declared at the bottom, after the accessors,
 * but the constructor sets it like any other field.
 */
package com.dalnelix.teacher.network.model;

public class NewsBeanRequest {
    private int index;

    public NewsBeanRequest(int index, String time_stamp) {
        this.index = index;
        this.time_stamp = time_stamp;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    private String time_stamp;
}
