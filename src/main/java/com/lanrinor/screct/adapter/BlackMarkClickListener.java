/*
 * Holds one BlackListAdapter row's record; the adapter's listener field is looked up only on a
 * tap, so setting it after the rows are bound still works, and a null listener makes the tap do
 * nothing.
 */
package com.lanrinor.screct.adapter;

import android.view.View;

import com.lanrinor.screct.bean.MyLaBlackEntity;

/**
 * A tap on the mark of a BlackListAdapter row: hands the row's item to the adapter's listener, if one is set.
 */
class BlackMarkClickListener implements View.OnClickListener {

    final BlackListAdapter adapter;

    final MyLaBlackEntity.RecordsBean item;

    BlackMarkClickListener(BlackListAdapter adapter, MyLaBlackEntity.RecordsBean item) {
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
