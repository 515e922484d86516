/*
 * Holds the placeholder row shown for an empty list. The constructor caches the textViewMessage
 * view when the layout has one. setMsg writes to it only when both that view and the text are
 * present, so a layout without that view, or an empty string, leaves the row as inflated.
 */
package com.valnono.haide.lib_common.widget.recycleview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.valnono.haide.lib_common.R;

public class EmptyListViewHolder extends RecyclerView.ViewHolder {
	private View mConvertView;
	private TextView textViewMessage;
	
	public EmptyListViewHolder(View convertView) {
		super(convertView);
		mConvertView=convertView;

		if(convertView.findViewById(R.id.textViewMessage)!=null){
			textViewMessage=(TextView)convertView.findViewById(R.id.textViewMessage);
		}
	}


	 @SuppressWarnings("unchecked") 
	  public <T extends View> T getView(@IdRes int id) {
	    return (T) mConvertView.findViewById(id);
	  }
	 
	 public  void setMsg( String str){
		 if(!TextUtils.isEmpty(str)&&textViewMessage!=null){
			 textViewMessage.setText(str);
		 }
	 }


	 public EmptyListViewHolder setText(@IdRes int id, String text) {
	    ((TextView) getView(id)).setText(text);
	    return this;
	    }
}
