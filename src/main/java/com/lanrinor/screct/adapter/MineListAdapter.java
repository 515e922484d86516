/*
 * Adapter for the mine tab list: onCreateViewHolder inflates layout_mine_item and keeps its two
 * views in ItemHolder, onBindViewHolder fills them from the MineItemBean at that position and
 * attaches a click handler, and getItemCount follows the caller's list. The listener comes
 * separately through setOnItemClickListener and may stay null.
 */
package com.lanrinor.screct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.screct.R;
import com.lanrinor.screct.bean.MineItemBean;

import java.util.List;

/**
 * The mine tab's rows: an icon and a name each; a tap on a row hands its item to the listener.
 */
public class MineListAdapter extends RecyclerView.Adapter<MineListAdapter.ItemHolder> {

    /**
     * The caller's list itself, not a copy; after changing it the caller has to notify the adapter
     * before the rows change.
     */
    private final List<MineItemBean> items;
    private final LayoutInflater inflater;
    private OnMineItemSelectedListener listener;

    public MineListAdapter(Context context, List<MineItemBean> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnMineItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.layout_mine_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MineItemBean item = items.get(position);
        holder.ivMineIcon.setImageResource(item.getMineIconRes());
        holder.tvMineName.setText(item.getMineNameRes());
        // A new lambda per bind captures this row's item; the listener field is read when tapped,
        // so taps before setOnItemClickListener do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView ivMineIcon;
        final TextView tvMineName;

        ItemHolder(View itemView) {
            super(itemView);
            ivMineIcon = itemView.findViewById(R.id.iv_mine_icon);
            tvMineName = itemView.findViewById(R.id.tv_mine_name);
        }
    }

    public interface OnMineItemSelectedListener {
        void onItemClick(MineItemBean bean);
    }
}
