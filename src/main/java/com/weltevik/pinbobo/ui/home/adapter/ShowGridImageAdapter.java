/*
 * Loads each path or url of its list into a grid cell with the delete mark hidden, capping the
 * cells at selectMax. Cell taps go to the item listener with the tapped position.
 */
package com.weltevik.pinbobo.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only grid of pictures given by path or url, at most selectMax of them.
 */
public class ShowGridImageAdapter extends RecyclerView.Adapter<ShowGridImageAdapter.ViewHolder> {
    private final Context context;
    private List<String> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public ShowGridImageAdapter(Context context) {
        this.context = context;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list as is and does not redraw; a null list shows no cells.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // A list longer than selectMax shows only its first selectMax entries: 12 urls with the
        // default 9 give 9 cells.
        return list == null ? 0 : Math.min(list.size(), selectMax);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtil.loadPicture(list.get(position), holder.iv);
        // The cell layout is the one GridImageAdapter uses, whose delete mark this read-only grid
        // always hides.
        holder.ivDel.setVisibility(View.GONE);
        // The adapter position is read at tap time so it matches the current list order.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, holder.getAdapterPosition()));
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
