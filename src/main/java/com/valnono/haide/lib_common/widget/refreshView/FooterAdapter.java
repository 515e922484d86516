/*
 * Wraps an inner RecyclerView adapter and adds one footer row after its items. The footer row
 * shows the LoadingMoreFooter view given at construction. Item count, ids, view types, binding and
 * holder creation for earlier positions are all passed on to the inner adapter. When attached, the
 * adapter also makes the footer fill a whole row in grid and staggered-grid layouts.
 */
package com.valnono.haide.lib_common.widget.refreshView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the footer row; if the inner adapter also returns -1 for an item, that item is
     * created as a footer instead.
     */
    private static final int FOOTER = -1;
    private static final int DEFAULT = 0;
    AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemLongClickListener onItemLongClickListener;
    private RefreshRecyclerView refreshRecyclerView;
    private RecyclerView.Adapter adapter;
    private LoadingMoreFooter loadingMoreFooter;

    public FooterAdapter(RefreshRecyclerView refreshRecyclerView,LoadingMoreFooter loadingMoreFooter, RecyclerView.Adapter adapter) {
        this.refreshRecyclerView = refreshRecyclerView;
        this.adapter = adapter;
        this.loadingMoreFooter = loadingMoreFooter;
    }

    @Override
    public int getItemCount() {
        if (null != adapter) {
            // One extra slot for the footer, so 5 inner items give a count of 6 and put the footer
            // at position 5.
            return adapter.getItemCount() + 1;
        } else {
            // With no inner adapter, the list holds only the footer.
            return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // The footer position and any out-of-range position get -1 rather than an inner id.
        if (null != adapter && position >= 0 && position < adapter.getItemCount()) {
            return adapter.getItemId(position);
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position))
            return FOOTER;
        if (adapter != null && position < adapter.getItemCount()) {
            return adapter.getItemViewType(position);
        }
        return DEFAULT;
    }

    public boolean isFooter(int position) {
        // True only for the last position: with a count of 6, only position 5 matches.
        return position < getItemCount() && position >= getItemCount() - 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // The existing lookup is saved before it is replaced, so non-footer rows keep their
            // previous span sizes.
            final GridLayoutManager.SpanSizeLookup originLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Rows of the footer type and of view type -2 take every span, so with a span
                    // count of 3 the footer gets 3.
                    if (getItemViewType(position) == FOOTER || getItemViewType(position) == -2)
                        return gridManager.getSpanCount();
                    else if (originLookup != null)
                        return originLookup.getSpanSize(position);
                    // With no earlier lookup to defer to, each other row takes one span.
                    return 1;
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer position is skipped because its view needs no binding. With no inner adapter,
        // nothing is bound.
        if (null != adapter && position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (FOOTER == viewType) {
            // Wraps the same footer view instance passed to the constructor rather than inflating
            // a new one.
            return new SimpleViewHolder(loadingMoreFooter);
        } else {
            // With no inner adapter, only the footer position exists, so in that case this branch
            // is only reached if a non-footer type is requested.
            return adapter.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Staggered grids use no span lookup, so the footer's full span is set here through the layout
     * params of each holder as it attaches.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

        //瀑布流footer占满一行
        if (null != layoutParams && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams
                && isFooter(holder.getLayoutPosition())) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    //自定义一个SimpleViewHolder
    private class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

}
