/*
 * Holds a header row's view for convertHeaderItem. getView finds a child by id with an unchecked
 * cast, and setText writes to a TextView child and returns the holder so calls can chain.
 */
package com.valnono.haide.lib_common.widget.recycleview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderRecyclerViewHolder extends RecyclerView.ViewHolder {
    private View mConvertView;

    public HeaderRecyclerViewHolder(View convertView) {
        super(convertView);
        mConvertView = convertView;
    }
    
     @SuppressWarnings("unchecked") 
      public <T extends View> T getView(@IdRes int id) {
        return (T) mConvertView.findViewById(id);
      }
      
      public HeaderRecyclerViewHolder setText(@IdRes int id, String text) {
      ((TextView) getView(id)).setText(text);
      return this;
      }
}
