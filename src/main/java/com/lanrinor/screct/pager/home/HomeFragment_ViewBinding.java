/*
 * Wires HomeFragment to its layout. The constructor looks up four view fields by id and attaches a
 * separate debounced click listener to ten views, each of which forwards to HomeFragment.onClicks,
 * and unbind undoes all of it. ButterKnife.bind in onCreateView finds this class by the target
 * class name plus _ViewBinding and calls the constructor with the inflated root. The listener
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.lanrinor.screct.pager.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the binding has already been released.
     */
    private HomeFragment target;

    private View goLiveView;
    private View historyListView;
    private View voiceListView;
    private View messageView;
    private View giftView;
    private View doctorView;
    private View newsView;
    private View lawHelpView;
    private View goSayView;
    private View goWorkerView;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
     * the wrong type; the quoted text names the field or method in that error.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", MZBannerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.recyclerViewDoclist = Utils.findRequiredViewAsType(source, R.id.recycler_view_doclist, "field 'recyclerViewDoclist'", RecyclerView.class);
        target.ivBottomImg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_img, "field 'ivBottomImg'", ImageView.class);
        // Reused for each lookup; the per-view field keeps each reference.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_go_live, "method 'onClicks'");
        goLiveView = view;
        view.setOnClickListener(new GoLiveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_history_list, "method 'onClicks'");
        historyListView = view;
        view.setOnClickListener(new HistoryListClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_voice_list, "method 'onClicks'");
        voiceListView = view;
        view.setOnClickListener(new VoiceListClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClicks'");
        messageView = view;
        view.setOnClickListener(new MessageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lin_gift, "method 'onClicks'");
        giftView = view;
        view.setOnClickListener(new GiftClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lin_doctor, "method 'onClicks'");
        doctorView = view;
        view.setOnClickListener(new DoctorClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lin_news, "method 'onClicks'");
        newsView = view;
        view.setOnClickListener(new NewsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lin_law_help, "method 'onClicks'");
        lawHelpView = view;
        view.setOnClickListener(new LawHelpClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_go_say, "method 'onClicks'");
        goSayView = view;
        view.setOnClickListener(new GoSayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_go_worker, "method 'onClicks'");
        goWorkerView = view;
        view.setOnClickListener(new GoWorkerClickListener(this, target));
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind fails at once, and target is nulled before the rest so the binding reads
        // as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the destroyed view tree; code
        // that reads them after unbind sees null.
        target.bannerView = null;
        target.swiperefresh = null;
        target.recyclerViewDoclist = null;
        target.ivBottomImg = null;

        // Detaching each listener breaks the link from the view back to the listener, this binding
        // and the fragment.
        goLiveView.setOnClickListener(null);
        goLiveView = null;
        historyListView.setOnClickListener(null);
        historyListView = null;
        voiceListView.setOnClickListener(null);
        voiceListView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        doctorView.setOnClickListener(null);
        doctorView = null;
        newsView.setOnClickListener(null);
        newsView = null;
        lawHelpView.setOnClickListener(null);
        lawHelpView = null;
        goSayView.setOnClickListener(null);
        goSayView = null;
        goWorkerView.setOnClickListener(null);
        goWorkerView = null;
    }
}
