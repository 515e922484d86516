package com.lanrinor.screct.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of users (userId, userName, img) as the server sends it under data.records.
 */
public class FansListEntity implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private int userId;
        private String userName;
        private String img;

        public String getUserName() {
            return userName;
        }

        public String getImg() {
            return img;
        }
    }
}
