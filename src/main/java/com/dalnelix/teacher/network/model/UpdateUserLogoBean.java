/*
 * Carries avatar_img_url and avatar_file_id as two strings.
 */
package com.dalnelix.teacher.network.model;

public class UpdateUserLogoBean {
    private String avatar_img_url;
    private String avatar_file_id;

    /**
     * The only constructor needs both values, so there is no empty instance to fill later; setters
     * can still replace either value.
     */
    public UpdateUserLogoBean(String avatar_img_url, String avatar_file_id) {
        this.avatar_img_url = avatar_img_url;
        this.avatar_file_id = avatar_file_id;
    }

    public String getAvatar_img_url() {
        return avatar_img_url;
    }

    public void setAvatar_img_url(String avatar_img_url) {
        this.avatar_img_url = avatar_img_url;
    }

    public String getAvatar_file_id() {
        return avatar_file_id;
    }

    public void setAvatar_file_id(String avatar_file_id) {
        this.avatar_file_id = avatar_file_id;
    }
}
