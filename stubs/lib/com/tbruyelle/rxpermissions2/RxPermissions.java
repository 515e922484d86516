package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/**
 * Stands in for RxPermissions' runtime-permission helper: built from an activity,
 * request(String...) asks the platform for the permissions not yet granted and emits true when all
 * are granted, false otherwise.
 */
public class RxPermissions {
    private static final AtomicInteger requests = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Subscribing asks on the main thread, whatever thread subscribes; one answer, then complete. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> new Handler(Looper.getMainLooper()).post(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // Called with no permissions, this stub finds none missing and emits true at once,
            // whereas RxPermissions itself throws an IllegalArgumentException because it requires
            // at least one permission.
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register("RxPermissions#" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> granted) -> {
                        launcher.get().unregister();
                        emitter.onNext(!granted.isEmpty() && !granted.containsValue(false));
                        emitter.onComplete();
                    }));
            launcher.get().launch(missing.toArray(new String[0]));
        }));
    }
}
