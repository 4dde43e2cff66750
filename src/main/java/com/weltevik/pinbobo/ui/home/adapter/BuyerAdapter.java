/*
 * Feeds a banner where each page is a list of carousel entries rather than a single item. Each
 * page inflates a layout holding a RecyclerView, and onBindView gives it a vertical layout and a
 * fresh CommonAdapter that shows each entry's content as a line of text. The context passed to the
 * constructor is used only to build the layout manager.
 */
package com.weltevik.pinbobo.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.util.BannerUtils;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.entity.HomeSummaryEntity;

import java.util.List;

public class BuyerAdapter
        extends com.youth.banner.adapter.BannerAdapter<List<HomeSummaryEntity.TradeCarouselsBean>, BuyerAdapter.BuyerHolder> {

    Context context;

    public BuyerAdapter(Context context, List<List<HomeSummaryEntity.TradeCarouselsBean>> datas) {
        super(datas);
        this.context=context;
    }

    @Override
    public BuyerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.layout_recyclerview);
        return new BuyerHolder(view);
    }

    @Override
    public void onBindView(BuyerHolder holder, List<HomeSummaryEntity.TradeCarouselsBean> data, int position, int size) {
        // A new adapter is created on each bind, so a recycled page never shows entries left over
        // from the list it held before.
        CommonAdapter hotListAdapter = new CommonAdapter(R.layout.item_textview2) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, Object o) {
                // The string concatenation turns a null content into the text "null" instead of
                // failing.
                baseViewHolder.setText(R.id.tv,""+((HomeSummaryEntity.TradeCarouselsBean)o).content);
            }
        };
        // The layout manager is set again on every bind, alongside the new adapter.
        holder.source.setLayoutManager(new LinearLayoutManager(context));
        holder.source.setAdapter(hotListAdapter);
        hotListAdapter.setList(data);
    }

    class BuyerHolder extends RecyclerView.ViewHolder {
        public RecyclerView source;
        public BuyerHolder(View view) {
            super(view);
            // rv must exist in layout_recyclerview; onBindView uses source without checking it.
            source= view.findViewById(R.id.rv);
        }
    }

}
