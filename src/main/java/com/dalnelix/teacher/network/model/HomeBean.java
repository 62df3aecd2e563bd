package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * The Find tab's home data: banners and activities. The three item kinds are news entries that
 * carry more fields in turn, so each extends the previous one.
 */
public class HomeBean {
    private List<BannerListBean> bannerList;
    private List<ActivityListBean> activityList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public static class BannerListBean {
        private String title;
        private String fileUrl;

        public String getTitle() {
            return title;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }

    /**
     * newsUrl is the page to open, newsShareUrl the link to share.
     */
    public static class ActivityListBean extends BannerListBean {
        private String newsUrl;
        private String newsShareUrl;
        private String summary;

        public String getNewsUrl() {
            return newsUrl;
        }

        public String getNewsShareUrl() {
            return newsShareUrl;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * isActivity 0 marks an activity, whose activityStatus is 100, 200 or 300.
     */
    public static class NewsListBean extends ActivityListBean {
        private int isActivity;
        private int activityStatus;
        private String activityTime;

        public int getIsActivity() {
            return isActivity;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public String getActivityTime() {
            return activityTime;
        }
    }
}
