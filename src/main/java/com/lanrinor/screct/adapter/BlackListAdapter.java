/*
 * Lists block-list records in a RecyclerView with a single row layout. Rows are inflated in
 * onCreateViewHolder, and ItemHolder binds their views. onBindViewHolder copies the record at each
 * position into the row and loads its avatar with Glide. The list passed to the constructor is
 * kept by reference, so getItemCount follows its size. Edits to it become visible once the adapter
 * is notified.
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
import com.lanrinor.screct.bean.MyLaBlackEntity;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The constructor replaces this with the caller's list, so row i shows element i of that list.
     */
    private List<MyLaBlackEntity.RecordsBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    BlackItemClickListener listener;


    public BlackListAdapter(Context context, List<MyLaBlackEntity.RecordsBean> items) {

        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getItemViewType(int position) {
        // A single view type is used for all rows, so viewType passed to onCreateViewHolder is
        // always 0.
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // position lies within 0..getItemCount()-1 of the list as RecyclerView last saw it.
        MyLaBlackEntity.RecordsBean item = this.items.get(position);
        ItemHolder view_holder = ((ItemHolder) holder);

        // A null or empty image URL skips the load;
        // the row's old picture is cleared for the default head.
        if (!TextUtils.isEmpty(item.getImg())) {
            // The placeholder head is shown until the load finishes. DiskCacheStrategy.ALL caches
            // both the source data and the transformed image on disk.
            Glide.with(context).load(item.getImg()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.icon_user_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(view_holder.ivUserPhoto);
        } else {
            // Cancels any request still pending on this recycled view, so an earlier item's
            // picture cannot arrive after the default head is set.
            Glide.with(context).clear(view_holder.ivUserPhoto);
            view_holder.ivUserPhoto.setImageResource(R.mipmap.icon_user_head);
        }
        // Each bind resets the time text and hides the mark view, so a recycled row does not keep
        // values from its previous item.
        view_holder.tvTime.setText("");
        view_holder.tvMarkEd.setVisibility(View.GONE);
        view_holder.tvUserName.setText(item.getUserName());

        // The listener is rebuilt per bind around this row's item, replacing the one tied to the
        // row's former item.
        view_holder.tvMarkEd.setOnClickListener(new BlackMarkClickListener(this, item));

    }

    @Override
    public void onClick(View v) {

        if (this.listener != null) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent gives only layout params here (attachToRoot false); RecyclerView attaches the
        // row.
        View view = this.inflater.inflate(R.layout.layout_black_item, parent, false);
        return new ItemHolder(view);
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
            // Assigns the four view fields from itemView; they are null before this call.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface BlackItemClickListener {
        void onItemClick(MyLaBlackEntity.RecordsBean recordsBean);
    }
}
