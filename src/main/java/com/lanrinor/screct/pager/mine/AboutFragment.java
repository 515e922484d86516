/*
 * About screen. onCreateView inflates the layout and binds it with ButterKnife, and onViewCreated
 * then starts initAll. The initData override wires the title bar to an AboutTitleBarListener and
 * fills the version text from the package manager.
 */
package com.lanrinor.screct.pager.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseFragment;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

/**
 * 关于我们: shows the installed version name of the app.
 */
public class AboutFragment extends BaseFragment {
    TitleBar titleBar;
    TextView tv_version_name;

    /**
     * The arguments are an empty Bundle because the screen needs no input.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarListener(new AboutTitleBarListener(this));
        try {
            // Reads versionName for this app's own installed package; flags 0 requests no extra
            // package details.
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // The version goes through the version_name_format string resource, so its surrounding
            // wording lives in resources.
            tv_version_name.setText(getString(R.string.version_name_format, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the trace is only printed and the version text is left as
            // the layout inflated it.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAll();
    }
}
