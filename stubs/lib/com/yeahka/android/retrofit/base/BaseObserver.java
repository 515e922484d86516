package com.yeahka.android.retrofit.base;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Stands in for the BaseObserver of the com.yeahka.android.retrofit HTTP wrapper: an Observer
 * that hands every answer to doOnNext and turns a failure into a readable message for
 * doOnError.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void doOnSubscribe(Disposable d);

    public abstract void doOnNext(T t);

    public abstract void doOnError(String errorMsg);

    public abstract void doOnCompleted();

    /** Whether the subclass keeps error messages to itself; shown by default. */
    public boolean isHideToast() {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Shows no toast in this stub whatever isHideToast returns; the library's observer toasts
        // the message unless isHideToast is true.
        doOnError(message(e));
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    private static String message(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器错误（" + ((HttpException) e).code() + "），请稍后再试";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后再试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return "数据解析错误";
        }
        if (e instanceof IOException) {
            return "网络不给力，请稍后再试";
        }
        return e.getMessage() != null ? e.getMessage() : "未知错误";
    }
}
