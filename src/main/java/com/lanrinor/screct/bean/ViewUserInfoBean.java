/*
 * Holds the ViewUserInfo response as plain fields with accessors. ViewUserInfoObserver puts it in
 * a Bundle under StorePresenter.BUNDLE_KEY for result code 150, which requires it to be
 * Serializable.
 */
package com.lanrinor.screct.bean;

import java.io.Serializable;

public class ViewUserInfoBean implements Serializable {

    /**
     * attention and laBlack are ints taken as the response sets them; if they are left unset they
     * read 0.
     */
    private int attention;
    private String img;
    private String isTeacher;
    private int laBlack;
    private String phone;
    private int userId;
    private String userName;

    public int getAttention() {
        return attention;
    }

    public String getImg() {
        return img;
    }

    public String getIsTeacher() {
        return isTeacher;
    }

    public int getLaBlack() {
        return laBlack;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsTeacher(String isTeacher) {
        this.isTeacher = isTeacher;
    }

    public void setLaBlack(int laBlack) {
        this.laBlack = laBlack;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
