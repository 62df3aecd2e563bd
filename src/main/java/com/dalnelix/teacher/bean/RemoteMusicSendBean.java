/*
 * Groups an audio id, an int play flag, a start time and a student list; the list is stored by
 * reference, so later changes by the caller show through.
 */
package com.dalnelix.teacher.bean;

import java.util.ArrayList;

public class RemoteMusicSendBean {
    public String audioId;
    public int isPlay;
    public int startTime;
    public ArrayList<String> studentList;

    public RemoteMusicSendBean( String audioId, int isPlay, int startTime, ArrayList<String> studentList) {
        this.audioId = audioId;
        this.isPlay = isPlay;
        this.startTime = startTime;
        this.studentList = studentList;
    }
}
