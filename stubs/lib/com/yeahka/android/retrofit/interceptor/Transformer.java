package com.yeahka.android.retrofit.interceptor;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stands in for the Transformer of the com.yeahka.android.retrofit HTTP wrapper: a request runs
 * on the io scheduler and is answered on the main thread.
 */
public class Transformer {
    private Transformer() {
    }

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
