/*
 * Binds UserDetialFragment's title bar, avatar, name and the two button labels from the inflated
 * view. It attaches a click listener object to each of four views: tv_attention, tv_black, tv_tz
 * and tv_mesg. Each listener gets this binding and the target fragment. The four clickable views
 * are also kept in fields so that unbind can detach their listeners. A required view that is
 * missing or of the wrong type makes the constructor fail.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class UserDetialFragment_ViewBinding implements Unbinder {
  private UserDetialFragment target;

  private View tvAttentionView;

  private View tvBlackView;

  /**
   * tv_tz and tv_mesg have no field in the fragment, so these fields are their only reference,
   * kept for unbind.
   */
  private View tvTzView;

  private View tvMesgView;

  public UserDetialFragment_ViewBinding(final UserDetialFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    View view;
    // The same view is cast and stored as tvAttention and then given its click listener; tv_black
    // below follows the same steps.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClicks'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new UserDetailAttentionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onClicks'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    tvBlackView = view;
    view.setOnClickListener(new UserDetailBlackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_tz, "method 'onClicks'");
    tvTzView = view;
    view.setOnClickListener(new UserDetailTzClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mesg, "method 'onClicks'");
    tvMesgView = view;
    view.setOnClickListener(new UserDetailMessageClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserDetialFragment target = this.target;
    // unbind may run only once, since target is nulled next and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvAttention = null;
    target.tvBlack = null;

    // Removing the listeners stops the views from holding on to this binding and the fragment
    // after unbind.
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvBlackView.setOnClickListener(null);
    tvBlackView = null;
    tvTzView.setOnClickListener(null);
    tvTzView = null;
    tvMesgView.setOnClickListener(null);
    tvMesgView = null;
  }
}
