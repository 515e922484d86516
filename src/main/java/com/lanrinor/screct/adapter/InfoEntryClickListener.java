/*
 * Pairs InfoListAdapter with one expert record; the listener is fetched from the adapter on every
 * tap, so a later setter call takes effect, and with none set the tap is ignored.
 */
package com.lanrinor.screct.adapter;

import android.view.View;

import com.lanrinor.screct.bean.HomeInfoDataBean;

/**
 * A tap on the entry of an InfoListAdapter row: hands the row's item to the adapter's listener, if one is set.
 */
class InfoEntryClickListener implements View.OnClickListener {

    final InfoListAdapter adapter;

    final HomeInfoDataBean.SoulExpertsBean item;

    InfoEntryClickListener(InfoListAdapter adapter, HomeInfoDataBean.SoulExpertsBean item) {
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
