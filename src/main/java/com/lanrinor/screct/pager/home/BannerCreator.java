package com.lanrinor.screct.pager.home;

/**
 * Each call returns a new inner BannerViewHolder tied to this fragment.
 */
class BannerCreator implements com.zhouwei.mzbanner.a.a_2<HomeFragment.BannerViewHolder> {

    final HomeFragment fragment;

    BannerCreator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public HomeFragment.BannerViewHolder a() {
        return fragment.new BannerViewHolder();
    }
}
