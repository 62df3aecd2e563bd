/*
 * Mutable holder of a long time value plus an int type and index.
 */
package com.dalnelix.teacher.bean;

public class VideoTimeBean {
    public long time;
    public int type;
    public int index;

    public VideoTimeBean(long time, int type, int index) {
        this.time = time;
        this.type = type;
        this.index = index;
    }

}
