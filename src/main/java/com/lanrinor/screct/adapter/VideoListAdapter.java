/*
 * Adapter for a list of LiveInfoEntity records: each bind sets the title, loads the cover through
 * Glide or falls back to the theme color, and attaches a VideoEntryClickListener carrying that
 * record. The list is the caller's own, and getItemCount follows it.
 */
package com.lanrinor.screct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrinor.screct.R;
import com.lanrinor.screct.bean.LiveInfoEntity;

import java.util.List;

/**
 * Rows of live or voice records: cover image and title. A tap hands the record to the listener.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ItemHolder> {

    private final List<LiveInfoEntity.RecordsBean> items;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Package-private so VideoEntryClickListener can read it; null until setOnItemClickListener is
     * called, and taps then do nothing.
     */
    OnVideoItemSelectedListener listener;

    public VideoListAdapter(Context context, List<LiveInfoEntity.RecordsBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnVideoItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.item_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        LiveInfoEntity.RecordsBean item = items.get(position);
        holder.tvTitle.setText(item.getTitle());
        // A null or empty image URL skips Glide and shows the theme color directly.
        if (!TextUtils.isEmpty(item.getImg())) {
            Glide.with(context).load(item.getImg()).centerCrop().placeholder(R.color.them_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImg);
        } else {
            // Cancels any load still aimed at this recycled view, so an earlier row's cover cannot
            // land on a row without one after the color is set.
            Glide.with(context).clear(holder.ivImg);
            holder.ivImg.setImageResource(R.color.them_color);
        }
        // A fresh listener on every bind, since a recycled holder may now show a different record
        // than before.
        holder.itemView.setOnClickListener(new VideoEntryClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvTitle;

        ItemHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_video_img);
            tvTitle = itemView.findViewById(R.id.tv_video_title);
        }
    }

    public interface OnVideoItemSelectedListener {
        void onItemClick(LiveInfoEntity.RecordsBean data);
    }
}
