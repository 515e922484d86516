/*
 * Shows one chat screen through the chat kit's ChatLayout, which ButterKnife binds from
 * fragment_chart. Each onResume rereads the ChatInfo under chart_info from the arguments. When one
 * is present, initView sets up the layout and attaches this package's listener classes, which
 * reach back into mChatLayout and chatInfo. onActivityResult passes a member picked in the
 * member-select screen into the input field. onPause stops audio playback and onDestroy exits the
 * chat.
 */
package com.lanrinor.screct.pager.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanrinor.screct.R;
import com.lanrinor.screct.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChartFragment extends BaseFragment {

    ChatLayout mChatLayout;
    /**
     * Set in onResume before initView runs; ChartInputActivityListener reads its id and name when
     * the member picker is opened.
     */
    ChatInfo chatInfo;
    private TitleBarLayout titleBarLayout;

    public static ChartFragment createWithArguments(Bundle args){
        ChartFragment fragment = new ChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The arguments hold no chart_info, so onResume returns before initView and the chat layout is
     * left unconfigured.
     */
    public static ChartFragment createDefault(){
        Bundle bundle = new Bundle();
        ChartFragment fragment = new ChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // initView runs on every resume with a ChatInfo, so the kit is initialised and new
        // listener objects are set again each time the fragment comes back to the front.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(chatInfo);
        titleBarLayout = mChatLayout.getTitleBar();
        titleBarLayout.setOnLeftClickListener(new ChartFinishClickListener(this));
        // type 1: one-to-one chat
        if (chatInfo.getType() == 1) {
            titleBarLayout.setOnRightClickListener(new ChartRightClickListener(this));
        }

        mChatLayout.getMessageLayout().setOnItemClickListener(new ChartMessageItemClickListener(this));
        mChatLayout.getInputLayout().setStartActivityListener(new ChartInputActivityListener(this));
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in ChartInputActivityListener,
        // and result code 3 is the reply handled here. The picked member's name card and user id
        // go to the input layout.
        if (requestCode == 1 && resultCode == 3) {
            String memberId = data.getStringExtra("user_id_select");
            String memberName = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(memberName, memberId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            // mChatLayout is null if the view was never bound, so the check avoids a
            // NullPointerException when leaving the chat on destroy.
            mChatLayout.exitChat();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any audio message playing through the kit's shared player so it does not go on
        // after the screen is paused.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getArguments is non-null for fragments built by either factory method, since both set a
        // bundle.
        chatInfo = (ChatInfo) getArguments().getSerializable("chart_info");
        if(chatInfo==null) return;
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
