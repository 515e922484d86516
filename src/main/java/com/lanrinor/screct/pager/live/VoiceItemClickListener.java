/*
 * Item tap listener that VoiceListFragment's setupRecycler attaches to each new adapter; it keeps
 * a reference to that fragment.
 */
package com.lanrinor.screct.pager.live;

import com.lanrinor.screct.adapter.VideoListAdapter;
import com.lanrinor.screct.bean.LiveInfoEntity;

class VoiceItemClickListener implements VideoListAdapter.OnVideoItemSelectedListener{
    final VoiceListFragment fragment;

    VoiceItemClickListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(LiveInfoEntity.RecordsBean data) {

    }
}
