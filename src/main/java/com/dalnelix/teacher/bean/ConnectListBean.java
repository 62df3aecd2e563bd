/*
 * Mutable row for a connected student: id, name, audio-mute flag, delay text and a check flag.
 */
package com.dalnelix.teacher.bean;

public class ConnectListBean {
    public String studentId;
    public String studentName;
    public boolean isMuteAudio;
    /**
     * The explicit null equals the default. studentName and isCheck are left out of toString.
     */
    public String delayText=null;
    public boolean isCheck;

    public ConnectListBean(String studentId, boolean isMuteAudio) {
        this.studentId = studentId;
        this.isMuteAudio = isMuteAudio;
    }

    @Override
    public String toString() {
        return "ConnectListBean{" +
                "studentId='" + studentId + '\'' +
                ", isMuteAudio=" + isMuteAudio +
                ", delayText='" + delayText + '\'' +
                '}';
    }
}
