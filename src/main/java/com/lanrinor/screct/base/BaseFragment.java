package com.lanrinor.screct.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.base.BaseView;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseFragment extends SupportFragment implements BaseView {
    public FragmentActivity activity;
    public Context context;
    /**
     * Set once lazyLoad has run onLoadData, so the page's data loads once per fragment.
     */
    private boolean dataLoaded;

    public BaseFragment() {
    }

    public void initView() {

    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * The order is fixed: views, then data, then listeners.
     */
    public void initAll() {
        this.initView();
        this.initData();
        this.initListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is captured at creation, as the activity and as a plain Context.
        this.activity = this.getActivity();
        this.context = this.activity;
    }

    /**
     * The first time the page is shown is the moment its data loads.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lazyLoad();
    }

    /**
     * Runs onLoadData the first time it is called; later calls do nothing.
     */
    public void lazyLoad() {
        if (!dataLoaded) {
            dataLoaded = true;
            onLoadData();
        }
    }

    /**
     * Hook: the page's data is due (first show, through lazyLoad).
     */
    public void onLoadData() {
    }

    /**
     * Hook: loads the page's data; pages that load it on demand override it.
     */
    public void loadData() {
    }

    /**
     * Hook: the page (re)creates its presenter.
     */
    public void initPresenter() {
    }

    /**
     * Shows the loading spinner over the page.
     */
    public void showLoading() {
        DialogUtil.showCommonProgressBar(activity, "");
    }

    /**
     * Closes the loading spinner.
     */
    public void hideLoading() {
        DialogUtil.closeCommonProgressBar();
    }

    /**
     * Closes the loading spinner (the name HomeView pages use).
     */
    public void dismissLoading() {
        DialogUtil.closeCommonProgressBar();
    }

    /**
     * Unlike the activity version, no message is filtered, and the toast is short.
     */
    @Override
    public void showCustomToast(String message) {
        this.showToast(message);
    }

    @Override
    public void onPresenterResult(int type, int code, Bundle bundle) {
    }

    @Override
    public com.trello.rxlifecycle2.components.fragment.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * target must already have a View parent. Posting delays reading the hit rect until the
     * parent's queue runs, after the pending layout, so the bounds are real.
     */
    public static void expandTouchArea(View target, int extraPadding) {
        View parentView = (View) target.getParent();
        parentView.post(new TouchAreaExpander(target, extraPadding, parentView));
    }

    /**
     * Inflates against the host's toast root. Any exception, including a missing host, is printed
     * and no toast is shown.
     */
    private void showToast(String message) {
        try {
            View layout = this.getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) this.getActivity().findViewById(R.id.toast_layout_root));
            TextView tv = (TextView) layout.findViewById(R.id.textViewToastText);
            tv.setText(message);
            Toast myToast = new Toast(this.getActivity());
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.setDuration(Toast.LENGTH_SHORT);
            myToast.setView(layout);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
