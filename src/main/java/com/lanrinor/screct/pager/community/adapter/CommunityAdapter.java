/*
 * RecyclerView adapter for community posts. setData copies the given list into its own and redraws
 * everything; onCreateViewHolder attaches one PostClickListener per holder to the row, avatar and
 * name, and onBindViewHolder fills in the author and text and builds a new row of picture views
 * each time. The RecyclerView, ImageWatcher and listener fields are package-private so that
 * PostClickListener and PictureClickListener can reach them.
 */
package com.lanrinor.screct.pager.community.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrinor.screct.R;
import com.lanrinor.screct.bean.CommunityEntity;
import com.lanrinor.screct.pager.community.listener.CommunityEmojiListener;

import java.util.ArrayList;
import java.util.List;

import ch.ielse.view.imagewatcher.ImageWatcher;

/**
 * Community posts: the author's avatar and name, the text and the pictures. A tap on the author
 * or the row goes to the listener; a tap on a picture opens the post's pictures in the
 * ImageWatcher.
 */
public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.PostHolder> {
    private final Context context;
    final RecyclerView recyclerView;
    final ImageWatcher imageWatcher;
    /**
     * Own copy of the posts, changed only through setData.
     */
    private final List<CommunityEntity.RecordsBean> items = new ArrayList<>();
    CommunityEmojiListener listener;

    public CommunityAdapter(Context context, RecyclerView recyclerView, ImageWatcher imageWatcher) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.imageWatcher = imageWatcher;
    }

    public void setListener(CommunityEmojiListener listener) {
        this.listener = listener;
    }

    public void setData(List<CommunityEntity.RecordsBean> data) {
        items.clear();
        items.addAll(data);
        // Full redraw on every setData, since the whole list is replaced.
        notifyDataSetChanged();
    }

    @Override
    public PostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostHolder holder = new PostHolder(LayoutInflater.from(context).inflate(R.layout.item_community, parent, false));
        // Made once per holder, not per bind: it finds the row's position when tapped, so
        // rebinding a recycled holder needs no new listener.
        PostClickListener click = new PostClickListener(this);
        holder.itemView.setOnClickListener(click);
        holder.ivUserHead.setOnClickListener(click);
        holder.tvUserName.setOnClickListener(click);
        return holder;
    }

    @Override
    public void onBindViewHolder(PostHolder holder, int position) {
        CommunityEntity.RecordsBean item = items.get(position);
        CommunityEntity.UserInfoRespBean user = item.getUserInfoResp();
        if (user != null) {
            holder.tvUserName.setText(user.getUserName());
            Glide.with(context).load(user.getUserImg()).circleCrop().placeholder(R.mipmap.icon_user_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivUserHead);
        }
        holder.tvContent.setText(item.getContent());

        // The holder may be recycled from another post, so its old pictures are removed before new
        // ones are added.
        holder.llPictures.removeAllViews();
        // A post without images gets an empty list, so the loop adds nothing.
        List<String> urls = item.getImages() == null ? new ArrayList<>() : item.getImages();
        // Index-to-view map for this post's pictures, shared by all of their listeners.
        SparseArray<ImageView> pictures = new SparseArray<>();
        // Each picture is a square of this many pixels.
        int size = context.getResources().getDimensionPixelSize(R.dimen.community_picture_size);
        for (int i = 0; i < urls.size(); i++) {
            ImageView picture = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // A gap of a tenth of the size: a 90 px picture gets a 9 px right margin, and with
            // integer division 95 px also gives 9.
            params.rightMargin = size / 10;
            holder.llPictures.addView(picture, params);
            Glide.with(context).load(urls.get(i)).centerCrop().placeholder(R.color.them_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(picture);
            // The listener is built before this picture goes into the map, but it holds the same
            // map, so by the time of a tap every picture of the post is in it.
            picture.setOnClickListener(new PictureClickListener(this, pictures, urls));
            pictures.put(i, picture);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PostHolder extends RecyclerView.ViewHolder {
        final ImageView ivUserHead;
        final TextView tvUserName;
        final TextView tvContent;
        final LinearLayout llPictures;

        PostHolder(View itemView) {
            super(itemView);
            ivUserHead = itemView.findViewById(R.id.iv_user_head);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            llPictures = itemView.findViewById(R.id.ll_pictures);
        }
    }
}
