/*
 * Getters only; the values come from the parsed answer. userId is an int, so it is 0 when the
 * answer does not set it.
 */
package com.lanrinor.screct.bean;

/**
 * data of the login answer: the session token, the user's id, phone number and IM signature.
 */
public class LoginDadaBean {
    private String token;
    private int userId;
    private String phoneNumber;
    private String userSig;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserSig() {
        return userSig;
    }
}
