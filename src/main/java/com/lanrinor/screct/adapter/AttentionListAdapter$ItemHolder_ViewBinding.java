/*
 * Binds an AttentionListAdapter.ItemHolder to the four views of its row and later releases them.
 * The constructor looks up each view in the row by id and stores it in the holder. unbind nulls
 * those fields, and it may run only once per binding.
 */
package com.lanrinor.screct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;

public class AttentionListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being served. It becomes null once unbind has run, and that null is how a repeated
   * unbind is caught.
   */
  private AttentionListAdapter.ItemHolder target;

  public AttentionListAdapter$ItemHolder_ViewBinding(AttentionListAdapter.ItemHolder target, View source) {
    this.target = target;

    // A view that is missing from the layout, or is of another type, makes this lookup throw; the
    // label names the field in that error.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMarkEd = Utils.findRequiredViewAsType(source, R.id.tv_mark_ed, "field 'tvMarkEd'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentionListAdapter.ItemHolder target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields are nulled, so a second call hits the check above.
    this.target = null;

    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvMarkEd = null;
  }
}
