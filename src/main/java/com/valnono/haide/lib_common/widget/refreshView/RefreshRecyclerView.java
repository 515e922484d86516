/*
 * A RecyclerView with only a Context constructor, so it is made in code; inflating it from layout
 * XML needs an AttributeSet constructor.
 */
package com.valnono.haide.lib_common.widget.refreshView;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list that FooterAdapter serves with a load-more footer.
 */
public class RefreshRecyclerView extends RecyclerView {

    public RefreshRecyclerView(Context context) {
        super(context);
    }
}
