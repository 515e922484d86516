package com.zhouwei.mzbanner.a;

import android.content.Context;
import android.view.View;

/**
 * Stands in for MZBanner's page holder (obfuscated as com.zhouwei.mzbanner.a.b_2): a(Context)
 * makes the page's view, a(Context, int, T) fills it with the page's item.
 */
public interface b_2<T> {
    View a(Context context);

    void a(Context context, int position, T item);
}
