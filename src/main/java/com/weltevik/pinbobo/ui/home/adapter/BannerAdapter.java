/*
 * Binds banner items to image views inflated from banner_image. Each page loads its bannerPicUrl
 * with Glide and shows the loading drawable as a thumbnail until the full image arrives.
 */
package com.weltevik.pinbobo.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.util.BannerUtils;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.entity.BannerEntity;

import java.util.List;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerEntity.ItemsBean, ImageHolder> {

    public BannerAdapter(List<BannerEntity.ItemsBean> itemsBeans) {
        super(itemsBeans);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerEntity.ItemsBean data, int position, int size) {

        // Using holder.itemView for both requests ties them to the same view, and the thumbnail
        // request fills the image until the main load completes.
        Glide.with(holder.itemView)
                .load(data.bannerPicUrl)
                .thumbnail(Glide.with(holder.itemView).load(R.drawable.loading))
                .into(holder.imageView);

    }
}
