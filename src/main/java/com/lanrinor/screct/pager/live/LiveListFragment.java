/*
 * Shows the live list. Once the view exists it asks StorePresenter for one page of records. When
 * the presenter answers with event 141 and a success code, it copies the records into liveList and
 * builds a vertical RecyclerView around them. Tapping an item opens LiveActivity with that record,
 * and the back button goes through LiveListTitleListener.
 */
package com.lanrinor.screct.pager.live;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lanrinor.screct.R;
import com.lanrinor.screct.account.StorePresenter;
import com.lanrinor.screct.adapter.VideoListAdapter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.LiveInfoEntity;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表
 */

public class LiveListFragment extends BaseFragment implements UserCenterView{
    /**
     * Fixed request paging: only the first page, with page size 100, is asked for, and nothing
     * here changes these values.
     */
    int pageNum = 0;
    int pageSize = 100;
    List<LiveInfoEntity.RecordsBean> liveList;//用来存放待展示的直播列表

    VideoListAdapter adapter;
    UserCenterPresenter presenter;

    TitleBar titleBar;
    RecyclerView recyclerView;


    public static LiveListFragment newInstance() {
        Bundle args = new Bundle();
        LiveListFragment fragment = new LiveListFragment();
        fragment.setArguments(args);
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        ButterKnife.bind(this, view);
        // The presenter is created here, before onViewCreated calls initAll, so it is ready when
        // the list request is sent.
        presenter = new StorePresenter(this);
        return view;
    }

    @Override
    public void initListener() {
        super.initListener();
        //直播列表
        presenter.getLiveList(context, pageNum, pageSize, "", "1", "2");
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarListener(new LiveListTitleListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAll();
    }

    @Override
    public void onPresenterResult(int eventCode, int code, Bundle event) {
        super.onPresenterResult(eventCode, code, event);
        // The current list stays on screen when a result has a non-zero code, another event code,
        // a missing key or a null entity.
        if (code == 0) {
            switch (eventCode){
                case 141:
                    if(event != null && event.containsKey(StorePresenter.BUNDLE_KEY)){
                        LiveInfoEntity entity = (LiveInfoEntity) event.getSerializable(StorePresenter.BUNDLE_KEY);
                        if(entity != null){
                            // Each successful result replaces the list with a fresh copy; for
                            // example, an entity holding 3 records yields a 3-item list and a
                            // newly built adapter.
                            liveList = new ArrayList<>();
                            liveList.addAll(entity.getRecords());
                            setupRecycler();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @SuppressLint("WrongConstant")
    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new VideoListAdapter(context, liveList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new LiveListItemClickListener(this));
    }


}
