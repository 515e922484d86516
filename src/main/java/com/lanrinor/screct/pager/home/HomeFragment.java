/*
 * Home tab screen. It requests home info through the presenter from initListener and on
 * pull-to-refresh. When onPresenterResult gets a successful result for id 138, it keeps the bean
 * in homeInfo and fills the auto-scrolling banner, the rounded bottom image and the horizontal
 * expert list. View fields and click listeners come from HomeFragment_ViewBinding, and every bound
 * click lands in onClicks, which either opens a CommonDialog or starts MineEntranceActivity. The
 * dialog field is shared with GiftDialogListener and GoLiveDialogListener, which dismiss the
 * dialog that was shown last.
 */
package com.lanrinor.screct.pager.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lanrinor.screct.R;
import com.lanrinor.screct.account.StorePresenter;
import com.lanrinor.screct.adapter.InfoListAdapter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.HomeInfoDataBean;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.lanrinor.screct.decoration.SpacingItemDecoration;
import com.lanrinor.screct.pager.mine.MineEntranceActivity;
import com.lanrinor.screct.pager.mine.MineEntranceType;
import com.lanrinor.screct.widget.CommonDialog;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class HomeFragment extends BaseFragment implements UserCenterView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.bannerView)
    MZBannerView bannerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.recycler_view_doclist)
    RecyclerView recyclerViewDoclist;
    @BindView(R.id.iv_bottom_img)
    ImageView ivBottomImg;
    /**
     * Assigned in onCreateView; it must be set before initListener or onRefresh call getHomeInfo.
     */
    UserCenterPresenter presenter;

    /**
     * Set from each successful home-info result; setupBanner and loadBottomImage read it, so they
     * run only after it has been checked for null.
     */
    HomeInfoDataBean homeInfo;
    /**
     * Most recently shown dialog; each show replaces it, and the dialog listeners dismiss through
     * this field, so it is assigned before the dialog is shown.
     */
    CommonDialog dialog;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Four copies of the theme colour, so the refresh spinner keeps one colour through its
        // whole animation cycle.
        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swiperefresh.setOnRefreshListener(this);
        // Added once here: setupExpertList runs on every refresh, and decorations add up.
        recyclerViewDoclist.addItemDecoration(new SpacingItemDecoration(5, 0));
    }

    @Override
    public void initListener() {
        super.initListener();
        // Initial load of the home page; the result comes back through onPresenterResult with id
        // 138.
        presenter.getHomeInfo(activity);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Dispatch for every click wired by HomeFragment_ViewBinding, keyed on the clicked view's id.
     * Five ids share the go-live dialog. The list entries start MineEntranceActivity with a bundle
     * whose KEY_ENTRANCE_TYPE int is the entrance type's id, and lin_gift opens the gift dialog.
     * An id with no case falls through the switch and does nothing.
     */
    public void onClicks(View view) {
        // Declared once for the whole switch because each case block creates its own bundle.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_go_live:
            case R.id.lin_law_help:
            case R.id.lin_doctor:
            case R.id.iv_go_say:
            case R.id.iv_go_worker: {
                showGoLiveDialog();
                break;
            }
            case R.id.tv_voice_list: {
                bundle = new Bundle();
                MineEntranceType entranceType = MineEntranceType.VOICE_KIST;
                bundle.putInt("KEY_ENTRANCE_TYPE", entranceType.getTypeId());
                MineEntranceActivity.start(getActivity(), bundle);
                break;
            }
            case R.id.tv_history_list: {
                // Same key as the voice-list case; only the entrance type differs.
                bundle = new Bundle();
                MineEntranceType entranceType = MineEntranceType.VIDEO_KIST;
                bundle.putInt("KEY_ENTRANCE_TYPE", entranceType.getTypeId());
                MineEntranceActivity.start(getActivity(), bundle);
                break;
            }
            case R.id.lin_news: {
                bundle = new Bundle();
                MineEntranceType entranceType = MineEntranceType.VOICE_KIST;
                bundle.putInt("KEY_ENTRANCE_TYPE", entranceType.getTypeId());
                MineEntranceActivity.start(getActivity(), bundle);
                break;
            }
            case R.id.lin_gift: {
                showGiftDialog();
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before anything that touches bannerView, swiperefresh,
        // recyclerViewDoclist or ivBottomImg, since these fields stay null until
        // HomeFragment_ViewBinding fills them and attaches the click listeners.
        ButterKnife.bind(this, view);
        // The presenter reports back to this fragment through onPresenterResult.
        presenter = new StorePresenter(this);
        initAll();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause. onStart and setupBanner call bannerView.start().
        bannerView.pause();
    }

    @Override
    public void onPresenterResult(int id, int ret, Bundle params) {
        super.onPresenterResult(id, ret, params);
        // Stops the spinner for every result, successful or not, so a failed refresh does not
        // leave it spinning.
        swiperefresh.setRefreshing(false);
        switch (id) {
            // home page info request
            case 138: {
                // Only ret 0 with the bean stored under StorePresenter.BUNDLE_KEY updates the page. Any
                // other result keeps the current content.
                if (ret == 0 && params != null && params.containsKey(StorePresenter.BUNDLE_KEY)) {
                    // A present key can still map to null, so the bean is null-checked before any
                    // of it is used.
                    homeInfo = (HomeInfoDataBean) params.getSerializable(StorePresenter.BUNDLE_KEY);
                    if (homeInfo != null) {
                        // Each step skips its own part when that data is missing, so a partial
                        // result keeps whatever banner, image or list was already shown.
                        setupBanner();
                        loadBottomImage();
                        setupExpertList(homeInfo.getSoulExperts());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the initial request, and onPresenterResult clears the spinner
        // when the result arrives.
        presenter.getHomeInfo(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another activity, so the banner resumes
        // scrolling after a pause.
        bannerView.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * One holder per banner page, created by BannerCreator. createView runs before onBind and
     * keeps the page's ImageView for it.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            bannerImage = inflate.findViewById(R.id.banner_image);
            return inflate;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            // Uses the fragment's activity as the Glide context; the image is cropped to fill,
            // shows the theme colour until it loads, and is cached on disk in both original and
            // transformed form.
            Glide.with(activity).load(url).centerCrop().placeholder(R.color.them_color).diskCacheStrategy(DiskCacheStrategy.ALL).into(bannerImage);
        }
    }

    /**
     * The page indicator is hidden even when the list is null, and a null list leaves the current
     * pages in place. Otherwise it sets a 5000 ms delay between pages and a new click listener and
     * creator, then replaces the pages and starts auto-scroll.
     */
    private void setupBanner() {
        bannerView.setIndicatorVisible(false);
        List<String> bannerList = homeInfo.getBannerList();
        if (bannerList == null) return;

        bannerView.setDelayedTime(5000);
        bannerView.setBannerPageClickListener(new BannerPageClickListener(this));
        bannerView.setPages(bannerList, new BannerCreator(this));
        bannerView.start();
    }

    /**
     * An empty or null URL leaves the bottom image unchanged.
     */
    private void loadBottomImage() {
        String bottomImg = homeInfo.getBottomImg();
        if (!TextUtils.isEmpty(bottomImg)) {
            // The corner radius is the dp5 dimension converted to pixels, and the int cast drops
            // any fraction, e.g. 5dp at 2.75x density gives 13.75, which becomes 13 px.
            RequestOptions rounded = RequestOptions.bitmapTransform(new RoundedCorners((int) activity.getResources().getDimension(R.dimen.dp5)));
            Glide.with(activity).load(bottomImg).centerCrop().placeholder(R.color.them_color).diskCacheStrategy(DiskCacheStrategy.ALL).apply(rounded).into(ivBottomImg);
        }
    }

    /**
     * Builds a new horizontal layout manager and adapter on each successful load, so the list is
     * replaced rather than updated; a null list keeps the current one.
     */
    private void setupExpertList(List<HomeInfoDataBean.SoulExpertsBean> soulExperts) {
        if (soulExperts == null) return;

        LinearLayoutManager llm = new LinearLayoutManager(this.getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        InfoListAdapter adapter = new InfoListAdapter(activity, soulExperts);
        recyclerViewDoclist.setLayoutManager(llm);
        recyclerViewDoclist.setAdapter(adapter);
        // Scrolling of this list is not passed on to a nested-scrolling parent.
        recyclerViewDoclist.setNestedScrollingEnabled(false);

        // A tap on an expert opens a one-to-one chat through ExpertClickListener.
        adapter.setListener(new ExpertClickListener(this));
    }

    /**
     * Each call builds a new CommonDialog and stores it in dialog before showing it, so
     * GiftDialogListener dismisses this one.
     */
    private void showGiftDialog() {
        dialog = new CommonDialog(activity, new GiftDialogListener(this));
        dialog.showWithLayout(R.layout.dialog_gift_new);
    }

    /**
     * Same pattern as the gift dialog, with GoLiveDialogListener handling the buttons.
     */
    private void showGoLiveDialog() {
        dialog = new CommonDialog(activity, new GoLiveDialogListener(this));
        dialog.showWithLayout(R.layout.dialog_go_live_new);
    }
}
