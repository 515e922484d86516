/*
 * Shows expert entries from the home data in a RecyclerView, each row with an image and a name.
 * onCreateViewHolder inflates the row, and ItemHolder binds its two views. onBindViewHolder fills
 * them from the entry at that position and sets a click listener on the name's parent view. A
 * listener can be handed in through setListener. The constructor's list is kept by reference, so
 * getItemCount follows its size.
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
import com.lanrinor.screct.R;
import com.lanrinor.screct.bean.HomeInfoDataBean;

import java.util.ArrayList;
import java.util.List;

public class InfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Replaced by the constructor with the caller's list; row i shows element i.
     */
    private List<HomeInfoDataBean.SoulExpertsBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    InfoListAdapter.InfoItemClickListener listener;


    public InfoListAdapter(Context context, List<HomeInfoDataBean.SoulExpertsBean> items) {

        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Stores the callback that rows can reach through this adapter; passing null removes it.
     */
    public void setListener(InfoListAdapter.InfoItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so viewType is not consulted.
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // position is within 0..getItemCount()-1 of the current list.
        HomeInfoDataBean.SoulExpertsBean item = this.items.get(position);
        InfoListAdapter.ItemHolder view_holder = ((InfoListAdapter.ItemHolder) holder);

        // A null or empty image URL skips the load, and the image view drops what it showed
        // before for the placeholder colour.
        if (!TextUtils.isEmpty(item.getImg())) {
            // The image is center-cropped, with the theme colour shown until it loads.
            // DiskCacheStrategy.ALL keeps both the source data and the result on disk.
            Glide.with(context).load(item.getImg()).centerCrop().placeholder(R.color.them_color).diskCacheStrategy(DiskCacheStrategy.ALL).into(view_holder.iv_item_app);
        } else {
            // Cancels any request still pending on the reused view, so a previous entry's image
            // cannot land after the colour is set.
            Glide.with(context).clear(view_holder.iv_item_app);
            view_holder.iv_item_app.setImageResource(R.color.them_color);
        }
        // Rows are recycled, so the name is set on every bind from the current entry.
        view_holder.tv_item_app.setText(item.getName());

        ((View) view_holder.tv_item_app.getParent()).setOnClickListener(new InfoEntryClickListener(this, item));

    }

    @Override
    public void onClick(View v) {

        if (this.listener != null) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent gives layout params only (attachToRoot false); RecyclerView attaches the row.
        View view = this.inflater.inflate(R.layout.layout_app_item, parent, false);
        return new InfoListAdapter.ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_item_app;
        TextView tv_item_app;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills iv_item_app and tv_item_app from itemView by id; they are null before this
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface InfoItemClickListener {
        void onItemClick(HomeInfoDataBean.SoulExpertsBean soulExpertsBean);
    }
}
