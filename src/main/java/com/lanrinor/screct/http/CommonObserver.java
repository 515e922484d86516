/*
 * Wraps an RxJava subscription so subclasses only implement onSuccess and onError, while a shared
 * DialogUtil progress dialog is opened in the constructor and closed again in the BaseObserver
 * hooks. doOnNext and doOnError do the closing before they hand off, so the dialog is already gone
 * when subclass code runs.
 */
package com.lanrinor.screct.http;

import android.content.Context;
import android.text.TextUtils;

import com.valnono.haide.lib_common.widget.dialog.DialogUtil;
import com.yeahka.android.retrofit.base.BaseObserver;

import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> extends BaseObserver<T> {
    private Context context;
    /**
     * When false, doOnNext leaves the dialog open, but doOnError closes it regardless of this
     * flag.
     */
    private boolean closeProgress = true;
    private boolean showProgress = true;

    public CommonObserver() {
    }

    public CommonObserver(Context context, String message) {
        this.context = context;
        if (!TextUtils.isEmpty(message)) {
            DialogUtil.showCommonProgressBar(context, message);
        }

    }

    public CommonObserver(Context context, String message, boolean showProgress, boolean closeProgress) {
        this.context = context;
        this.closeProgress = closeProgress;
        this.showProgress = showProgress;
        // A null or empty message opens no dialog, and neither does showProgress set to false.
        if (!TextUtils.isEmpty(message) && showProgress) {
            DialogUtil.showCommonProgressBar(context, message);
        }

    }

    @Override
    public void doOnSubscribe(Disposable d) {
    }

    @Override
    public void doOnNext(T t) {
        if(this.closeProgress) {
            DialogUtil.closeCommonProgressBar();
        }

        this.onSuccess(t);
    }

    @Override
    public void doOnError(String e) {
        DialogUtil.closeCommonProgressBar();
        if (!this.isHideToast() && !TextUtils.isEmpty(e)) {
            this.onError(e);
        } else {
            this.onError(e);
        }

    }

    @Override
    public void doOnCompleted() {
    }

    protected abstract void onSuccess(T result);

    protected abstract void onError(String message);
}
