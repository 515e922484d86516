/*
 * Presents fan records in a RecyclerView, one row per record, using a single row layout.
 * onCreateViewHolder inflates each row, and ItemHolder binds its views. onBindViewHolder fills the
 * row from the record at that position, with the avatar loaded by Glide. The constructor's list is
 * held by reference, and its size is what getItemCount returns. Changes to it show after the
 * adapter is notified.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lanrinor.screct.R;
import com.lanrinor.screct.bean.FansListEntity;

import java.util.ArrayList;
import java.util.List;

public class FanskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Overwritten by the constructor with the caller's list; element i is shown in row i.
     */
    private List<FansListEntity.RecordsBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    FanskListAdapter.FansItemClickListener listener;


    public FanskListAdapter(Context context, List<FansListEntity.RecordsBean> items) {

        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getItemViewType(int position) {
        // One view type for every row; onCreateViewHolder never branches on it.
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // RecyclerView supplies a position between 0 and getItemCount()-1 for the current list.
        FansListEntity.RecordsBean item = this.items.get(position);
        ItemHolder view_holder = ((ItemHolder) holder);

        // No load is made for a null or empty image URL;
        // the row's old picture is cleared for the default head.
        if (!TextUtils.isEmpty(item.getImg())) {
            // The placeholder head covers the load. DiskCacheStrategy.ALL stores both the
            // downloaded data and the decoded result on disk.
            Glide.with(context).load(item.getImg()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.icon_user_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(view_holder.ivUserPhoto);
        } else {
            // Stops any pending load on this reused view, so it cannot replace the default head
            // after the fact.
            Glide.with(context).clear(view_holder.ivUserPhoto);
            view_holder.ivUserPhoto.setImageResource(R.mipmap.icon_user_head);
        }
        // On recycled rows the time text and the mark view's visibility would otherwise carry over
        // from an earlier item, so both are reset here.
        view_holder.tvTime.setText("");
        view_holder.tvMarkEd.setVisibility(View.GONE);
        view_holder.tvUserName.setText(item.getUserName());

        // Each bind builds a new listener holding this row's item, replacing the listener from the
        // row's previous item.
        view_holder.tvMarkEd.setOnClickListener(new FansMarkClickListener(this, item));

    }

    @Override
    public void onClick(View v) {

        if (this.listener != null) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: the parent supplies layout params only, and RecyclerView adds the
        // row.
        View view = this.inflater.inflate(R.layout.layout_black_item, parent, false);
        return new FanskListAdapter.ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivUserPhoto;
        TextView tvUserName;
        TextView tvTime;
        TextView tvMarkEd;

        public ItemHolder(View itemView) {
            super(itemView);
            // Sets the four view fields from itemView by id; until then they are null.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface FansItemClickListener {
        void onItemClick(FansListEntity.RecordsBean recordsBean);
    }
}
