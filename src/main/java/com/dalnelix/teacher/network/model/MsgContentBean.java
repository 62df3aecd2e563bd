/*
 * Plain holder for ten string values that describe one content item: an id, a title, a file link,
 * news and share links, and an activity flag, time and status. The flag and the status each have a
 * display-text companion. It has only getters and setters and doesn't implement Parcelable, unlike
 * several classes in this package.
 */
package com.dalnelix.teacher.network.model;

public class MsgContentBean {

    private String newsId;
    private String title;
    private String fileUrl;
    /**
     * Kept as a String rather than a boolean, so any text is stored as given. It is null until
     * setIsActivity runs.
     */
    private String isActivity;
    private String activityTime;
    private String activityStatus;

    private String newsUrl;
    private String newsShareUrl;

    /**
     * Set separately from activityStatus, so nothing here keeps the status and its text in
     * agreement.
     */
    private String activityStatusText;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    /**
     * Declared among the methods, but it is an ordinary instance field like the others. Its
     * position in the source doesn't change how it is accessed.
     */
    private String isActivityText;

    public String getIsActivityText() {
        return isActivityText;
    }

    public void setIsActivityText(String isActivityText) {
        this.isActivityText = isActivityText;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsShareUrl() {
        return newsShareUrl;
    }

    public void setNewsShareUrl(String newsShareUrl) {
        this.newsShareUrl = newsShareUrl;
    }

    public String getActivityStatusText() {
        return activityStatusText;
    }

    public void setActivityStatusText(String activityStatusText) {
        this.activityStatusText = activityStatusText;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
