/*
 * Built with the adapter and one row's record, so a tap reports the record that row was bound
 * with; adapter.listener is read at tap time, so a listener set after binding still applies.
 */
package com.lanrinor.screct.adapter;

import android.view.View;

import com.lanrinor.screct.bean.AttentionListEntity;

/**
 * A tap on the mark of an AttentionListAdapter row: hands the row's item to the adapter's listener, if one is set.
 */
class AttentionMarkClickListener implements View.OnClickListener {

    final AttentionListAdapter adapter;

    final AttentionListEntity.RecordsBean item;

    AttentionMarkClickListener(AttentionListAdapter adapter, AttentionListEntity.RecordsBean item) {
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
