/*
 * Declares the user-center requests. Each takes a Context plus paging values, a user id or
 * neither. The parameter lists match UserApi's methods one for one, including getLiveList's three
 * String filters.
 */
package com.lanrinor.screct.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

public interface UserCenterPresenter extends BasePresenter {

    void getUserCenter(Context context);
    void follow(Context context,int userId);
    void  getMyAttention(Context context,int currentPage, int pageSize);
    void getCommunityList(Context context,int currentPage, int pageSize,int viewUserId);
    void getLiveList(Context context,int currentPage, int pageSize,String favorite,String mediaType,String type);
    void getLaBlack(Context context,int userId);
    void getMyFansList(Context context,int currentPage, int pageSize);
    void getHomeInfo(Context context);
    void getViewUserInfo(Context context,int userId);
    void getMyLaBlack(Context context,int currentPage, int pageSize);
}
