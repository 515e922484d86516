/*
 * Community tab fragment: onCreateView finds the list, refresh layout, ImageWatcher and emoji
 * panel and builds a StorePresenter; initView wires the CommunityAdapter and ImageWatcher, and
 * initListener hands onRefresh to CommunityUtils.startRefresh. Each refresh asks the presenter for
 * the community list, and onPresenterResult replaces both the posts field and the adapter's data
 * with the parsed page. The fragment serves as the adapter's CommunityEmojiListener and as the
 * ImageWatcher's Loader.
 */
package com.lanrinor.screct.pager.community;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.lanrinor.screct.R;
import com.lanrinor.screct.account.StorePresenter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.CommunityEntity;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.lanrinor.screct.pager.community.adapter.CommunityAdapter;
import com.lanrinor.screct.pager.community.helper.CommunityDataSource;
import com.lanrinor.screct.pager.community.helper.CommunityItemDecoration;
import com.lanrinor.screct.pager.community.helper.ImageWatcherTarget;
import com.lanrinor.screct.pager.community.listener.CommunityEmojiListener;
import com.lanrinor.screct.pager.community.utils.CommunityUtils;
import com.lanrinor.screct.pager.mine.MineEntranceActivity;
import com.lanrinor.screct.pager.mine.MineEntranceType;

import java.util.ArrayList;
import java.util.List;

/**
 * The community tab: every user's posts (viewUserId 0), refreshed by swipe. Pictures open in the
 * ImageWatcher, and a tap on a post's author opens that user's profile. A tab has no back arrow.
 */
public class CommunityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UserCenterView, CommunityEmojiListener, ImageWatcher.Loader {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageWatcher imageWatcher;
    EmojiPanelView emojiPanelView;
    UserCenterPresenter presenter;
    CommunityAdapter adapter;
    /**
     * Mirrors the adapter's items, so a position tapped in onItemClick indexes the same post;
     * replaced, not appended to, on each result.
     */
    List<CommunityEntity.RecordsBean> posts = new ArrayList<>();
    /**
     * First page of 20, as on the "my posts" page; 0 asks for every user's posts.
     */
    int page = 1;
    int pageSize = 20;
    int viewUserId = 0;

    public static CommunityFragment newInstance() {
        Bundle args = new Bundle();
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swpie_refresh_layout);
        imageWatcher = view.findViewById(R.id.image_watcher);
        emojiPanelView = view.findViewById(R.id.emoji_panel_view);
        // Created here, before onViewCreated, so it exists before any refresh can start.
        presenter = new StorePresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the views and presenter the init hooks use are already set.
        initAll();
    }

    @Override
    public void initView() {
        super.initView();
        // All four spinner colors are the theme color, so the spinner keeps one color.
        swipeRefreshLayout.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new CommunityItemDecoration());
        // The adapter gets the RecyclerView to turn tapped views into positions, and the
        // ImageWatcher to open pictures.
        adapter = new CommunityAdapter(activity, recyclerView, imageWatcher);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // Passes the status bar height, so the full-screen viewer can allow for it.
        imageWatcher.setTranslucentStatus(CommunityUtils.getStatusBarHeight(activity));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        // The fragment loads each picture itself, through load below.
        imageWatcher.setLoader(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        CommunityUtils.startRefresh(swipeRefreshLayout, this::onRefresh);
    }

    @Override
    public void onRefresh() {
        // page, pageSize and viewUserId never change, so every refresh fetches the same first 20
        // posts.
        presenter.getCommunityList(activity, page, pageSize, viewUserId);
    }

    @Override
    public void onPresenterResult(int what, int result, Bundle data) {
        super.onPresenterResult(what, result, data);
        // Stops the spinner on every result, before any checks, so a failed or unrelated result
        // does not leave it spinning.
        CommunityUtils.finishRefresh(swipeRefreshLayout);
        // Only result 0 for request 142 with the page under StorePresenter.BUNDLE_KEY is taken;
        // anything else leaves the shown posts as they were.
        if (result == 0 && what == 142 && data != null && data.containsKey(StorePresenter.BUNDLE_KEY)) {
            CommunityEntity entity = (CommunityEntity) data.getSerializable(StorePresenter.BUNDLE_KEY);
            if (entity != null) {
                // posts and the adapter get the same new list, and the adapter copies it, which
                // keeps positions aligned for onItemClick.
                posts = CommunityDataSource.toItemList(activity, entity);
                adapter.setData(posts);
            }
        }
    }

    @Override
    public void hideEmojiPanel(int pos) {
        emojiPanelView.dismiss();
    }

    @Override
    public void onCurrentItemChanged(int currentItem) {
    }

    /**
     * Opens the profile of the tapped post's author.
     */
    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_ENTRANCE_TYPE", MineEntranceType.USER_DETIAL.getTypeId());
        // The whole post goes into the Bundle, which works because RecordsBean is Serializable.
        bundle.putSerializable("user_detial", posts.get(position));
        MineEntranceActivity.start(getActivity(), bundle);
    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback callback) {
        // Glide decodes to a Bitmap, and ImageWatcherTarget relays its start, result and failure
        // to the viewer's callback.
        Glide.with(context).asBitmap().load(url).into(new ImageWatcherTarget(callback));
    }

    /**
     * Back closes the full-screen picture first.
     */
    @Override
    public boolean onBackPressed() {
        return imageWatcher.handleBackPressed();
    }
}
