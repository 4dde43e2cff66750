/*
 * Shows picked LocalMedia pictures from a list it shares with its caller, plus a trailing add cell
 * while the count is below selectMax. Taps on the add cell and on a delete mark go to the
 * onAddPicClickListener, and taps on a picture go to the optional item listener. The delete mark
 * removes the picture itself before calling onDelPicClick.
 */
package com.weltevik.pinbobo.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures, each with a delete mark, followed by an add cell while fewer than
 * selectMax are shown.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private boolean delVisible = true;
    /**
     * Package-visible so ListGridImageAdapter can set it after construction.
     */
    onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDelPicClick(int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setDelVisible(boolean delVisible) {
        this.delVisible = delVisible;
    }

    /**
     * Keeps the caller's list itself, so removals by the delete mark show in the caller's list
     * too. Nothing is redrawn here.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add cell while there is room: 3 pictures with selectMax 9 give 4
        // cells, and 9 pictures give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add cell is the position just past the last picture, so it exists only when
        // getItemCount counted it.
        if (position == list.size()) {
            holder.iv.setImageResource(R.mipmap.zhaopian);
            holder.ivDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed copy is shown when there is one, else the original path.
        GlideUtil.loadPicture(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath(), holder.iv);
        holder.ivDel.setVisibility(delVisible ? View.VISIBLE : View.GONE);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read at tap time, since earlier removals shift this row. The picture
            // is removed and the grid redrawn before the listener hears the index.
            int index = holder.getAdapterPosition();
            list.remove(index);
            notifyDataSetChanged();
            mOnAddPicClickListener.onDelPicClick(index);
        });
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
