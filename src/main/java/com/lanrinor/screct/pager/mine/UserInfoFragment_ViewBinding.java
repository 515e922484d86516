/*
 * Binds the user info fragment's views. The constructor finds the title bar, avatar, name text and
 * password row in the inflated layout, assigns the first three to the fragment's fields and
 * connects the row's click to the fragment. unbind undoes each step.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View modifyPswView;

  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    modifyPswView = Utils.findRequiredView(source, R.id.lin_modify_psw, "method 'onClicks'");
    modifyPswView.setOnClickListener(new UserInfoClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivUserHead = null;
    target.tvUserName = null;

    modifyPswView.setOnClickListener(null);
    modifyPswView = null;
  }
}
