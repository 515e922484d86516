/*
 * Shows the MyLaBlackEntity records returned by the presenter's getMyLaBlack call in a vertical
 * RecyclerView. onCreateView inflates the list layout, binds the title bar and list and creates
 * the StorePresenter, and onViewCreated then calls initAll. initListener issues the request, and
 * onPresenterResult takes the reply with code 145. It copies the records into a new list and
 * builds a new adapter over them.
 */
package com.lanrinor.screct.pager.mine;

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
import com.lanrinor.screct.adapter.BlackListAdapter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.MyLaBlackEntity;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单 列表
 */
public class BlackUserFragment extends BaseFragment implements UserCenterView {
    TitleBar titleBar;
    RecyclerView recyclerView;
    UserCenterPresenter presenter;
    List<MyLaBlackEntity.RecordsBean> records;
    BlackListAdapter adapter;
    /**
     * page and pageSize stay fixed at 0 and 100 because nothing here changes them, so the same
     * single page is requested each time.
     */
    int page = 0;
    int pageSize = 100;

    public static BlackUserFragment newInstance() {
        Bundle args = new Bundle();
        BlackUserFragment fragment = new BlackUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new BlackListAdapter(activity, records);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarListener(new BlackUserTitleBarListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills titleBar and recyclerView, so it has to run before initData
        // touches the title bar. The presenter is created here so initListener can use it.
        View view = inflater.inflate(R.layout.fragment_balck_us, container, false);
        ButterKnife.bind(this, view);
        presenter = new StorePresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAll();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        lazyLoad();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The single list request; its reply is recognised in onPresenterResult by code 145.
        presenter.getMyLaBlack(activity, page, pageSize);
    }

    @Override
    public void onPresenterResult(int what, int result, Bundle data) {
        super.onPresenterResult(what, result, data);
        // Only result 0 with request code 145 and a payload under StorePresenter.BUNDLE_KEY is handled.
        // Other results leave the shown list as it was.
        if (result == 0) {
            if (what == 145 && data != null && data.containsKey(StorePresenter.BUNDLE_KEY)) {
                MyLaBlackEntity entity = (MyLaBlackEntity) data.getSerializable(StorePresenter.BUNDLE_KEY);
                if (entity != null) {
                    // Replacing the list instead of appending means a reply of 2 records after one
                    // of 6 leaves 2 rows.
                    records = new ArrayList<>();
                    records.addAll(entity.getRecords());
                    setupRecyclerView();
                }
            }
        }
    }
}
