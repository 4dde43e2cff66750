/*
 * Binds each banner page of delivery-chart data by setting its title and filling the page's inner
 * RecyclerView. The inner list gets a fresh row adapter over data.list, one line of text per item.
 */
package com.weltevik.pinbobo.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.util.BannerUtils;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.entity.BannerCharEntity;
import com.weltevik.pinbobo.entity.CustomBannerCharEntity;

import java.util.List;

/**
 * The delivery chart: one page per category, titled with its name. The page's first row is the
 * header (the factory names of the first item); every later row is one product with each factory's
 * delivery time.
 */
public class ChartBannerAdapter extends com.youth.banner.adapter.BannerAdapter<CustomBannerCharEntity, ChartBannerAdapter.ChartHolder> {

    Context context;

    public ChartBannerAdapter(Context context, List<CustomBannerCharEntity> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public ChartHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ChartHolder(BannerUtils.getView(parent, R.layout.item_chart_banner));
    }

    @Override
    public void onBindView(ChartHolder holder, CustomBannerCharEntity data, int position, int size) {
        holder.title.setText(data.name);
        // A new row adapter is built on each bind, so the anonymous class reads only the item and
        // its row position and keeps no state between pages.
        CommonAdapter rowAdapter = new CommonAdapter(R.layout.item_textview) {
            @Override
            protected void onBindView(BaseViewHolder baseViewHolder, Object o) {
                BannerCharEntity item = (BannerCharEntity) o;
                // Row 0 is the header: it starts empty and gets factoryName for each factory. Any
                // other row starts with productSkuName and gets deliveryDayStr for each factory.
                // Entries are joined by two spaces, so a product with two factories reads name,
                // first factory's days, second factory's days.
                boolean header = baseViewHolder.getAdapterPosition() == 0;
                StringBuilder text = new StringBuilder(header ? "" : item.productSkuName);
                // An item with no factoryList shows only its product name, or an empty line when
                // it is the header.
                if (item.factoryList != null) {
                    for (BannerCharEntity.FactoryListBean factory : item.factoryList) {
                        text.append("  ").append(header ? factory.factoryName : factory.deliveryDayStr);
                    }
                }
                baseViewHolder.setText(R.id.tv, text.toString());
            }
        };
        holder.rv.setLayoutManager(new LinearLayoutManager(context));
        holder.rv.setAdapter(rowAdapter);
        rowAdapter.setList(data.list);
    }

    /**
     * Looks up the page title and the inner list once, when the page view is made.
     */
    class ChartHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView rv;

        public ChartHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv);
            rv = view.findViewById(R.id.rv);
        }
    }
}
