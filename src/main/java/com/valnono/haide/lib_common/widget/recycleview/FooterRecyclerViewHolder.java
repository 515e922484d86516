/*
 * Holds a footer row's view for convertFooterItem; getView finds a child by id and casts it,
 * unchecked, to the type the caller expects.
 */
package com.valnono.haide.lib_common.widget.recycleview;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class FooterRecyclerViewHolder extends RecyclerView.ViewHolder {
    private View mConvertView;

    public FooterRecyclerViewHolder(View convertView) {
        super(convertView);
        mConvertView = convertView;
    }
    
     @SuppressWarnings("unchecked") 
      public <T extends View> T getView(@IdRes int id) {
        return (T) mConvertView.findViewById(id);
      }
}
