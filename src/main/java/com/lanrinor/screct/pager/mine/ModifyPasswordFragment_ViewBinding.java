/*
 * Looks up the title bar and the three password fields of ModifyPasswordFragment by id and wires
 * the confirm button to its onClicks method. The button is held only in viewBtnComfirmmodify, so
 * unbind can remove its listener after clearing the fragment's fields. unbind throws if it is
 * called a second time.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class ModifyPasswordFragment_ViewBinding implements Unbinder {
  private ModifyPasswordFragment target;

  private View viewBtnComfirmmodify;

  public ModifyPasswordFragment_ViewBinding(final ModifyPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_comfirm_new_password = Utils.findRequiredViewAsType(source, R.id.et_comfirm_new_password, "field 'et_comfirm_new_password'", EditText.class);
    // The button has no field on the fragment. A missing btn_comfirmmodify id throws, with the
    // description naming method 'onClicks'.
    view = Utils.findRequiredView(source, R.id.btn_comfirmmodify, "method 'onClicks'");
    viewBtnComfirmmodify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_comfirm_new_password = null;

    viewBtnComfirmmodify.setOnClickListener(null);
    viewBtnComfirmmodify = null;
  }
}
