/*
 * Holds the user-center response as plain fields with getters and setters and no other logic. It
 * is Serializable because UserCenterObserver stores it in a Bundle with putSerializable under
 * StorePresenter.BUNDLE_KEY for result code 144. Int fields left unset read 0 and String fields
 * read null, so a missing count looks the same as a real zero.
 */
package com.lanrinor.screct.bean;

import java.io.Serializable;

/**
 * All fields are int or String, both of which are serializable. A new field of a non-serializable
 * type would fail once the Bundle is serialized.
 */
public class UserCenterInfo implements Serializable {
    private int dzTotal;
    private String img;
    /**
     * isTeacher is kept as a String, not a boolean, and holds whatever value the response sets.
     */
    private String isTeacher;
    private int level;
    private int myAttentionNumber;
    private int myCommunityNumber;
    private int myFansNumber;
    private int myFavoriteNumber;
    private String phone;
    private int userId;
    private String userName;

    public int getDzTotal() {
        return dzTotal;
    }

    public String getImg() {
        return img;
    }

    public String getIsTeacher() {
        return isTeacher;
    }

    public int getLevel() {
        return level;
    }

    public int getMyAttentionNumber() {
        return myAttentionNumber;
    }

    public int getMyCommunityNumber() {
        return myCommunityNumber;
    }

    public int getMyFansNumber() {
        return myFansNumber;
    }

    public int getMyFavoriteNumber() {
        return myFavoriteNumber;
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

    public void setDzTotal(int dzTotal) {
        this.dzTotal = dzTotal;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsTeacher(String isTeacher) {
        this.isTeacher = isTeacher;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyAttentionNumber(int myAttentionNumber) {
        this.myAttentionNumber = myAttentionNumber;
    }

    public void setMyCommunityNumber(int myCommunityNumber) {
        this.myCommunityNumber = myCommunityNumber;
    }

    public void setMyFansNumber(int myFansNumber) {
        this.myFansNumber = myFansNumber;
    }

    public void setMyFavoriteNumber(int myFavoriteNumber) {
        this.myFavoriteNumber = myFavoriteNumber;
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
