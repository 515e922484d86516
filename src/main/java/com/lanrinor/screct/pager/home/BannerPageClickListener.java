/*
 * Page-click callback that HomeFragment.setupBanner registers each time banner data arrives; it
 * receives the clicked page view and its page index.
 */
package com.lanrinor.screct.pager.home;

import android.view.View;

import com.zhouwei.mzbanner.MZBannerView;

class BannerPageClickListener implements MZBannerView.BannerPageClickListener {

    final HomeFragment fragment;

    BannerPageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPageClick(View view, int position) {
        // banner pages have no click action
    }
}
