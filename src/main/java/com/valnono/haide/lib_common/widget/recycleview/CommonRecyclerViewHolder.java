/*
 * Holds a content row's view and offers lookup by id plus chainable setText calls, which the
 * adapter's convertItem uses to fill each row.
 */
package com.valnono.haide.lib_common.widget.recycleview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {
    private View mConvertView;

    public CommonRecyclerViewHolder(View convertView) {
        super(convertView);
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        return (T) mConvertView.findViewById(id);
    }

    public CommonRecyclerViewHolder setText(@IdRes int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public CommonRecyclerViewHolder setText(@IdRes int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
