/*
 * Binds an InfoListAdapter.ItemHolder to the image and text views of its row, then lets them go.
 * The constructor finds both by id in the row. unbind nulls them and works once per binding; a
 * second call throws.
 */
package com.lanrinor.screct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;

public class InfoListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what the check in unbind tests.
   */
  private InfoListAdapter.ItemHolder target;

  public InfoListAdapter$ItemHolder_ViewBinding(InfoListAdapter.ItemHolder target, View source) {
    this.target = target;

    // The lookup throws if the row has no view with this id or it is not an ImageView.
    target.iv_item_app = Utils.findRequiredViewAsType(source, R.id.iv_item_app, "field 'iv_item_app'", ImageView.class);
    target.tv_item_app = Utils.findRequiredViewAsType(source, R.id.tv_item_app, "field 'tv_item_app'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoListAdapter.ItemHolder target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.iv_item_app = null;
    target.tv_item_app = null;
  }
}
