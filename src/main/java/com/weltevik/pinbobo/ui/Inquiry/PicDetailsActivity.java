/*
 * Shows one inquiry received as the serializable extra "data": its remark, number and submit time.
 * It lists every attached file in a three-column grid with 8dp gaps. Unlike the list rows, which
 * show at most three thumbnails, this screen binds the item's full storeInquiryFiles list.
 */
package com.weltevik.pinbobo.ui.Inquiry;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.databinding.ActivityPicDetailsBinding;
import com.weltevik.pinbobo.entity.InquiryListEntity;
import com.weltevik.pinbobo.utils.GlideUtil;
import com.weltevik.pinbobo.widget.FullyGridLayoutManager;

public class PicDetailsActivity extends BaseActivity<ActivityPicDetailsBinding> {

    CommonAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pic_details;
    }

    @Override
    public void initData() {
        setTitle("询盘详情");
        enableDefaultBack();
        // Three columns, scrolling vertically.
        binding.rv.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The 8dp gap is converted to pixels for the current screen density.
        binding.rv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        adapter = new CommonAdapter<InquiryListEntity.ItemsBean.StoreInquiryFilesBean>(R.layout.item_img) {
            @Override
            protected void onBindView(BaseViewHolder viewHolder, InquiryListEntity.ItemsBean.StoreInquiryFilesBean entity) {
                ImageView iv=viewHolder.getView(R.id.iv);
                GlideUtil.loadPicture(entity.fileUrl,iv);
            }
        };
        binding.rv.setAdapter(adapter);
        // Without a "data" extra, the title is still set but the text views and grid stay empty.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null) {
            InquiryListEntity.ItemsBean item = (InquiryListEntity.ItemsBean) getIntent().getExtras().getSerializable("data");
            binding.tvMark.setText(item.remark);
            binding.tvNo.setText("询盘编号："+item.inquiryNo);
            binding.tvTime.setText("提交时间："+item.inquiryTimeStr);
            // Binds all files with no cap, each loaded into its cell's ImageView by GlideUtil.
            adapter.setList(item.storeInquiryFiles);
        }

    }


}
