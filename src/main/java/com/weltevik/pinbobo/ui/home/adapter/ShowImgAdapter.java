package com.weltevik.pinbobo.ui.home.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.utils.GlideUtil;

/**
 * A row of picture previews: one, two or three to a line as itemTyp says (0, 1, 2).
 */
public class ShowImgAdapter extends CommonAdapter<ShowImgEntity> {

    public ShowImgAdapter() {
        super(R.layout.layout_recyclerview);
    }

    @Override
    protected void onBindView(BaseViewHolder holder, ShowImgEntity entity) {
        RecyclerView rv = holder.getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), entity.itemTyp + 1));
        CommonAdapter<String> adapter = new CommonAdapter<String>(R.layout.item_img) {
            @Override
            protected void onBindView(BaseViewHolder holder, String url) {
                GlideUtil.loadPicture(url, (ImageView) holder.getView(R.id.iv));
            }
        };
        rv.setAdapter(adapter);
        adapter.setList(entity.urls);
    }
}
