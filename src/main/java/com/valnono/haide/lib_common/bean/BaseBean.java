/*
 * Common base for server replies: a status code and a message, with checks that compare the code
 * against fixed strings, and a fallback error text for when the message is empty.
 */
package com.valnono.haide.lib_common.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String code;
    /**
     * Starts as an empty string rather than null, so getErrorInfo returns its fallback text until
     * a message is set.
     */
    public String msg = "";

    public String getCode() {
        return code;
    }


    public String getErrorInfo() {
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }
        return "网络不给力，请稍后再试。";
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Writes to the same msg field that getMsg and getErrorInfo read.
     */
    public void setError_msg(String mes) {
        this.msg = mes;
    }


    @Override
    public String toString() {
        return "BaseBean{" +
                "code='" + code + '\'' +
                ", message='" + msg + '\'' +
                '}';
    }

    /**
     * Each of the three code checks compares the whole string exactly, so a value such as "0200"
     * or "200 " does not match; a null or empty code gives false.
     */
    public boolean isExpire() {
        if (!TextUtils.isEmpty(code)) {
            return "901".equals(code);
        }
        return false;
    }


    public boolean isModifyProd() {
        if (!TextUtils.isEmpty(code)) {
            return "20007".equals(code);
        }
        return false;
    }


    public boolean isSucceed() {
        if (!TextUtils.isEmpty(code)) {
            return "200".equals(code);//访问成功并返回结果
        }
        return false;
    }


}
