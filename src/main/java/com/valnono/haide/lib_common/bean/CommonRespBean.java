/*
 * The payload type is fixed per call through T; data has no setter here and is only read.
 */
package com.valnono.haide.lib_common.bean;

/**
 * Envelope of every backend answer: {"code":"200","msg":"...","data":{...}}. code and msg come
 * from BaseBean (isSucceed, getErrorInfo); data carries the payload.
 */
public class CommonRespBean<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }
}
