/*
 * Shows attention records in a RecyclerView, one row per record, all with the same row layout.
 * onCreateViewHolder inflates a row, and ItemHolder binds its views. onBindViewHolder then fills
 * those views from the record at that position and loads the avatar through Glide. The adapter
 * holds the caller's list by reference, so that list's size drives getItemCount. A change to the
 * list appears on screen only after the adapter is notified.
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
import com.lanrinor.screct.bean.AttentionListEntity;

import java.util.ArrayList;
import java.util.List;

public class AttentionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Holds the caller's own list, so position i here is element i of that list.
     */
    private List<AttentionListEntity.RecordsBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    AttentionListAdapter.AttentionItemClickListener listener;


    public AttentionListAdapter(Context context, List<AttentionListEntity.RecordsBean> items) {

        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, so onCreateViewHolder ignores viewType.
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // RecyclerView passes a position within 0..getItemCount()-1 for the current list.
        AttentionListEntity.RecordsBean item = this.items.get(position);
        ItemHolder view_holder = ((ItemHolder) holder);

        // A null or empty image URL skips the load;
        // the row's old picture is cleared for the default head.
        if (!TextUtils.isEmpty(item.getImg())) {
            // The placeholder head stays up while the image loads. DiskCacheStrategy.ALL keeps
            // both the fetched data and the decoded result on disk.
            Glide.with(context).load(item.getImg()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.icon_user_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(view_holder.ivUserPhoto);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an old request
            // cannot later overwrite the default head.
            Glide.with(context).clear(view_holder.ivUserPhoto);
            view_holder.ivUserPhoto.setImageResource(R.mipmap.icon_user_head);
        }
        // Rows are recycled, so the time text is reset and the mark view hidden on every bind
        // instead of keeping values from a former item.
        view_holder.tvTime.setText("");
        view_holder.tvMarkEd.setVisibility(View.GONE);
        view_holder.tvUserName.setText(item.getUserName());

        // A new listener on each bind ties the mark view to this row's item and replaces the one
        // left from the item the row showed before.
        view_holder.tvMarkEd.setOnClickListener(new AttentionMarkClickListener(this, item));

    }

    @Override
    public void onClick(View v) {

        if (this.listener != null) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        View view = this.inflater.inflate(R.layout.layout_black_item, parent, false);
        return new AttentionListAdapter.ItemHolder(view);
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
            // Fills the four view fields from itemView by id; they stay null until this returns.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface AttentionItemClickListener {
        void onItemClick(AttentionListEntity.RecordsBean recordsBean);
    }
}
