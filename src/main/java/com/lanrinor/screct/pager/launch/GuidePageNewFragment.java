/*
 * Shows the guide screen with login and register buttons. Both buttons lead to LoginActivity, with
 * a flag that says which form to show. Creating the fragment records that the guide has been seen,
 * so StartActivity's next check without saved credentials opens the login page instead. Clicks
 * arrive through the generated binding class, whose listeners call onClicks.
 */
package com.lanrinor.screct.pager.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.pager.login.LoginActivity;
import com.valnono.haide.lib_common.util.PageManageUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

public class GuidePageNewFragment extends BaseFragment {
    /**
     * Extras key for the boolean that makes LoginActivity show login (true) or register (false);
     * StartActivity and LoginRedirectClickListener use the same key.
     */
    public static String IS_LOGIN_KEY = "is_login";




    public static GuidePageNewFragment newInstance() {
        Bundle args = new Bundle();
        GuidePageNewFragment fragment = new GuidePageNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean onBackPressed() {
        if (getTopFragment() instanceof GuidePageNewFragment) {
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


    }


    public void onClicks(View view) {
        // Dispatches by view id; e.g. a tap on buttonRegister calls goToLogin(false).
        switch (view.getId()) {
            case R.id.buttonLogin:
                goToLogin(true);
                break;
            case R.id.buttonRegister:
                goToLogin(false);
                break;
            default:
                break;

        }
    }

    private void goToLogin(boolean showLogin) {
        Bundle args = new Bundle();
        args.putBoolean(IS_LOGIN_KEY, showLogin);
        LoginActivity.startWithExtras(getActivity(), args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears showGuide as soon as the guide is created, before any button is pressed.
        SharedPreferencesUtil.putBoolean(context, "showGuide", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
