/*
 * Lets the user change their password. On the confirm tap, three text fields are read and checked,
 * and only a form that passes every check goes to updatePassword on the presenter, with the new
 * and old values. The presenter reports back through the HomeView methods. Here showLoading opens
 * a 密码修改成功 dialog whose button hands off to ModifyPasswordLogoutListener. The title bar listener
 * is attached in initData once the views are bound.
 */
package com.lanrinor.screct.pager.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrinor.screct.R;
import com.lanrinor.screct.account.PasswordPresenter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.contract.BindPhonePresenter;
import com.lanrinor.screct.contract.HomeView;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class ModifyPasswordFragment extends BaseFragment implements HomeView {

    TitleBar titleBar;
    EditText et_old_password;
    EditText et_new_password;
    EditText et_comfirm_new_password;

    /**
     * Created in onCreateView, before any click can reach submitPasswordChange.
     */
    private BindPhonePresenter presenter;
    private Unbinder unbinder;

    public static ModifyPasswordFragment newInstance() {
        Bundle args = new Bundle();
        ModifyPasswordFragment fragment = new ModifyPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: old empty, new
     * empty, confirm empty, length, then match. Input is trimmed first, so a field of spaces
     * counts as empty. For example, new "abc" and confirm "abc" fail the length check (3 < 6)
     * before equality is tested, while "abcdef" against "abcdeg" passes length and fails on the
     * mismatch.
     */
    private void submitPasswordChange(){
        String oldPsw = et_old_password.getText().toString().trim();
        String newPsw = et_new_password.getText().toString().trim();
        String comPsw = et_comfirm_new_password.getText().toString().trim();
        String showMsg = null;
        if(TextUtils.isEmpty(oldPsw)){
            showMsg = getString(R.string.old_password_hint);
            showCustomToast(showMsg);
        } else if(TextUtils.isEmpty(newPsw)){
            showCustomToast("请输入您的新密码");
        } else if(TextUtils.isEmpty(comPsw)){
            showCustomToast("请确认输入您的新密码");
        }  else if(newPsw.length()<6||newPsw.length()>20||comPsw.length()<6||comPsw.length()>20){
            showCustomToast("密码请控制在6-20字符");

        } else if(!newPsw.equals(comPsw)){
            showMsg = getString(R.string.input_pswcom_hint);
            showCustomToast(showMsg);
        } else {
            // The new password is passed first, then the old one.
            presenter.updatePassword(context, newPsw, oldPsw);
        }
    }

    @Override
    public void showLoading() {
        DialogUtil.showOneBtnMsgDialog(context, "提示", "密码修改成功", "返回登录", new ModifyPasswordLogoutListener(this));
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // initPresenter runs every time the page becomes visible, not only the first time.
        initPresenter();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarListener(new ModifyPasswordTitleBarListener(this));
    }

    public void onClicks(View view){
        switch (view.getId()){
            case R.id.btn_comfirmmodify:
                submitPasswordChange();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new PasswordPresenter(this);

        View view = inflater.inflate(R.layout.fragment_modify_password, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView. The Unbinder must be kept because unbind also
        // detaches the confirm button's listener.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAll();
    }

}
