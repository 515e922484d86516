/*
 * Password-reset page. The user enters an 11-digit phone number, an SMS code and a new password
 * twice. Text watchers enable the submit button and the code button from the field contents, and
 * onClicks sends each tap to validation, the code request or a visibility toggle. A code request
 * goes through onPresenterResult with key 140, which asks resetPresenter to send the SMS.
 * showLoading opens the success dialog that leads back to login; dismissLoading reports that the
 * code was sent and starts the 60-second resend countdown.
 */
package com.lanrinor.screct.pager.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.contract.AccountPresenter;
import com.lanrinor.screct.contract.BindPhonePresenter;
import com.lanrinor.screct.contract.HomeView;
import com.lanrinor.screct.contract.ProfileView;
import com.lanrinor.screct.account.LoginPresenter;
import com.lanrinor.screct.account.PasswordPresenter;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;
import com.valnono.haide.lib_common.util.PageManageUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class UserForgetPassWordFragment extends BaseFragment implements HomeView, ProfileView {

    /**
     * These view fields are filled by UserForgetPassWordFragment_ViewBinding and set back to null
     * by its unbind, so they are only valid between onCreateView and view teardown.
     */
    EditText et_loginName;
    EditText et_validate;
    TextView tv_validate;
    EditText et_set_password;
    EditText et_set_password_com;
    Button btn_modify;
    TitleBar titleBar;
    ImageView iv_swich_passwrod_fir;
    ImageView iv_swich_passwrod_con;

    //手机验证码定时器
    private CommonCountDownTimer countDownTimer;
    /**
     * Created in onCreateView as a PasswordPresenter; it handles both the password reset and
     * sending the SMS code.
     */
    private BindPhonePresenter resetPresenter;
    private AccountPresenter codePresenter;


    /**
     * Passing true shows plain text with the open-eye icon, and false restores the password
     * variation with the closed-eye icon.
     */
    private void setPasswordVisible(boolean flag, ImageView imageView, EditText editText) {
        if (flag) {
            // A plain TYPE_CLASS_TEXT removes the password transformation method, and onClicks
            // relies on that to tell which state a field is in.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            imageView.setImageResource(R.mipmap.icon_psw_open);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imageView.setImageResource(R.mipmap.icon_psw_close);
        }
        // 把光标设置到最后
        editText.setSelection(editText.getText().length());
    }


    /**
     * The arguments bundle is empty; the page needs no input from its caller.
     */
    public static UserForgetPassWordFragment newInstance() {
        Bundle args = new Bundle();
        UserForgetPassWordFragment fragment = new UserForgetPassWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 按钮状态
     */
    final void updateButtonState() {
        // The submit button is enabled only when all four trimmed fields are non-empty. The code
        // button is enabled only at exactly 11 trimmed characters, so a 10-digit entry leaves it
        // disabled.
        String et_loginName = this.et_loginName.getText().toString().trim();
        String et_validate = this.et_validate.getText().toString().trim();
        String et_set_password = this.et_set_password.getText().toString().trim();
        String et_set_password_com = this.et_set_password_com.getText().toString().trim();
        if (TextUtils.isEmpty(et_loginName) || TextUtils.isEmpty(et_set_password) || TextUtils.isEmpty(et_set_password_com) || TextUtils.isEmpty(et_validate)) {
            btn_modify.setEnabled(false);
        } else {
            btn_modify.setEnabled(true);
        }
        if (et_loginName.length() == 11) {
            tv_validate.setEnabled(true);
        } else {
            tv_validate.setEnabled(false);
        }
    }


    private void submitResetPassword() {
        // The checks run in a fixed order: phone length, StringUtil.isPhone, both passwords
        // present, both 6 to 20 characters, a match, then the code. The first check that fails
        // shows its toast and returns.
        String loginName = et_loginName.getText().toString().trim();
        String loginPwdFirst = et_set_password.getText().toString().trim();
        String loginPwdTwo = et_set_password_com.getText().toString().trim();
        String verifyCode = et_validate.getText().toString().trim();
        if (loginName.length() != 11) {
            showCustomToast(getString(R.string.error_msg_phone_num_format));
            return;
        }
        if (StringUtil.isPhone(loginName)) {
            if (TextUtils.isEmpty(loginPwdFirst)) {
                showCustomToast(getString(R.string.input_psw_hint));
                return;
            }
            if (TextUtils.isEmpty(loginPwdTwo)) {
                showCustomToast(getString(R.string.input_psw_com_hint));
                return;
            }
            // Both bounds are inclusive on the trimmed text: a 5-character password is rejected
            // and a 20-character one passes.
            if (loginPwdFirst.length() < 6 || loginPwdFirst.length() > 20 || loginPwdTwo.length() < 6 || loginPwdTwo.length() > 20) {
                showCustomToast("密码请控制在6-20字符");
                return;
            }
            if (!loginPwdFirst.equals(loginPwdTwo)) {
                showCustomToast(getString(R.string.input_pswcom_hint));
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                showCustomToast(getString(R.string.input_code_hint));
                return;
            }
            resetPresenter.resetPassword(context, loginName, loginPwdFirst, verifyCode);
        } else {
            showCustomToast("请输入正确的手机号");
        }
    }

    /**
     * Validates the phone the same way as submit, then triggers the send through the shared result
     * handler rather than calling the presenter directly.
     */
    private void requestValidateCode() {
        String loginName = et_loginName.getText().toString().trim();
        if (loginName.length() != 11) {
            showCustomToast(getString(R.string.error_msg_phone_num_format));
            return;
        }
        if (StringUtil.isPhone(loginName)) {
            // Code 0 gets past the failure check in onPresenterResult, and key 140 selects the
            // SMS-send branch.
            onPresenterResult(140, 0, null);
        } else {
            showCustomToast("请输入正确的手机号");
        }
    }


    @Override
    public boolean onBackPressed() {
        // If the login page is directly below, Back exits the app; otherwise it pops only when
        // more than one entry is on the back stack. Returning true means the activity never
        // handles Back itself.
        if (getPreFragment() instanceof UserLoginFragment) {
            PageManageUtil.exitApp(getActivity());
        } else {
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                pop();
            }
        }
        return true;
    }

    @Override
    public void showLoading() {
        // The dialog's single button opens a fresh login fragment with empty arguments.
        DialogUtil.showOneBtnDialog(activity, "", "恭喜您密码修改成功!", "返回登录", R.mipmap.icon_register_success, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                start(UserLoginFragment.newInstanceWithEmptyArgs());
            }
        });
    }

    @Override
    public void dismissLoading() {
        // Shows the toast first, then disables the code button through the countdown.
        showCustomToast("验证码发送成功");
        startCountDown();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Hides the keyboard whenever the page is no longer visible.
        hideSoftInput();
    }

    @Override
    public void initData() {
        super.initData();
        // The left title action pops this page; the right one only shows a toast.
        titleBar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {

            @Override
            public void onLeftClick(View view) {
                pop();
            }

            @Override
            public void onRightClick(View view) {
                showCustomToast("联系客服");

            }
        });
        // All four fields call updateButtonState after every edit, so both buttons follow the
        // current contents of every field.
        et_loginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        et_validate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        et_set_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        et_set_password_com.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
    }

    public void onClicks(View view) {
        // The ViewBinding's debounced listeners call this for all four bound views, and the view
        // id picks the branch.
        switch (view.getId()) {
            case R.id.btn_modify:
                submitResetPassword();
                break;
            case R.id.tv_validate:
                requestValidateCode();
                break;
            case R.id.iv_swich_passwrod_fir:
                boolean isVisber = false;
                // If the field is masked now, the text is revealed; otherwise it is masked again.
                // Two taps therefore restore the starting state.
                if (et_set_password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    isVisber = true;
                }
                setPasswordVisible(isVisber, iv_swich_passwrod_fir, et_set_password);
                break;
            case R.id.iv_swich_passwrod_con:
                boolean isVisber2 = false;
                if (et_set_password_com.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    isVisber2 = true;
                }
                setPasswordVisible(isVisber2, iv_swich_passwrod_con, et_set_password_com);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the saved "userLoginPwd" preference with an empty string each time this page
        // is created.
        SharedPreferencesUtil.putString(context, "userLoginPwd", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenters are created before inflating, so they exist before any bound click can
        // reach them.
        resetPresenter = new PasswordPresenter(this);
        codePresenter = new LoginPresenter(this);
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // Binding fills the view fields and attaches the click listeners through
        // UserForgetPassWordFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The resend countdown updates this page's views, so it ends with them.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPresenterResult(int key, int code, Bundle bundle) {
        super.onPresenterResult(key, code, bundle);
        try {
            // Any non-zero code shows the generic failure toast and ignores the key.
            if (code != 0) {
                showCustomToast("请求失败，请重试");
                return;
            }
            switch (key) {
                case 140:
                    //发送验证码
                    String phone = et_loginName.getText().toString().trim();
                    // The trimmed phone goes in the argument that getCode2 sends as mobile.
                    resetPresenter.sendSmsCode(activity, phone, "", "103", "");
                    break;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            showCustomToast("请求失败，请重试");
        }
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

    public void startCountDown() {
        // The timer is created once and reused; later calls restart the same 60-second run, which
        // has 1-second ticks.
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60 * 1000, 1000, new CommonCountDownTimer.OnTimeRunCallBack() {
                @Override
                public void onTimeRun(int state, long millisUntilFinished) {
                    if (state == CommonCountDownTimer.STATE_TICK) {
                        tv_validate.setEnabled(false);
                        // Integer division rounds down: 59999 ms left gives the label "59s后重发".
                        tv_validate.setText(String.format("%ss", String.valueOf(millisUntilFinished / 1000)) + "后重发");
                    } else if (state == CommonCountDownTimer.STATE_FINISH) {
                        // When the countdown ends, the button is enabled again and gets back its
                        // original label.
                        tv_validate.setEnabled(true);
                        tv_validate.setText(R.string.get_identifying_code);
                    }
                }
            });
        }
        countDownTimer.start();

    }


}
