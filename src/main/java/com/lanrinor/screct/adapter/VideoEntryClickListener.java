/*
 * Created anew by VideoListAdapter on each bind with that row's record; the listener is read from
 * the adapter when tapped, so one set after binding still gets the record.
 */
package com.lanrinor.screct.adapter;

import android.view.View;

import com.lanrinor.screct.bean.LiveInfoEntity;

/**
 * Row tap of VideoListAdapter: hands the row's record to the adapter's listener, if one is set.
 */
class VideoEntryClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final LiveInfoEntity.RecordsBean item;

    VideoEntryClickListener(VideoListAdapter adapter, LiveInfoEntity.RecordsBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item);
        }
    }
}
