/*
 * Builds the main screen: a four-tab bottom bar over four child fragments (home, community,
 * messages, mine) that share one container, with only the selected one visible. The fragments
 * array holds them in tab order. It is filled in onActivityCreated and read by TabSelectedListener
 * whenever the tab changes. Back exits the app, and destroying the view closes the disk cache.
 */
package com.lanrinor.screct.pager.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.pager.community.CommunityFragment;
import com.lanrinor.screct.pager.home.HomeFragment;
import com.lanrinor.screct.pager.message.ConversationFragment;
import com.lanrinor.screct.pager.mine.MineFragment;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.valnono.haide.lib_common.util.PageManageUtil;
import com.valnono.haide.lib_common.widget.bottombar.BottomBar;
import com.valnono.haide.lib_common.widget.bottombar.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Stored here so that TabSelectedListener can reach the fragments array.
 */
public class MainFragment extends BaseFragment {
    private BottomBar bottomBar;

    /**
     * Indexed by tab position 0 to 3. The order must match the addItem calls in initBottomBar,
     * because the listener uses the tab position as the index.
     */
    ISupportFragment[] fragments = new ISupportFragment[4];

    private void initBottomBar(View view) {
        bottomBar = (BottomBar) view.findViewById(R.id.bottomBar);
        // Tab order here defines the positions passed to the listener: home 0, community 1,
        // message 2, mine 3.
        bottomBar.addItem(activity, new BottomBarTab(context, R.mipmap.icon_home_normal, R.mipmap.icon_home_select, getString(R.string.title_home)))
                .addItem(activity, new BottomBarTab(context, R.mipmap.ic_friend_cycle_normal, R.mipmap.ic_friend_cycle_norma, getString(R.string.title_community)))
                .addItem(activity, new BottomBarTab(context, R.mipmap.icon_tab_message, R.mipmap.icon_tab_message_sel, getString(R.string.title_message)))
                .addItem(activity, new BottomBarTab(context, R.mipmap.icon_mine_normal, R.mipmap.icon_mine_seclect, getString(R.string.title_mine)));

        bottomBar.setOnTabSelectedListener(new TabSelectedListener(this));
    }


    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed and exits the app rather than switching tabs.
        PageManageUtil.exitApp(getActivity());
        return true;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A HomeFragment that is already present means the child fragments were restored together
        // with the activity.
        ISupportFragment homeFragment = findFragment(HomeFragment.class);
        if (homeFragment == null) {
            fragments[0] = HomeFragment.newInstance();
            fragments[1] = CommunityFragment.newInstance();
            fragments[2] = ConversationFragment.newInstance();
            fragments[3] = MineFragment.newInstance();
            // Adds all four to the tab container and shows index 0, the home tab; the other three
            // start hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    fragments[0],
                    fragments[1],
                    fragments[2],
                    fragments[3]);
        } else {
            // 这里我们需要拿到fragments的引用
            fragments[0] = homeFragment;

            // Restored instances are looked up by class so tab switching acts on the existing
            // fragments rather than new ones.
            fragments[1] = findFragment(CommunityFragment.class);
            fragments[2] = findFragment(ConversationFragment.class);
            fragments[3] = findFragment(MineFragment.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        initBottomBar(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the disk cache together with the main view, tying it to the main screen's
        // lifetime.
        CacheManager.closeDiskCache(context);
    }
}
