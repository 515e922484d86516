/*
 * Shared base of the three list RecordsBean types; Serializable with getters only, filled by
 * parsing the answer.
 */
package com.lanrinor.screct.bean;

import java.io.Serializable;

/**
 * One user of a follow, fans or block list page: the name and the avatar URL.
 */
public class UserRecordBean implements Serializable {
    private String userName;
    private String img;

    public String getUserName() {
        return userName;
    }

    public String getImg() {
        return img;
    }
}
