/*
 * Holds a class name string with two int values, a background colour and an image id, both 0 until
 * their setters run; there are no constructor arguments, checks or derived values.
 */
package com.dalnelix.teacher.network.model;

public class ClassItemBean {

    private String className;
    private int bgColor;
    private int imageId;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
