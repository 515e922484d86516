/*
 * Plays one live stream in a video view. The stream record arrives in the arguments under
 * "key_live_data", and initListener reads its URL and starts a player. The fragment's pause,
 * resume and view-destruction callbacks pause, resume and stop that player, and LiveTitleListener
 * handles the title bar's back button.
 */
package com.lanrinor.screct.pager.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.LiveInfoEntity;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class LiveFragment extends BaseFragment {
    TXLivePlayer player;

    TXCloudVideoView videoView;
    TitleBar titleBar;

    Unbinder unbinder;


    /**
     * Builds a new player on each call and starts the URL before attaching the render view and the
     * listener, which routes play events to LivePlayListener.
     */
    private void startPlay(String url) {
        player = new TXLivePlayer(getActivity());
        player.startPlay(url, 6);
        player.setRenderMode(1);
        player.setRenderRotation(0);
        player.setPlayerView(videoView);
        player.setPlayListener(new LivePlayListener(this));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAll();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Playback starts only when the argument is present; its value must be a
        // LiveInfoEntity.RecordsBean, as LiveListItemClickListener stores it, or the cast fails.
        if (getArguments() != null && getArguments().containsKey("key_live_data")) {
            String url = ((LiveInfoEntity.RecordsBean) getArguments().getSerializable("key_live_data")).getVideoUrl();
            startPlay(url);
        }
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarListener(new LiveTitleListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the stream before the views are unbound, since the player renders into the bound
        // videoView.
        player.stopPlay(true);
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resumeLive();
    }



}
