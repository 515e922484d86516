/*
 * Binds the login fragment's views by resource id and attaches a click listener to each clickable
 * one. The constructor writes the views it finds into the fragment's package-private fields and
 * also keeps each clickable view in a field of its own. unbind reverses both steps and may be
 * called only once: a second call finds target null and throws.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class UserLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private UserLoginFragment target;

  /**
   * Each view field holds a clickable view only so that unbind can remove its listener.
   */
  private View viewBtnLogin;

  private View viewRegister;

  private View viewSwitchPassword;

  private View viewForgetPassword;

  private View viewHost;

  public UserLoginFragment_ViewBinding(final UserLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails at bind time.
    target.et_loginName = Utils.findRequiredViewAsType(source, R.id.et_loginName, "field 'et_loginName'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The reused local view holds each clickable view through lookup, cast and listener setup. The
    // description strings name onClicks as the handler.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClicks'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    viewBtnLogin = view;
    // Each listener is built with this binding and the fragment.
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_swich_passwrod, "field 'iv_swich_passwrod' and method 'onClicks'");
    target.iv_swich_passwrod = Utils.castView(view, R.id.iv_swich_passwrod, "field 'iv_swich_passwrod'", ImageView.class);
    viewSwitchPassword = view;
    view.setOnClickListener(new LoginPasswordSwitchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_host, "field 'tv_host' and method 'onClicks'");
    target.tv_host = Utils.castView(view, R.id.tv_host, "field 'tv_host'", TextView.class);
    viewHost = view;
    view.setOnClickListener(new LoginHostClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClicks'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The forgot-password link has no field on the fragment. Only its listener is attached, and
    // the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClicks'");
    viewForgetPassword = view;
    view.setOnClickListener(new LoginForgetPasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserLoginFragment target = this.target;
    // Guards against a second unbind, because everything below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of the destroyed layout.
    target.et_loginName = null;
    target.et_password = null;
    target.btn_login = null;
    target.iv_swich_passwrod = null;
    target.tv_host = null;
    target.tv_register = null;
    target.titleBar = null;

    // Detaches the listeners that were built with this binding and the fragment, then drops the
    // stored views.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewSwitchPassword.setOnClickListener(null);
    viewSwitchPassword = null;
    viewHost.setOnClickListener(null);
    viewHost = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
