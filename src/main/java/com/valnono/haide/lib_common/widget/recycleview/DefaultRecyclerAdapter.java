/*
 * An abstract RecyclerView adapter that a subclass fills in through convertEmpty,
 * convertHeaderItem, convertItem and, optionally, convertFooterItem. A LayoutBuilder supplies the
 * layout ids and the header and footer counts. getItemViewType turns a position into one of four
 * view types, onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder
 * dispatches on the holder's class. Content rows get this adapter as their click listener and pass
 * the data index, worked out from the position stored in the view tag, to the OnItemClickListener.
 */
package com.valnono.haide.lib_common.widget.recycleview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnono.haide.lib_common.R;
import com.valnono.haide.lib_common.util.ListUtil;

import java.util.List;

/**
 * Lays out the header rows, then one row per data item, then the footer rows. An empty list shows
 * a single placeholder row instead, when the builder asks for one.
 */
public abstract class DefaultRecyclerAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The four view types returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int ITEM_TYPE_DEFAULT = 0x00050;
    public static final int ITEM_TYPE_HEADER = 0x00051;
    public static final int ITEM_TYPE_CONTENT = 0x00052;
    public static final int ITEM_TYPE_FOOTER = 0x00053;

    private List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Never null after construction: a null builder is replaced by one with default settings.
     */
    private LayoutBuilder mBuilder;

    public DefaultRecyclerAdapter(List<T> datas, LayoutBuilder builder) {
        mDatas = datas;
        if (builder == null) {
            mBuilder = new LayoutBuilder();
        } else {
            mBuilder = builder;
        }
    }

    public int getContentItemCount() {
        // A null list counts as zero content rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public abstract void convertEmpty(EmptyListViewHolder holder);

    public abstract void convertHeaderItem(HeaderRecyclerViewHolder holder, int position);

    public abstract void convertItem(CommonRecyclerViewHolder holder, int position, T item);

    /**
     * Optional hook; footers stay as inflated unless a subclass overrides it.
     */
    public void convertFooterItem(FooterRecyclerViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // An empty list counts as one row, the placeholder, unless the builder turned it off.
        // Headers and footers are not counted then.
        if (ListUtil.isListNull(mDatas) && mBuilder.isbNeedDefaultLayout()) {
            return 1;
        } else {
            return mBuilder.getHeaderCount() + mBuilder.getFooterCount() + getContentItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footers follow the content. With 2 headers, 5 items and 2 footers they start at
        // 5 + 2 = 7, the last two of 9 rows.
        int count = getContentItemCount();
        // This must agree with getItemCount: in placeholder mode, the single row at position 0
        // gets the default type.
        if (ListUtil.isListNull(mDatas) && mBuilder.isbNeedDefaultLayout()) {
            return ITEM_TYPE_DEFAULT;
        } else if (mBuilder.getHeaderCount() != 0 && position < mBuilder.getHeaderCount()) {
            return ITEM_TYPE_HEADER;
        } else if (mBuilder.getFooterCount() != 0 && position >= (count + mBuilder.getHeaderCount())) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_CONTENT;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null, and null is returned, when the layout id for that view type is still -1.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_DEFAULT) {
            View v = null;
            v = LayoutInflater.from(parent.getContext()).inflate(mBuilder.getDefaultLayout(), parent, false);
            return new EmptyListViewHolder(v);
        } else if (viewType == ITEM_TYPE_HEADER) {
            if (mBuilder.getHeaderLayout() != -1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(mBuilder.getHeaderLayout(), parent, false);
                return new HeaderRecyclerViewHolder(v);
            }
        } else if (viewType == ITEM_TYPE_CONTENT) {
            if (mBuilder.getContentLayout() != -1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(mBuilder.getContentLayout(), parent, false);
                // Only content rows are made clickable through this adapter; header, footer and
                // placeholder rows get no listener here.
                v.setOnClickListener(this);
                return new CommonRecyclerViewHolder(v);
            }
        } else if (viewType == ITEM_TYPE_FOOTER) {
            if (mBuilder.getFooterLayout() != -1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(mBuilder.getFooterLayout(), parent, false);
                return new FooterRecyclerViewHolder(v);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type; each holder class matches
        // exactly one view type from onCreateViewHolder.
        if (holder instanceof EmptyListViewHolder) {
            EmptyListViewHolder emptyListViewHolder = (EmptyListViewHolder) holder;
            convertEmpty(emptyListViewHolder);
        } else if (holder instanceof HeaderRecyclerViewHolder) {
            HeaderRecyclerViewHolder headerRecyclerViewHolder = (HeaderRecyclerViewHolder) holder;
            convertHeaderItem(headerRecyclerViewHolder, position);
        } else if (holder instanceof CommonRecyclerViewHolder) {
            CommonRecyclerViewHolder commonRecyclerViewHolder = (CommonRecyclerViewHolder) holder;
            // Stores the adapter position for onClick, which subtracts the header count to get
            // the data index; also when the listener is set later.
            commonRecyclerViewHolder.itemView.setTag(position);
            // The data index is the position minus the header count: with 2 headers, position 2
            // binds item 0.
            convertItem(commonRecyclerViewHolder, position, mDatas.get(position - mBuilder.getHeaderCount()));
        } else if (holder instanceof FooterRecyclerViewHolder) {
            FooterRecyclerViewHolder footerRecyclerViewHolder = (FooterRecyclerViewHolder) holder;
            // Headers and footers receive the raw adapter position, not an index within their own
            // block.
            convertFooterItem(footerRecyclerViewHolder, position);
        }
    }

    public void setDatas(List<T> d) {
        // Only swaps the reference; no notify call is made here.
        mDatas = d;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // With 2 headers, a click on position 3 reports data index 1. The tag is the Integer
            // stored by onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag() - mBuilder.getHeaderCount());
        }
    }


    /**
     * The adapter keeps this builder and reads it on each count, type and inflate call rather than
     * copying its values.
     */
    public static class LayoutBuilder {
        /**
         * -1 marks a layout as not set; onCreateViewHolder then returns null for that view type.
         */
        private int mHeaderLayout = -1;
        private int mContentLayout = -1;
        private int mFooterLayout = -1;
        /**
         * Placeholder layout, inflated when the list is empty and bNeedDefaultLayout is true.
         */
        private int mDefaultLayout = R.layout.layout_common_empty_list_page;
        private int mHeaderCount = 0;
        private int mFooterCount = 0;
        private boolean bNeedDefaultLayout = true;

        public int getContentLayout() {
            return mContentLayout;
        }

        public int getDefaultLayout() {
            return mDefaultLayout;
        }

        public int getFooterCount() {
            return mFooterCount;
        }

        public int getFooterLayout() {
            return mFooterLayout;
        }

        public int getHeaderCount() {
            return mHeaderCount;
        }

        public int getHeaderLayout() {
            return mHeaderLayout;
        }

        public boolean isbNeedDefaultLayout() {
            return bNeedDefaultLayout;
        }

        public LayoutBuilder setContentLayout(int contentLayout) {
            mContentLayout = contentLayout;
            return this;
        }


        public LayoutBuilder setDefaultLayout(int defaultLayout) {
            mDefaultLayout = defaultLayout;
            return this;
        }

        public LayoutBuilder setFooterCount(int footerCount) {
            mFooterCount = footerCount;
            return this;
        }

        public LayoutBuilder setFooterLayout(int footerLayout) {
            mFooterLayout = footerLayout;
            return this;
        }

        public LayoutBuilder setHeaderCount(int headerCount) {
            mHeaderCount = headerCount;
            return this;
        }

        public LayoutBuilder setHeaderLayout(int headerLayout) {
            mHeaderLayout = headerLayout;
            return this;
        }

        /**
         * With false, an empty list shows only the header and footer rows.
         */
        public LayoutBuilder setbNeedDefaultLayout(boolean bNeedDefaultLayout) {
            this.bNeedDefaultLayout = bNeedDefaultLayout;
            return this;
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the index into the data list, already corrected for the header rows.
         */
        void onItemClick(View view, int position);
    }

}
