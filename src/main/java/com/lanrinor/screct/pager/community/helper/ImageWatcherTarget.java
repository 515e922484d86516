/*
 * Glide CustomTarget for Bitmaps, used by CommunityFragment.load with one target per load: start,
 * success and failure go to the ImageWatcher's LoadCallback. The transition is dropped, so the
 * bitmap reaches the viewer as soon as it is ready.
 */
package com.lanrinor.screct.pager.community.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ch.ielse.view.imagewatcher.ImageWatcher;

/**
 * Glide target that hands a picture's loading, result or failure to the ImageWatcher.
 */
public class ImageWatcherTarget extends CustomTarget<Bitmap> {
    private final ImageWatcher.LoadCallback callback;

    public ImageWatcherTarget(ImageWatcher.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        callback.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        callback.onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        callback.onLoadFailed(errorDrawable);
    }

    /**
     * Required by CustomTarget; clearing is not passed on to the viewer.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
