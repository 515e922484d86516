package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stands in for MZBanner's page holder: createView(Context) makes the page's view, onBind fills it
 * with the page's item.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T item);
}
