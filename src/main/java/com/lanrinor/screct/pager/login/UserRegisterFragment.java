/*
 * Shows the sign-up screen and drives a LoginPresenter through three requests: fetching an image
 * code, sending an SMS code, and registering. Tapping the verification text opens an image-code
 * dialog and fetches the image, and the result for request 143 is decoded from Base64 into that
 * dialog. The image code's uuid is later sent with the SMS request. A result for request 119
 * closes the dialog and starts a 60-second countdown, which is cancelled together with the view.
 * attemptRegister checks the registration input field by field before passing it to the presenter,
 * request 117 opens MainActivity, and isFirstPage from the arguments decides whether the login
 * link pops back or opens a login page.
 */
package com.lanrinor.screct.pager.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lanrinor.screct.R;
import com.lanrinor.screct.account.LoginPresenter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.config.EWebViewBackTarget;
import com.lanrinor.screct.contract.AccountPresenter;
import com.lanrinor.screct.contract.ProfileView;
import com.lanrinor.screct.pager.launch.GuidePageNewFragment;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.lanrinor.screct.webView.CommonWebViewFragment;
import com.lanrinor.screct.widget.CommonImageDialog;
import com.valnono.haide.lib_common.bean.ImageCodeBean;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;
import com.valnono.haide.lib_common.util.PageManageUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class UserRegisterFragment extends BaseFragment implements ProfileView {
    EditText et_loginName;
    EditText et_validate;
    EditText et_nikeName;
    EditText et_set_password;
    EditText et_set_password_com;
    EditText et_set_yq_code;
    Button btn_register;
    CheckBox check_box;
    ImageView iv_swich_passwrod_fir;
    ImageView iv_swich_passwrod_con;
    TextView tv_login;
    TextView tv_arguement;
    TextView tv_validate;
    TitleBar titleBar;
    AccountPresenter presenter;
    /**
     * Stays false when the arguments lack IS_LOGIN_KEY, which is the opposite of the login page's
     * default.
     */
    boolean isFirstPage=false;
    /**
     * Set from the request 143 result. Its uuid is sent with the SMS request, and imageCodeBase64
     * keeps the raw image text.
     */
    ImageCodeBean imageCode;
    String imageCodeBase64;
    CommonImageDialog imageCodeDialog;

    /**
     * Created on the first request 119 result and reused on later ones. It is cancelled in
     * onDestroyView.
     */
    private CommonCountDownTimer countDownTimer;
    /**
     * The same toggle as on the login page, but applied to whichever password field and icon are
     * passed in.
     */
    private void setPasswordVisible(boolean isSelected,ImageView v,EditText editText) {
        if (isSelected) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            v.setImageResource(R.mipmap.icon_psw_open);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            v.setImageResource(R.mipmap.icon_psw_close);
        }
        editText.setSelection(editText.getText().length());
    }
    /**
     * The phone is read from the field at send time and must be exactly 11 characters after
     * trimming. imageCode must already have been set by a request 143 result, because its uuid
     * goes with the code passed in.
     */
    void requestSmsCode(String code){
        String loginName=et_loginName.getText().toString().trim();
        if (loginName.length()!=11) {
            showCustomToast(getString(R.string.error_msg_phone_num_format));
            return;
        }
        presenter.sendSmsCode(activity,code,loginName,"1", imageCode.getUuid());
    }
    public UserRegisterFragment() {
        // Required empty public constructor
    }


    /**
     * Passes the caller's bundle on as the arguments, so an IS_LOGIN_KEY given to the login page
     * reaches this page too.
     */
    public static UserRegisterFragment newInstance(Bundle bundle) {
        UserRegisterFragment fragment = new UserRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The register button needs the phone, the SMS code and both passwords to be non-empty after
     * trimming; the nickname is optional. The verification link is enabled separately, only when
     * the phone has exactly 11 characters, so a 10-character phone keeps it disabled even when
     * every other field is filled.
     */
    final void updateRegisterButtonState() {
        String loginName = et_loginName.getText().toString().trim();
        String validate = et_validate.getText().toString().trim();
        String password = et_set_password.getText().toString().trim();
        String password_con = et_set_password_com.getText().toString().trim();


        if (TextUtils.isEmpty(loginName)||TextUtils.isEmpty(password)||TextUtils.isEmpty(password_con) || TextUtils.isEmpty(validate)){
            btn_register.setEnabled(false);
        }else {
            btn_register.setEnabled(true);
        }
        if (loginName.length()==11){
            tv_validate.setEnabled(true);
        }else{
            tv_validate.setEnabled(false);
        }
    }
    /**
     * The checks stop at the first failure, and that message is shown at the end. Length is
     * checked before the two passwords are compared, so "abc12" typed twice gets the 6-20 message
     * rather than a mismatch; this rule shows its own toast and returns. The agreement box is
     * checked last, and the nickname is passed on even when it is empty.
     */
    private void attemptRegister() {
        String loginName=et_loginName.getText().toString().trim();
        String setPsw=et_set_password.getText().toString().trim();
        String setPswCom=et_set_password_com.getText().toString().trim();
        String validate=et_validate.getText().toString().trim();
        String nikeName=et_nikeName.getText().toString().trim();
        String msg;
        if (loginName.length()!=11){
            msg=getString(R.string.error_msg_phone_num_format);
        }else if (TextUtils.isEmpty(setPsw)){
            msg=getString(R.string.input_psw_hint);
        }else if (TextUtils.isEmpty(setPswCom)){
            msg=getString(R.string.input_psw_com_hint);
        }else if (setPsw.length()<6||setPsw.length()>20||setPswCom.length()<6||setPswCom.length()>20){
            showCustomToast("密码请控制在6-20字符");
            return;
        }else if (!setPsw.equals(setPswCom)){
            msg=getString(R.string.input_pswcom_hint);
        }else if (TextUtils.isEmpty(validate)){
            msg=getString(R.string.input_code_hint);
        }else if (!check_box.isChecked()){
            msg="请先阅读用户使用协议";
        }else{
            presenter.register(context,loginName,setPsw,validate,nikeName);
            return;
        }
        showCustomToast(msg);
    }

    /**
     * The dialog is shown before the image is fetched, so the request 143 result has a dialog to
     * draw into.
     */
    private void showImageCodeDialog(){
        imageCodeDialog=new CommonImageDialog(activity, new ImageDialogCallback(this));
        imageCodeDialog.showWithLayout(R.layout.dialog_img_code);
        presenter.fetchImageCode(activity);
    }
    /**
     * Works as on the login page: it always consumes the back press and exits the app if a
     * UserLoginFragment is on top. Otherwise it pops only when more than one entry is stacked.
     */
    @Override
    public boolean onBackPressed() {
        if (getTopFragment() instanceof UserLoginFragment) {
            PageManageUtil.exitApp(getActivity());
        } else {
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                pop();
            }
        }
        return true;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Hides the keyboard whenever this page stops being visible.
        hideSoftInput();
    }

    @Override
    public void initListener() {
        super.initListener();
        expandTouchArea(check_box,10);
        SpannableString spannableString=new SpannableString("已有账号？立即登录");
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.them_color));
        // Colours from index 7 to the end, which covers the last two characters of the
        // nine-character prompt.
        spannableString.setSpan(foregroundColorSpan,7,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_login.setText(spannableString);
        String str="已阅读并同意《用户使用协议》";
        SpannableString spannableString1=new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan1=new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.them_color));
        // Colours from index 6, where the bracketed agreement title starts, to the end of the
        // string.
        spannableString1.setSpan(foregroundColorSpan1,6,spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_arguement.setText(spannableString1);

    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments()!=null) {
            if (getArguments().containsKey(GuidePageNewFragment.IS_LOGIN_KEY)) {
                isFirstPage = getArguments().getBoolean(GuidePageNewFragment.IS_LOGIN_KEY);
                // Here the left view is shown when isFirstPage is true, which is the reverse of
                // the login page.
                titleBar.getLeftView().setVisibility((isFirstPage) ? View.VISIBLE : View.INVISIBLE);
            }
        }
        titleBar.setOnTitleBarListener(new RegisterTitleBarListener(this));
        // A watcher is attached to each field that updateRegisterButtonState reads.
        et_loginName.addTextChangedListener(new RegisterNameWatcher(this));
        et_validate.addTextChangedListener(new RegisterValidateWatcher(this));
        et_set_password.addTextChangedListener(new RegisterPasswordWatcher(this));
        et_set_password_com.addTextChangedListener(new RegisterConfirmPasswordWatcher(this));
    }

    public void onClicks(View v){
        switch (v.getId()) {
            case R.id.btn_register:
                attemptRegister();
                break;
            case R.id.tv_validate:
                showImageCodeDialog();
                break;
            case R.id.iv_swich_passwrod_fir:
                // Each password field toggles on its own, with its own icon, and passes true when
                // it currently masks its text.
                setPasswordVisible(et_set_password.getTransformationMethod() == PasswordTransformationMethod.getInstance(),iv_swich_passwrod_fir,et_set_password);
                break;
            case R.id.iv_swich_passwrod_con:
                setPasswordVisible(et_set_password_com.getTransformationMethod() == PasswordTransformationMethod.getInstance(),iv_swich_passwrod_con,et_set_password_com);
                break;
            case R.id.tv_login:
                BaseFragment nextFg;
                // The login page opens this page with its own arguments when it is a first page,
                // and in that case the link pops back to it. Otherwise a new login page is started
                // with the same arguments.
                if (isFirstPage)
                    pop();
                else {
                    nextFg=UserLoginFragment.newInstance(getArguments());
                    start(nextFg);
                }
                break;
            case R.id.tv_arguement:
                // Both agreement links open the same web view fragment type, each with a page
                // address, a title and the same back target.
                start(CommonWebViewFragment.newInstance("http://203.0.113.10/agreement.html","用户使用协议",
                        EWebViewBackTarget.arguement,true));
                break;
            case R.id.tv_arguement_secret:
                start(CommonWebViewFragment.newInstance("http://203.0.113.10/heartAgreement.html","用户隐私协议",
                        EWebViewBackTarget.arguement,true));
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blanks the stored password as soon as the page is created, just as the login page does
        // in initListener.
        SharedPreferencesUtil.putString(context,"userLoginPwd","");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before binding, so click handling can call it as soon as the
        // views are live.
        presenter=new LoginPresenter(this);
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this,view);
        return view;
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        // Under result code 0, request 117 opens MainActivity, 119 follows a sent SMS code and 143
        // carries the image code; other request codes are ignored. Every other result code shows
        // the retry toast.
        switch (resultCode){
            case 0:
                switch (requestCode){
                    case 117:
                        try {
                            MainActivity.start(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                            showCustomToast("请求失败，请重试");
                        }
                        break;
                    case 119:
                        try {
                            // Closes the image dialog before the countdown starts. Any exception
                            // here is caught and shown as a retry toast.
                            imageCodeDialog.dismissDialog();
                            showCustomToast("验证码发送成功");
                            startCountDown();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showCustomToast("请求失败，请重试");
                        }
                        break;
                    case 143:
                        try {
                            // The bean is read from the bundle under LoginPresenter.BUNDLE_KEY. A
                            // missing bundle or bean throws, and the catch below handles it.
                            imageCode=(ImageCodeBean) bundle.getSerializable(LoginPresenter.BUNDLE_KEY);
                            imageCodeBase64=imageCode.getImg();
                            // Base64.decode throws IllegalArgumentException on malformed text,
                            // which the same catch handles.
                            byte[] imaBytes= Base64.decode(imageCodeBase64, Base64.DEFAULT);
                            // decodeByteArray returns null for bytes that do not form an image, so
                            // the dialog's image is cleared rather than an exception being thrown.
                            Bitmap bitmap= BitmapFactory.decodeByteArray(imaBytes,0,imaBytes.length);
                            imageCodeDialog.getCodeImage().setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showCustomToast("请求失败，请重试");
                        }
                        break;
                }
                break;
            default:
                try {
                    showCustomToast("请求失败，请重试");
                } catch (Exception e) {
                    e.printStackTrace();
                    showCustomToast("请求失败，请重试");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the base-class setup only after onCreateView has bound the views, so the setup can
        // rely on the fields.
        initAll();
    }
    public void startCountDown() {
        // Counts down 60 000 ms in 1 000 ms steps. The timer is built only once, so a later send
        // calls start on the same instance.
        if (countDownTimer == null)
            countDownTimer = new CommonCountDownTimer(60 * 1000, 1000, new ValidateTimerCallback(this));
        countDownTimer.start();
    }



}
