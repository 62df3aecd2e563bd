/*
 * Holds two int counters, notRead and isRead. Each reads 0 until its setter runs, and the class
 * has no other logic.
 */
package com.dalnelix.teacher.network.model;

public class NewsNumBean {

    private int notRead;
    private int isRead;

    public int getNotRead() {
        return notRead;
    }

    public void setNotRead(int notRead) {
        this.notRead = notRead;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
