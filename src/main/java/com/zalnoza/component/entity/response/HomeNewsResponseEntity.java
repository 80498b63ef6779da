/*
 * Models one news category for the home screen: its id and name plus a list of NewsListBean
 * articles, each with an id, a title, a cover and a publish time. Both classes are Serializable
 * beans with no logic, so a category and its articles can be passed between screens in serialized
 * form.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * A news type with its newest articles, as the home page shows them.
 */
public class HomeNewsResponseEntity implements Serializable {
    private int newsTypeId;
    private String newsTypeName;
    /**
     * Null until set; an empty or missing list simply means the category shows no articles.
     */
    private List<NewsListBean> newsList;

    public int getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(int newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    public String getNewsTypeName() {
        return newsTypeName;
    }

    public void setNewsTypeName(String newsTypeName) {
        this.newsTypeName = newsTypeName;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }


    public static class NewsListBean implements Serializable {
        private int newsId;
        private String newsTitle;
        private String newsCover;
        /**
         * Kept as a raw string; any parsing or formatting happens wherever it is shown.
         */
        private String publishTime;

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsCover() {
            return newsCover;
        }

        public void setNewsCover(String newsCover) {
            this.newsCover = newsCover;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }
    }
}
