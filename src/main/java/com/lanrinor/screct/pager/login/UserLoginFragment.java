/*
 * Shows the phone-and-password login screen and hands valid input to a LoginPresenter, which
 * reports back through onPresenterResult. Views are bound in onCreateView before onViewCreated
 * runs initAll, so the setup code can use the bound fields. initData wires the text watchers and
 * the title-bar listener, and the view binding routes clicks to onClicks. onClicks dispatches each
 * clicked view to login, password toggling, the register or forgot-password page, or the host
 * picker. Pages started for a result hand a login name back through onFragmentResult, and the
 * isFirstPage flag read from the arguments decides whether the register link pops back or opens a
 * new page.
 */
package com.lanrinor.screct.pager.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lanrinor.screct.R;
import com.lanrinor.screct.account.LoginPresenter;
import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.contract.AccountPresenter;
import com.lanrinor.screct.contract.ProfileView;
import com.lanrinor.screct.http.ServerHost;
import com.lanrinor.screct.pager.launch.GuidePageNewFragment;
import com.lanrinor.screct.pager.launch.MainActivity;
import com.lanrinor.screct.widget.CommonAgentDialog;
import com.valnono.haide.lib_common.util.PageManageUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.pickUtil.PickerUtils;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.util.HashMap;

/**
 * Implements ProfileView so that the presenter created in onCreateView can report its results back
 * through onPresenterResult.
 */
public class UserLoginFragment extends BaseFragment implements ProfileView {
    EditText et_loginName;
    EditText et_password;
    Button btn_login;
    ImageView iv_swich_passwrod;
    TextView tv_host;
    TextView tv_register;
    TitleBar titleBar;
    private AccountPresenter presenter;
    /**
     * Stays true when the arguments carry no IS_LOGIN_KEY, for example after
     * newInstanceWithEmptyArgs.
     */
    boolean isFirstPage = true;
    CommonAgentDialog agentDialog;
    /**
     * Shows the password when isSelected is true by dropping the password variation from the input
     * type, and masks it otherwise. The eye icon is switched to match the same state.
     */
    private void setPasswordVisible(boolean isSelected) {
        if (isSelected) {
            et_password.setInputType(InputType.TYPE_CLASS_TEXT);
            iv_swich_passwrod.setImageResource(R.mipmap.icon_psw_open);
        } else {
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            iv_swich_passwrod.setImageResource(R.mipmap.icon_psw_close);
        }
        // Puts the cursor after the last character once the input type has been replaced.
        et_password.setSelection(et_password.getText().length());
    }
    public UserLoginFragment() {
        // Required empty public constructor
    }


    /**
     * Uses the given bundle as the arguments unchanged. A null bundle leaves getArguments null,
     * and initData checks for that before reading it.
     */
    public static UserLoginFragment newInstance(Bundle bundle) {
        UserLoginFragment fragment = new UserLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Gives the fragment an empty argument bundle, so initData finds no IS_LOGIN_KEY and
     * isFirstPage keeps its default of true.
     */
    public static UserLoginFragment newInstanceWithEmptyArgs() {
        Bundle args = new Bundle();
        UserLoginFragment fragment = new UserLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Both values are trimmed first, so whitespace-only input counts as empty. For example, any
     * name paired with a password of three spaces keeps the login button disabled.
     */
    final void updateLoginButtonState() {
        String loginName = et_loginName.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        btn_login.setEnabled(!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password));
    }
    /**
     * The checks run in order and stop at the first failure with a toast. The trimmed account must
     * be exactly 11 characters, and then the password must be non-empty. Only after both pass does
     * the presenter receive the trimmed values.
     */
    private void attemptLogin() {
        String account=et_loginName.getText().toString().trim();
        String password=et_password.getText().toString().trim();
        if (account.length()!=11){
            showCustomToast(getString(R.string.error_msg_phone_num_format));
            return;
        }
        if (TextUtils.isEmpty(password)){
            showCustomToast(getString(R.string.input_psw_hint));
            return;
        }
        presenter.login(context,true,account,password);
    }
    /**
     * Configures the shared RxHttpUtils instance with the WEB_HOST server URL as its base and a
     * fixed header map, and turns request logging off.
     */
    final void initHttpConfig(){
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("User-Agent", "harden");
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        headers.put("Connection", "keep-alive");
        headers.put("Accept", "*/*");
        headers.put("Cookie", "add cookies here");
        RxHttpUtils.getInstance().init(BaseApplication.getInstance()).config()
                .setBaseUrl(ServerHost.WEB_HOST.getServerUrl())
                .setHeaders(headers);
        RxHttpUtils.setIsShowLog(false);
    }
    /**
     * Keeps the dialog in agentDialog. The listener is built with this fragment.
     */
    private void showAgentDialog(){
        agentDialog=new CommonAgentDialog(activity, new LoginAgreementDialogListener(this));
        agentDialog.showWithLayout(R.layout.dialog_user_agent);
    }
    /**
     * Any exception raised while opening the picker is caught and reported with a toast instead of
     * propagating.
     */
    private void showHostConfigPicker(){
        try {
            PickerUtils.showHostConfigPicker(getActivity(),new LoginHostPickerListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            showCustomToast("未查询服务器配置信息!");
        }
    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Request codes 100 and 101 are the register and
        // forgot-password pages started in onClicks. An empty returned name leaves the field
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if ((requestCode == 100) || (requestCode == 101)) {
                String loginName=data.getString("loginName");
                if (!TextUtils.isEmpty(loginName)) {
                    et_loginName.setText(loginName);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press. A UserLoginFragment at the top of the stack exits the
        // app. Otherwise one fragment is popped, and only when the back stack holds more than one
        // entry, so the last entry is never popped here.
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
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The agreement dialog is shown on each lazy init until the stored flag reads true.
        boolean isAgentLogin= SharedPreferencesUtil.getBoolean(activity,"red_agent");
        if (!isAgentLogin){
            showAgentDialog();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Hides the keyboard whenever the page stops being visible, for example when the register
        // page is started on top of it.
        hideSoftInput();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Prefills the last saved login name, if there is one, and blanks the stored password each
        // time the listeners are set up.
        String loginName=SharedPreferencesUtil.getString(activity,"userLoginName");
        SharedPreferencesUtil.putString(activity,"userLoginPwd","");
        if (!TextUtils.isEmpty(loginName)) {
            et_loginName.setText(loginName);
        }
        SpannableString spannableString=new SpannableString("还没有账号？快速注册");
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.them_color));
        // Colours from index 8 to the end, which covers the last two characters of the
        // ten-character prompt.
        spannableString.setSpan(foregroundColorSpan,8,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_register.setText(spannableString);
    }

    @Override
    public void initData() {
        super.initData();
        // Without IS_LOGIN_KEY, isFirstPage stays true. On a first page the title bar's left view
        // is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (getArguments()!=null) {
            if (getArguments().containsKey(GuidePageNewFragment.IS_LOGIN_KEY)) {
                isFirstPage = getArguments().getBoolean(GuidePageNewFragment.IS_LOGIN_KEY);
                titleBar.getLeftView().setVisibility((isFirstPage) ? View.INVISIBLE : View.VISIBLE);
            }
        }
        titleBar.setOnTitleBarListener(new LoginTitleBarListener(this));
        et_loginName.addTextChangedListener(new LoginNameWatcher(this));
        et_password.addTextChangedListener(new LoginPasswordWatcher(this));
    }

    /**
     * One click handler for every bound clickable view, dispatched on the view id. Ids it does not
     * know do nothing.
     */
    public void onClicks(View v){
        switch (v.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.iv_swich_passwrod:
                // Passes true when the field currently masks its text, so each tap flips between
                // shown and hidden.
                setPasswordVisible(et_password.getTransformationMethod() == PasswordTransformationMethod.getInstance());
                break;
            case R.id.tv_register:
                // When this is not the first page, it is simply popped. On a first page, the
                // register page is opened for result 100 with the same arguments. With
                // IS_LOGIN_KEY true that page also gets isFirstPage true, and its login link then
                // pops back here.
                if(!isFirstPage){
                    pop();
                }else{
                    startFragmentForResult(UserRegisterFragment.newInstance(getArguments()),100);
                }
                break;
            case R.id.tv_forget_password:
                // Request code 101 lets onFragmentResult fill in a name returned from the
                // forgot-password page.
                startFragmentForResult(UserForgetPassWordFragment.newInstance(),101);
                break;
            case R.id.tv_host:
                showHostConfigPicker();
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before inflation and binding, so it already exists when any
        // click can reach attemptLogin.
        presenter= new LoginPresenter(this);
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Fills the view fields through UserLoginFragment_ViewBinding and attaches its click
        // listeners.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        // Under result code 0, request 117 opens MainActivity and any other request code is
        // ignored. Every other result code shows a retry toast.
        switch (resultCode){
            case  0:
                switch (requestCode){
                    case 117:
                        try {
                            MainActivity.start(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                            showCustomToast("请求失败，请重试");
                        }
                        break;

                }
                break;
            default:
                try {
                    showCustomToast("请求，请重试");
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
        // Runs the base-class setup only after onCreateView has bound the views, so that setup can
        // rely on the fields being set.
        initAll();
    }

}
