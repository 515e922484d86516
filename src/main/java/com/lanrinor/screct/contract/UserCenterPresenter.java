package com.lanrinor.screct.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

/**
 * Each method matches a UserApi call of the same name, except follow, which matches follow2, and
 * createRecord, which matches getLiveList. The paging arguments are passed through unchanged.
 */
public interface UserCenterPresenter extends BasePresenter {

    void getHomeInfo(Context context);
    void follow(Context context,int userid);
    void  getMyAttention(Context context,int currentPage, int pageSize);
    void getCommunityList(Context context,int currentPage, int pageSize,int communityId);
    void createRecord(Context context,int currentPage, int pageSize,String roundId,String startTime,String endTime);
    void getLaBlack(Context context,int userid);
    void getMyFansList(Context context,int currentPage, int pageSize);
    void getUserCenter(Context context);
    void getViewUserInfo(Context context,int userId);
    void getMyLaBlack(Context context,int currentPage, int pageSize);
}
