/*
 * Mutable span with start, end and difference times as longs; the constructor stores differTime as
 * passed rather than computing endTime minus startTime.
 */
package com.dalnelix.teacher.bean;

public class VideoTimeListBean {
    public long startTime;
    public long endTime;
    public long differTime;

    public VideoTimeListBean(long startTime, long endTime, long differTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.differTime = differTime;
    }

    @Override
    public String toString() {
        return "VideoTimeListBean{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", differTime=" + differTime +
                '}';
    }
}
