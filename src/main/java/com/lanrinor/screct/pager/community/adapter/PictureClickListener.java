/*
 * One listener per picture view; all pictures of a post share one map and one URL list, so the
 * ImageWatcher gets the whole set to page through.
 */
package com.lanrinor.screct.pager.community.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Opens a post's pictures full screen in the ImageWatcher, starting at the tapped one.
 */
class PictureClickListener implements View.OnClickListener {
    final CommunityAdapter adapter;
    final SparseArray<ImageView> pictures;
    final List<String> urls;

    PictureClickListener(CommunityAdapter adapter, SparseArray<ImageView> pictures, List<String> urls) {
        this.adapter = adapter;
        this.pictures = pictures;
        this.urls = urls;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is the starting picture; only picture ImageViews get this listener, so
        // the cast holds.
        adapter.imageWatcher.show((ImageView) v, pictures, urls);
    }
}
