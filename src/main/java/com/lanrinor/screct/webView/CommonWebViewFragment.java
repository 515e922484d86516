/*
 * Shows one URL in a WebView. newInstance stores the url, the title and the title bar flag in the
 * arguments. initView applies the title bar and installs a WebViewClient, initData loads the url,
 * and initListener wires the back arrow. The WebView is destroyed in onDestroyView.
 */
package com.lanrinor.screct.webView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.config.EWebViewBackTarget;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

/**
 * A web page (an agreement) under a title bar. The title bar's back arrow pops the page, or
 * closes the activity when the page is its root.
 */
public class CommonWebViewFragment extends BaseFragment {
    /**
     * Argument keys: newInstance writes them and initView and initData read them back, so both
     * sides must use these same constants.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SHOW_TITLE_BAR = "show_title_bar";

    TitleBar titleBar;
    WebView webView;

    /**
     * backTarget names the page that back returns to (the register page for arguement, the page
     * that opened the agreement's activity for normal); in both cases that is the page under this
     * one, so back pops. showTitleBar false hides the title bar.
     */
    public static CommonWebViewFragment newInstance(String url, String title, EWebViewBackTarget backTarget, boolean showTitleBar) {
        // initView and initData read the arguments without a null check, so a fragment created
        // without this factory would fail there with a NullPointerException.
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_TITLE, title);
        args.putBoolean(KEY_SHOW_TITLE_BAR, showTitleBar);
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        // The views are looked up by id here, so titleBar and webView are set before onViewCreated
        // runs initAll.
        titleBar = view.findViewById(R.id.title_bar);
        webView = view.findViewById(R.id.web_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAll();
    }

    @Override
    public void initView() {
        super.initView();
        // getBoolean returns false for a missing key, so the bar is visible only when true was
        // passed.
        titleBar.setVisibility(getArguments().getBoolean(KEY_SHOW_TITLE_BAR) ? View.VISIBLE : View.GONE);
        // The title is set even when the bar is gone, so the text is correct if the bar is shown
        // later.
        titleBar.setTitle(getArguments().getString(KEY_TITLE));
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        super.initData();
        // Loading starts from the url in the arguments, and later link navigation stays in this
        // WebView because of the client set in initView.
        webView.loadUrl(getArguments().getString(KEY_URL));
    }

    @Override
    public void initListener() {
        super.initListener();
        titleBar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                if (getPreFragment() == null) {
                    activity.finish();
                } else {
                    pop();
                }
            }

            @Override
            public void onRightClick(View view) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Destroying the WebView here releases its page when the view goes away, and the field
        // must not be used again until onCreateView runs.
        webView.destroy();
        super.onDestroyView();
    }
}
