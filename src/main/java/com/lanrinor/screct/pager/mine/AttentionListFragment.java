/*
 * Shows the records of an AttentionListEntity, fetched with the presenter's getMyAttention call,
 * in a vertical RecyclerView. onCreateView inflates the list layout, binds titleBar and
 * recyclerView and creates the StorePresenter, and onViewCreated then hands over to initAll.
 * initListener sends the one request, and the reply comes back through onPresenterResult. That
 * method copies the records into a new list and rebuilds the adapter, so each accepted reply
 * replaces the list outright.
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
import com.lanrinor.screct.adapter.AttentionListAdapter;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.bean.AttentionListEntity;
import com.lanrinor.screct.contract.UserCenterPresenter;
import com.lanrinor.screct.contract.UserCenterView;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AttentionListFragment extends BaseFragment implements UserCenterView {
    TitleBar titleBar;
    RecyclerView recyclerView;
    UserCenterPresenter presenter;
    List<AttentionListEntity.RecordsBean> records;
    AttentionListAdapter adapter;
    /**
     * page and pageSize are never changed in this class, so every request asks for page 0 with a
     * size of 100.
     */
    int page = 0;
    int pageSize = 100;

    public static AttentionListFragment newInstance() {
        Bundle args = new Bundle();
        AttentionListFragment fragment = new AttentionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new AttentionListAdapter(activity, records);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarListener(new AttentionListTitleBarListener(this));
        titleBar.setTitle("\u5173\u6ce8\u5217\u8868");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the title_bar and recycler_view ids that the binding requires.
        // bind runs before any field use, and the presenter is set here so that initListener finds
        // it ready.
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
        // This is the only place the list is requested; the answer arrives in onPresenterResult
        // under code 147.
        presenter.getMyAttention(activity, page, pageSize);
    }

    @Override
    public void onPresenterResult(int what, int result, Bundle data) {
        super.onPresenterResult(what, result, data);
        // Only result 0 with request code 147 and a payload under StorePresenter.BUNDLE_KEY is handled.
        // Anything else leaves the current list untouched.
        if (result == 0) {
            if (what == 147 && data != null && data.containsKey(StorePresenter.BUNDLE_KEY)) {
                AttentionListEntity entity = (AttentionListEntity) data.getSerializable(StorePresenter.BUNDLE_KEY);
                if (entity != null) {
                    // A fresh list is made for each reply, so a list of 5 followed by a reply of 3
                    // records shows 3, not 8.
                    records = new ArrayList<>();
                    records.addAll(entity.getRecords());
                    setupRecyclerView();
                }
            }
        }
    }
}
