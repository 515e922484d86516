/*
 * Connects UserForgetPassWordFragment to its inflated layout. The constructor finds each required
 * view by id, casts it into the fragment's field, and attaches debounced listeners that forward
 * four views' clicks to onClicks. unbind undoes this by clearing the fields and removing the
 * listeners.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class UserForgetPassWordFragment_ViewBinding implements Unbinder {
    private UserForgetPassWordFragment target;

    /**
     * Keeps the clickable views so unbind can still remove their listeners after the fragment's
     * fields are set to null.
     */
    private View tvValidateView;
    private View btnModifyView;
    private View swichFirView;
    private View swichConView;

    public UserForgetPassWordFragment_ViewBinding(final UserForgetPassWordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // names the field in the error message.
        target.et_loginName = Utils.findRequiredViewAsType(source, R.id.et_loginName, "field 'et_loginName'", EditText.class);
        target.et_validate = Utils.findRequiredViewAsType(source, R.id.et_validate, "field 'et_validate'", EditText.class);
        // The lookup and the cast are separate steps because this view is both a field and a click
        // target; the local variable is reused for the next three views.
        View view = Utils.findRequiredView(source, R.id.tv_validate, "field 'tv_validate' and method 'onClicks'");
        target.tv_validate = Utils.castView(view, R.id.tv_validate, "field 'tv_validate'", TextView.class);
        tvValidateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.et_set_password = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'et_set_password'", EditText.class);
        target.et_set_password_com = Utils.findRequiredViewAsType(source, R.id.et_set_password_com, "field 'et_set_password_com'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btn_modify' and method 'onClicks'");
        target.btn_modify = Utils.castView(view, R.id.btn_modify, "field 'btn_modify'", Button.class);
        btnModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.iv_swich_passwrod_fir, "field 'iv_swich_passwrod_fir' and method 'onClicks'");
        target.iv_swich_passwrod_fir = Utils.castView(view, R.id.iv_swich_passwrod_fir, "field 'iv_swich_passwrod_fir'", ImageView.class);
        swichFirView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_swich_passwrod_con, "field 'iv_swich_passwrod_con' and method 'onClicks'");
        target.iv_swich_passwrod_con = Utils.castView(view, R.id.iv_swich_passwrod_con, "field 'iv_swich_passwrod_con'", ImageView.class);
        swichConView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserForgetPassWordFragment target = this.target;
        // A second call fails here because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_loginName = null;
        target.et_validate = null;
        target.tv_validate = null;
        target.et_set_password = null;
        target.et_set_password_com = null;
        target.btn_modify = null;
        target.titleBar = null;
        target.iv_swich_passwrod_fir = null;
        target.iv_swich_passwrod_con = null;

        // Removing the listeners stops the views from holding references back to the fragment
        // through the anonymous classes.
        this.tvValidateView.setOnClickListener(null);
        this.tvValidateView = null;
        this.btnModifyView.setOnClickListener(null);
        this.btnModifyView = null;
        this.swichFirView.setOnClickListener(null);
        this.swichFirView = null;
        this.swichConView.setOnClickListener(null);
        this.swichConView = null;
    }
}
