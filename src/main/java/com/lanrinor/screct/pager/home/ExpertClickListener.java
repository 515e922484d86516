/*
 * Opens a one-to-one chat with an expert tapped in the home page's horizontal expert list: the
 * expert's phone becomes the chat id and their name the chat title, and the ChatInfo is passed to
 * ChartActivity.
 */
package com.lanrinor.screct.pager.home;

import android.content.Intent;

import com.lanrinor.screct.adapter.InfoListAdapter;
import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.bean.HomeInfoDataBean;
import com.lanrinor.screct.pager.message.ChartActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

class ExpertClickListener implements InfoListAdapter.InfoItemClickListener{

    final HomeFragment fragment;

    ExpertClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(HomeInfoDataBean.SoulExpertsBean bean) {
        ChatInfo info = new ChatInfo();
        // single (one-to-one) chat
        info.setType(1);
        info.setId(bean.getPhone());
        info.setChatName(bean.getName());
        // The application context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context.
        Intent intent = new Intent(BaseApplication.getInstance(), ChartActivity.class);
        // Stored under the key chart_info; the receiving screen must read the same key.
        intent.putExtra("chart_info", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
