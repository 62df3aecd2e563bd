/*
 * List item for a chat view: getItemType returns the type given to the constructor, which lets a
 * multi-item adapter choose each row's layout.
 */
package com.dalnelix.teacher.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MsgBean implements MultiItemEntity {

    /**
     * Intended itemType values; the constructor accepts any int without checking it against these.
     */
    public static final int RECEIVE_TXT = 1;
    public static final int SEND_TXT = 2;
    public int imageHeight, imageWidth;
    public String httpImagePath, memoryImagePath;
    public String httpVoicePath, memoryVoicePath;
    public int length;
    public String address, lat, lng;
    public String msg, headImage, userId;

    public MsgBean(int itemType, String msg, String headImage) {
        this.itemType = itemType;
        this.msg = msg;
        this.headImage = headImage;
    }

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
