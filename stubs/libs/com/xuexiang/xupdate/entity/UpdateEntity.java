/* Stand-in for XUpdate (not served by any registry): the called members only. */
package com.xuexiang.xupdate.entity;

public class UpdateEntity {

    private boolean mHasUpdate;
    private boolean mForce;
    private String mVersionName;
    private String mUpdateContent;
    private String mDownloadUrl;

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    public UpdateEntity setForce(boolean force) {
        mForce = force;
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public boolean isForce() {
        return mForce;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }
}
