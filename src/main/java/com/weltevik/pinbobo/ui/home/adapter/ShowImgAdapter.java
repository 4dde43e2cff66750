/*
 * Binds each ShowImgEntity to a row whose inner grid gets a fresh adapter over entity.urls. A
 * tap's position indexes straight into that entity's url list, and the url is passed under the
 * "img" extra.
 */
package com.weltevik.pinbobo.ui.home.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.ui.other.ShowImgActivity2;
import com.weltevik.pinbobo.utils.GlideUtil;

/**
 * Rows of picture previews: each ShowImgEntity is one grid of its urls, one column per picture up
 * to three (itemTyp 0, 1, 2). Tapping a picture shows it in ShowImgActivity2.
 */
public class ShowImgAdapter extends CommonAdapter<ShowImgEntity> {

    public ShowImgAdapter() {
        super(R.layout.layout_recyclerview);
    }

    @Override
    protected void onBindView(BaseViewHolder holder, ShowImgEntity entity) {
        RecyclerView rv = holder.getView(R.id.rv);
        // The column count is itemTyp plus one: 0 gives one column, 2 gives three.
        rv.setLayoutManager(new GridLayoutManager(getContext(), entity.itemTyp + 1));
        CommonAdapter<String> picAdapter = new CommonAdapter<String>(R.layout.item_img) {
            @Override
            protected void onBindView(BaseViewHolder holder, String url) {
                GlideUtil.loadPicture(url, (ImageView) holder.getView(R.id.iv));
            }
        };
        // The listener captures this row's entity, so a reused row's taps read the urls of the
        // entity it now shows.
        picAdapter.setOnItemClickListener((adapter, view, position) -> getContext().startActivity(
                new Intent(getContext(), ShowImgActivity2.class).putExtra("img", entity.urls.get(position))));
        rv.setAdapter(picAdapter);
        picAdapter.setList(entity.urls);
    }
}
