/*
 * Binds UserRegisterFragment's view fields from an inflated layout and attaches debounced click
 * listeners that all forward to the fragment's onClicks; unbind reverses both. The constructor
 * must run before the fragment touches those fields. unbind may run once per binding, because a
 * second call finds target null and throws. The seven clickable views are also kept in private
 * fields so unbind can detach their listeners.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class UserRegisterFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private UserRegisterFragment target;

    /**
     * Each click target is held here, apart from the fragment's field, so its listener can still
     * be removed after target's fields are nulled.
     */
    private View tvValidateView;
    private View btnRegisterView;
    private View tvLoginView;
    private View tvArguementView;
    private View ivSwichPasswrodFirView;
    private View ivSwichPasswrodConView;
    private View tvArguementSecretView;

    public UserRegisterFragment_ViewBinding(final UserRegisterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
        // layout mismatch fails at bind time; the quoted text only names the field in that error.
        target.et_nikeName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_nikeName, "field 'et_nikeName'", EditText.class);
        target.et_loginName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_loginName, "field 'et_loginName'", EditText.class);
        target.et_validate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_validate, "field 'et_validate'", EditText.class);
        // Views that are both a field and a click target are found once as a plain View, cast for
        // the field, and reused for the listener, so both refer to the same instance.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_validate, "field 'tv_validate' and method 'onClicks'");
        target.tv_validate = butterknife.internal.Utils.castView(view, R.id.tv_validate, "field 'tv_validate'", TextView.class);
        tvValidateView = view;
        // Every listener calls the same onClicks, which tells controls apart by the View passed
        // in. Debouncing drops rapid repeat taps, such as a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter, so each anonymous listener keeps a
                // reference to the fragment until it is detached.
                target.onClicks(v);
            }
        });
        target.et_set_password = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'et_set_password'", EditText.class);
        target.et_set_password_com = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_set_password_com, "field 'et_set_password_com'", EditText.class);
        target.et_set_yq_code = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_set_yq_code, "field 'et_set_yq_code'", EditText.class);
        // The local view is reused for each click target; its earlier value is already saved in
        // the matching private field.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClicks'");
        target.btn_register = butterknife.internal.Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // titleBar, like check_box below, is bound as a field only, with no listener from this
        // binding.
        target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);

        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClicks'");
        target.tv_login = butterknife.internal.Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_arguement, "field 'tv_arguement' and method 'onClicks'");
        target.tv_arguement = butterknife.internal.Utils.castView(view, R.id.tv_arguement, "field 'tv_arguement'", TextView.class);
        tvArguementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_swich_passwrod_fir, "field 'iv_swich_passwrod_fir' and method 'onClicks'");
        target.iv_swich_passwrod_fir = butterknife.internal.Utils.castView(view, R.id.iv_swich_passwrod_fir, "field 'iv_swich_passwrod_fir'", ImageView.class);
        ivSwichPasswrodFirView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });


        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_swich_passwrod_con, "field 'iv_swich_passwrod_con' and method 'onClicks'");
        target.iv_swich_passwrod_con = butterknife.internal.Utils.castView(view, R.id.iv_swich_passwrod_con, "field 'iv_swich_passwrod_con'", ImageView.class);
        ivSwichPasswrodConView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.check_box = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);

        // tv_arguement_secret gets a listener but no fragment field, so unbind only detaches its
        // listener and clears nothing on target for it.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_arguement_secret, "method 'onClicks'");
        tvArguementSecretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared first, so the binding counts as
        // cleared before any field is released.
        UserRegisterFragment target = this.target;
        // A repeated unbind fails here with IllegalStateException instead of clearing an
        // already-released binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled, so any later use of them throws
        // NullPointerException.
        target.et_nikeName = null;
        target.et_loginName = null;
        target.et_validate = null;
        target.tv_validate = null;
        target.et_set_password = null;
        target.et_set_password_com = null;
        target.et_set_yq_code = null;
        target.btn_register = null;
        target.titleBar = null;
        target.tv_login = null;
        target.tv_arguement = null;
        target.iv_swich_passwrod_fir = null;
        target.iv_swich_passwrod_con = null;
        target.check_box = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks that reach target.
        tvValidateView.setOnClickListener(null);
        tvValidateView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvArguementView.setOnClickListener(null);
        tvArguementView = null;
        ivSwichPasswrodFirView.setOnClickListener(null);
        ivSwichPasswrodFirView = null;
        ivSwichPasswrodConView.setOnClickListener(null);
        ivSwichPasswrodConView = null;
        tvArguementSecretView.setOnClickListener(null);
        tvArguementSecretView = null;
    }
}
