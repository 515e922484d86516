/*
 * Binds a BlackListAdapter.ItemHolder to the four views of its row and later releases them. The
 * constructor finds each view by id in the row and assigns it to the holder. unbind nulls the
 * fields and is allowed once per binding.
 */
package com.lanrinor.screct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;

public class BlackListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being served; null after unbind, which lets a second unbind be detected.
   */
  private BlackListAdapter.ItemHolder target;

  public BlackListAdapter$ItemHolder_ViewBinding(BlackListAdapter.ItemHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the row or the view is not of the expected type;
    // the label names the field.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMarkEd = Utils.findRequiredViewAsType(source, R.id.tv_mark_ed, "field 'tvMarkEd'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackListAdapter.ItemHolder target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulled first, so any later unbind call fails the check above.
    this.target = null;

    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvMarkEd = null;
  }
}
