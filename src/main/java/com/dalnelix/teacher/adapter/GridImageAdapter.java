/*
 * Builds every grid cell in code instead of inflating a layout: a fixed-height frame holds a
 * centre-cropped image and a mark that is either a large plus or a small corner cross. The cell's
 * kind is decided by its index alone, and only the index equal to the list size is the add cell.
 * Taps on the add cell go to the listener passed to the constructor. Taps on an image or its cross
 * go to the optional listeners set later.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnelix.teacher.utils.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images, each with a delete mark, followed by an "add" cell while fewer than
 * selectMax are picked. Positions passed to the listeners index the list given to setList.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View types that tell the add cell apart from a picked image.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * With the default of 9, nine picked images leave no add cell.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private OnItemDelClickListener mItemDelClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list object itself, so edits made to it later appear once the adapter
        // is notified.
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemDelClickListener(OnItemDelClickListener listener) {
        mItemDelClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, three images give four cells (three plus the add cell), and
        // nine images give nine cells with no add cell; more than selectMax also shows no add
        // cell.
        return mList.size() < selectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full that index is never reached, so every shown cell is a picture.
        return position == mList.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell gets a 4 dp margin on each side and a 100 dp height; its width fills whatever
        // column the layout manager gives.
        int margin = StringUtils.dip2px(mContext, 4);
        FrameLayout cell = new FrameLayout(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StringUtils.dip2px(mContext, 100));
        lp.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(lp);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView mark = new TextView(mContext);
        mark.setGravity(Gravity.CENTER);
        if (viewType == TYPE_ADD) {
            mark.setText("+");
            mark.setTextSize(36);
            mark.setTextColor(Color.GRAY);
            // For the add cell the plus fills the grey frame, so the whole cell acts as the
            // button.
            cell.setBackgroundColor(Color.parseColor("#F2F2F2"));
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mark.setText("×");
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(Color.parseColor("#99000000"));
            int size = StringUtils.dip2px(mContext, 22);
            // For a picture cell the cross is a 22 dp square on translucent black at the top end
            // corner, and it is held as ViewHolder.del.
            cell.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        return new ViewHolder(cell, image, mark);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The constructor's listener is called here without a null check.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = mList.get(position);
        // Loads the compressed file when it has a path and falls back to the original path
        // otherwise.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(mContext).load(path).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at click time, so it stays right after items move
                    // without a rebind; it is NO_POSITION (-1) while a change is still pending.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemDelClickListener != null) {
                    mItemDelClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * For the add cell, del is the plus text and never gets a listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView del;

        ViewHolder(View itemView, ImageView image, TextView del) {
            super(itemView);
            this.image = image;
            this.del = del;
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Same shape as OnItemClickListener; here the position is the index of the image to delete.
     */
    public interface OnItemDelClickListener {
        void onItemClick(int position, View v);
    }
}
