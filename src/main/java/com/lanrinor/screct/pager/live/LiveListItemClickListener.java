/*
 * Turns a tap on a live list item into a LiveActivity launch, passing the tapped record under
 * "key_live_data", the same key LiveFragment reads to find the stream URL.
 */
package com.lanrinor.screct.pager.live;

import android.os.Bundle;

import com.lanrinor.screct.adapter.VideoListAdapter;
import com.lanrinor.screct.bean.LiveInfoEntity;

class LiveListItemClickListener implements VideoListAdapter.OnVideoItemSelectedListener{
    final LiveListFragment fragment;

    LiveListItemClickListener(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(LiveInfoEntity.RecordsBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_live_data",data);
        LiveActivity.startWithExtras(fragment.getActivity(), bundle);
    }
}
