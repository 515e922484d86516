/*
 * Shows a refreshable feed of CommunityEntity records for the merchant id stored in shared
 * preferences, with full-screen pictures through an ImageWatcher. initListener sends the first
 * request, and each reply with code 142 reaches onPresenterResult, which stops the spinner, stores
 * the entity and calls setupAdapter. The first call wires the list, adapter and image watcher and
 * starts a refresh that runs loadCommunityData; later calls go straight to loadCommunityData. That
 * method converts the entity to list items on an io thread and hands them to the adapter on the
 * main thread. Pull-to-refresh repeats the same request, and onDestroyView disposes any conversion
 * still pending.
 */
package com.lanrinor.screct.pager.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.lanrinor.screct.R;
import com.lanrinor.screct.account.StorePresenter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.CommunityEntity;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.lanrinor.screct.pager.community.EmojiPanelView;
import com.lanrinor.screct.pager.community.adapter.CommunityAdapter;
import com.lanrinor.screct.pager.community.helper.CommunityDataSource;
import com.lanrinor.screct.pager.community.helper.CommunityItemDecoration;
import com.lanrinor.screct.pager.community.helper.ImageWatcherTarget;
import com.lanrinor.screct.pager.community.listener.CommunityEmojiListener;
import com.lanrinor.screct.pager.community.utils.CommunityUtils;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommunityUserFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UserCenterView, CommunityEmojiListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    TitleBar titleBar;
    RecyclerView recyclerView;
    UserCenterPresenter presenter;
    private CommunityAdapter adapter;
    /**
     * Holds only the most recent conversion started by loadCommunityData; onDestroyView disposes
     * it if it is still running.
     */
    private Disposable disposable;
    SwipeRefreshLayout swpieRefreshLayout;
    ImageWatcher mImageWatcher;
    EmojiPanelView emojiPanelView;
    /**
     * The latest reply payload, shared by onPresenterResult and loadCommunityData. The conversion
     * reads this field on the io thread when the work actually runs.
     */
    CommunityEntity entity;
    /**
     * Nothing changes page or pageSize, so the first load and every refresh both ask for page 1
     * with 20 entries.
     */
    int page = 1;
    int pageSize = 20;

    public static CommunityUserFragment newInstance() {
        Bundle args = new Bundle();
        CommunityUserFragment fragment = new CommunityUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        swpieRefreshLayout.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        // Registers this fragment so that a pull gesture calls onRefresh.
        swpieRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleBar.setOnTitleBarListener(new CommunityUserTitleBarListener(this));
        // Reads the merchant id saved in shared preferences under the key merchantId and sends the
        // first request; the reply arrives with code 142.
        int merchantId = SharedPreferencesUtil.getInt(activity, "merchantId");
        presenter.getCommunityList(activity, page, pageSize, merchantId);

    }

    @Override
    public void initData() {
        super.initData();
        swpieRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_user, container, false);
        // The presenter and bound views are both ready before onViewCreated calls initAll, which
        // the other lifecycle methods rely on.
        presenter = new StorePresenter(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAll();
    }

    @Override
    public void onPresenterResult(int what, int result, Bundle data) {
        super.onPresenterResult(what, result, data);
        // The spinner is stopped for every reply, including failures and other request codes,
        // before any filtering happens.
        swpieRefreshLayout.setRefreshing(false);
        if (result == 0) {
            if (what == 142 && data != null && data.containsKey(StorePresenter.BUNDLE_KEY)) {
                // The field is overwritten before the null check. A null payload therefore leaves
                // entity null, and a later loadCommunityData call returns early.
                entity = (CommunityEntity) data.getSerializable(StorePresenter.BUNDLE_KEY);
                if (entity != null) {
                    setupAdapter();
                }
            }
        }
    }

    private void setupAdapter() {
        // adapter serves as the first-time flag. Only the first accepted reply wires the list and
        // image watcher, so the scroll listener and item decoration are added once rather than on
        // every reply.
        if (adapter == null) {
            recyclerView.addOnScrollListener(new CommunityUserScrollListener(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new CommunityItemDecoration());
            adapter = new CommunityAdapter(activity, recyclerView, mImageWatcher);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
            // Offsets the picture viewer by the status bar height, sets its error image, and
            // registers this fragment as its long-press handler and picture loader.
            mImageWatcher.setTranslucentStatus(CommunityUtils.getStatusBarHeight(activity));
            mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
            mImageWatcher.setOnPictureLongPressListener(this);
            mImageWatcher.setLoader(this);
            // On the first setup, data reaches the list through CommunityUtils.startRefresh with
            // loadCommunityData as the callback, not by a direct call.
            CommunityUtils.startRefresh(swpieRefreshLayout, this::loadCommunityData);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        } else {
            loadCommunityData();
        }

    }

    private void loadCommunityData() {
        // There is nothing to convert until a reply has been stored.
        if (entity == null) {
            return;
        }
        // Builds the list items off the main thread and hands them to the adapter on the main thread
        disposable = Single.<List<CommunityEntity.RecordsBean>>create(emitter -> {
            emitter.onSuccess(CommunityDataSource.toItemList(activity, entity));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((data, throwable) -> {
            // finishRefresh runs on both success and error. On error data is null, so the first
            // check returns and the adapter keeps its earlier items.
            CommunityUtils.finishRefresh(swpieRefreshLayout);
            if (data == null) {
                return;
            }
            if (throwable != null) {
                return;
            }
            // Replaces the adapter's items with the converted list while on the main thread.
            adapter.setData(data);
        });
    }

    @Override
    public void hideEmojiPanel(int pos) {
        // Dismisses the emoji panel whatever position is passed.
        emojiPanelView.dismiss();
    }

    @Override
    public void onCurrentItemChanged(int currentItem) {
    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback callback) {
        // Glide loads the url as a bitmap, and ImageWatcherTarget passes the outcome to the
        // watcher's callback.
        com.bumptech.glide.Glide.with(context).asBitmap().load(url).into(new ImageWatcherTarget(callback));
    }

    @Override
    public void onPictureLongPress(ImageView view, String url, int index) {
    }

    @Override
    public void onRefresh() {
        // Refreshing sends the initial request again with the same page, so it reloads page 1
        // rather than fetching further entries.
        int merchantId = SharedPreferencesUtil.getInt(activity, "merchantId");
        presenter.getCommunityList(activity, page, pageSize, merchantId);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending conversion keeps its callback from reaching the spinner and
        // adapter once the views are gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
