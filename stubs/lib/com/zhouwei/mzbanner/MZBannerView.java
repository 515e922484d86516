package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

/**
 * Stands in for MZBanner's MZBannerView (com.zhouwei.mzbanner): a swipeable banner whose pages
 * are made by a holder factory (setPages), turned to the next page every setDelayedTime ms while
 * started (start()) until paused (pause()), with a page click listener.
 */
public class MZBannerView extends FrameLayout {
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                // Wraps from the last page back to the first with a visible scroll across all
                // pages; MZBannerView loops on by default, so it never scrolls back.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, delayedTime);
        }
    };
    private int delayedTime = 3000;
    private boolean started;
    private boolean indicatorVisible = true;
    private BannerPageClickListener pageClickListener;

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain full-width pager in this stub, without the side-peeking card effect that
        // MZBannerView shows by default.
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setIndicatorVisible(boolean visible) {
        // Only stored: this stub draws no indicator dots, while MZBannerView shows them when this
        // is true.
        indicatorVisible = visible;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    /** Shows pages, one per item, each made by a holder from the factory. */
    public <T> void setPages(List<T> items, MZHolderCreator<? extends MZViewHolder<T>> factory) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder<T> holder = factory.createViewHolder();
                View page = holder.createView(getContext());
                holder.onBind(getContext(), position, items.get(position));
                page.setOnClickListener(v -> {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(v, position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Starts turning the pages. */
    public void start() {
        handler.removeCallbacks(turn);
        started = true;
        handler.postDelayed(turn, delayedTime);
    }

    /** Stops turning the pages. */
    public void pause() {
        started = false;
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    /** Stands in for MZBannerView's page click listener. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
