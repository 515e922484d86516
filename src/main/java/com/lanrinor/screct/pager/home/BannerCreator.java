/*
 * Builds one HomeFragment.BannerViewHolder per banner page for MZBannerView, as handed to setPages
 * by HomeFragment.setupBanner.
 */
package com.lanrinor.screct.pager.home;

import com.zhouwei.mzbanner.holder.MZHolderCreator;

class BannerCreator implements MZHolderCreator<HomeFragment.BannerViewHolder> {

    final HomeFragment fragment;

    BannerCreator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public HomeFragment.BannerViewHolder createViewHolder() {
        // BannerViewHolder is an inner class, so it needs the fragment as its outer instance.
        return fragment.new BannerViewHolder();
    }
}
