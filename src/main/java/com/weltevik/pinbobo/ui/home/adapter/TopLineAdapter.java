/*
 * Feeds the banner one headline per page. Each page's view is item_textview taken as a TextView,
 * and binding writes the headline's content into it.
 */
package com.weltevik.pinbobo.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.util.BannerUtils;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.HomeSummaryEntity;

import java.util.List;

/**
 * The headline ticker: each page shows one headline's content.
 */
public class TopLineAdapter extends com.youth.banner.adapter.BannerAdapter<HomeSummaryEntity.HeaderCarouselsBean, TopLineAdapter.TopLineHolder> {

    public TopLineAdapter(List<HomeSummaryEntity.HeaderCarouselsBean> datas) {
        super(datas);
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast holds only while item_textview's root is a TextView; the holder keeps that view
        // as its text field.
        return new TopLineHolder((TextView) BannerUtils.getView(parent, R.layout.item_textview));
    }

    @Override
    public void onBindView(TopLineHolder holder, HomeSummaryEntity.HeaderCarouselsBean data, int position, int size) {
        // Only content is shown; no other headline field is read here.
        holder.tv.setText(data.content);
    }

    class TopLineHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public TopLineHolder(TextView view) {
            super(view);
            tv = view;
        }
    }
}
