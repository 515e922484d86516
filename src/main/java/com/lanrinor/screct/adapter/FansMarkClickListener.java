/*
 * Captures one row's fan record at bind time and reads FanskListAdapter's listener field on each
 * tap, so it reports that record to whichever listener is set at that moment.
 */
package com.lanrinor.screct.adapter;

import android.view.View;

import com.lanrinor.screct.bean.FansListEntity;

/**
 * A tap on the mark of a FanskListAdapter row: hands the row's item to the adapter's listener, if one is set.
 */
class FansMarkClickListener implements View.OnClickListener {

    final FanskListAdapter adapter;

    final FansListEntity.RecordsBean item;

    FansMarkClickListener(FanskListAdapter adapter, FansListEntity.RecordsBean item) {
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
