/*
 * Page of community/list: CommunityDataSource copies its records into CommunityAdapter's list,
 * which shows each post's content, images and author. It is Serializable so that a single post can
 * travel in a Bundle.
 */
package com.lanrinor.screct.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of community/list: posts with their author.
 */
public class CommunityEntity implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One post. Travels in a Bundle to UserDetialFragment under "user_detial".
     */
    public static class RecordsBean implements Serializable {
        private String content;
        /**
         * May be null; CommunityAdapter then shows no pictures.
         */
        private List<String> images;
        /**
         * May be null; CommunityAdapter then skips the name and avatar.
         */
        private UserInfoRespBean userInfoResp;

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public UserInfoRespBean getUserInfoResp() {
            return userInfoResp;
        }
    }

    /**
     * The post's author.
     */
    public static class UserInfoRespBean implements Serializable {
        private int userId;
        private String userName;
        /**
         * Avatar URL, which CommunityAdapter loads circle-cropped.
         */
        private String userImg;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }
    }
}
