/*
 * Shows delivery items as a two-part table: a fixed left list with row number, category and SKU,
 * and a horizontally scrolling right list with one price and delivery-day cell per factory, under
 * a header row of factory names. initData binds the views, builds both adapters, sets the pull
 * listeners and loads the first page. getList fetches pages of 100 items and gives the same items
 * to both adapters, so the rows match across the split. The page field is shared state: a header
 * refresh resets it to 0, each successful response increments it, and footer loads use its current
 * value.
 */
package com.weltevik.pinbobo.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityTableLayoutBinding;
import com.weltevik.pinbobo.entity.HorDeleveryEntity;
import com.weltevik.pinbobo.ui.home.adapter.AbsCommonAdapter;
import com.weltevik.pinbobo.ui.home.adapter.AbsViewHolder;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.widget.SyncHorizontalScrollView;
import com.weltevik.pinbobo.widget.pullrefresh.AbPullToRefreshView;

import rxhttp.wrapper.param.RxHttp;

public class TableActivity extends BaseActivity<ActivityTableLayoutBinding> implements View.OnClickListener{

    /**
     * findByid points the title and content scroll views at each other through setScrollView,
     * linking them in both directions.
     */
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private ListView leftListView;
    private ListView rightListView;
    private LinearLayout right_title_container;
    /**
     * Both adapters receive the same item lists in getList, so row n on the left and row n on the
     * right describe the same item.
     */
    private AbsCommonAdapter<HorDeleveryEntity.ItemsBean> mLeftAdapter;
    private AbsCommonAdapter<HorDeleveryEntity.ItemsBean> mRightAdapter;
    private TextView tv_table_title_left;
    private AbPullToRefreshView pulltorefreshview;
    private Context mContext;
    private SparseArray<TextView> mTitleTvArray;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_table_layout;
    }

    @Override
    public void initData() {
        binding.setClick(this);
        // This must run before findByid, because initTableView passes mContext to both adapter
        // constructors.
        this.mContext=getApplicationContext();
        findByid();
        setListener();
        // The first load uses mode 1 while page is still 0, so the response takes the first-page
        // path and closes the header refresh indicator.
        getList(1);

    }

    public void findByid(){
        pulltorefreshview=binding.pulltorefreshview;
        leftListView=binding.leftContainerListview;
        rightListView=binding.rightContainerListview;
        right_title_container=binding.rightTitleContainer;
        titleHorScv=binding.titleHorsv;
        contentHorScv=binding.contentHorsv;
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        initTableView();
    }

    public void initTableView(){

        mLeftAdapter = new AbsCommonAdapter<HorDeleveryEntity.ItemsBean>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, HorDeleveryEntity.ItemsBean data, int position) {
                LinearLayout llR=holder.getView(R.id.ll_r);
                // Rows are striped by even and odd position; the right adapter uses the same rule,
                // so each row has one color across both halves.
                if(position%2==0){
                    llR.setBackgroundColor(Color.parseColor("#f9f9f9"));
                }else {
                    llR.setBackgroundColor(Color.parseColor("#F5F9FF"));
                }
                ((TextView) holder.getView(R.id.tv_table_content_item_left)).setText(""+(position+1));
                ((TextView) holder.getView(R.id.tv_table_content_item_left2)).setText(
                        data.productCategoryName);
                ((TextView) holder.getView(R.id.tv_table_content_item_left3)).setText(
                        data.productSkuName);
            }
        };

        mRightAdapter = new AbsCommonAdapter<HorDeleveryEntity.ItemsBean>(mContext, R.layout.table_right_item) {
            @Override
            public void convert(AbsViewHolder holder, HorDeleveryEntity.ItemsBean o, int position) {
                LinearLayout llR=holder.getView(R.id.ll_r);
                // Row views are recycled, so the old cells are removed before rebuilding;
                // otherwise a reused row would keep the previous item's cells and gain duplicates.
                llR.removeAllViews();
                // One cell is added per factory, in list order, and a null factoryList leaves the
                // row empty. Cells line up under the header only when an item lists the same
                // factories, in the same order, as the first item of the first page, which defines
                // the header.
                for(int i=0;o.factoryList!=null&&i<o.factoryList.size();i++){
                    llR.addView(createRightTextView(o.factoryList.get(i).priceStr,o.factoryList.get(i).deliveryDayStr,o.factoryList.get(i).factoryId));
                }

                if(position%2==0){
                    llR.setBackgroundColor(Color.parseColor("#f9f9f9"));
                }else {
                    llR.setBackgroundColor(Color.parseColor("#F5F9FF"));
                }
            }
        };

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    public void setListener(){
        pulltorefreshview.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                // Resetting to 0 sends the next response through the first-page path, which
                // rebuilds the header.
                page=0;
                getList(1);
            }
        });

        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                // Mode 2 requests the page at the current counter; for example, after two
                // successful loads page is 2 and SkipCount is 200.
                getList(2);

            }
        });
    }
    int page=0;
    /**
     * i only chooses which indicator to finish (1 for header, anything else for footer), while the
     * page field sets the offset.
     */
    public void getList(int i){
        showLoading();
        RxHttp.get("https://app.shop.example/api/order/app/deliveryinfo/pagelist")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type")+" "+SPUtils.getInstance().getString("access_token"))
                .add("SkipCount", page*100)
                .add("MaxResultCount",100)
                .add("FactoryCount","50")
                .asClass(HorDeleveryEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    if(page==0){
                        // The header is rebuilt from scratch on every first-page response.
                        right_title_container.removeAllViews();
                        // If the first page is empty, the header stays empty and the rows already
                        // shown are kept; if its first item has no factories, only the header stays empty.
                        if(entity!=null&&entity.items!=null&&entity.items.size()>0){
                            if(entity.items.get(0).factoryList!=null&&entity.items.get(0).factoryList.size()>0){
                                for(int j=0;j<entity.items.get(0).factoryList.size();j++){
                                    right_title_container.addView(createTextView(entity.items.get(0).factoryList.get(j).factoryName,entity.items.get(0).factoryList.get(j).factoryId));
                                }
                            }

                                // The first page passes false to addData, while later pages pass
                                // true.
                                mLeftAdapter.addData(entity.items,false);
                                mRightAdapter.addData(entity.items,false);


                        }
                    }else {
                        if(entity.items!=null&&entity.items.size()>0){
                            mLeftAdapter.addData(entity.items,true);
                            mRightAdapter.addData(entity.items,true);
                        }
                    }
                    // The counter rises after every successful response, even an empty one, so the
                    // next footer load asks for the following offset.
                    page++;
                    if(i==1){
                        pulltorefreshview.onHeaderRefreshFinish();
                    }else {
                        pulltorefreshview.onFooterLoadFinish();
                    }
                    dismissLoading();
                }, (OnError) error -> {
                    dismissLoading();
                    if(i==1){
                        pulltorefreshview.onHeaderRefreshFinish();
                    }else {
                        pulltorefreshview.onFooterLoadFinish();
                    }
                    error.show("发送失败,请稍后再试!");
                });
    }

    public View createTextView(String text,String id){
        View tvView = LayoutInflater.from(this).inflate(R.layout.table_right_title, null);
        TextView tv_table_title_right = tvView.findViewById(R.id.tv_1);
        tv_table_title_right.setText(text); // 设置内容

        LinearLayout llNum=tvView.findViewById(R.id.ll);
        // The factory id is set as the tag of the clickable ll child rather than the inflated
        // root, because onClick reads the tag from the view that was tapped.
        llNum.setTag(id);
        llNum.setOnClickListener(this);

        return tvView;
    }

    public View createRightTextView(String num,String t,String id){
        View textView = LayoutInflater.from(this).inflate(R.layout.table_right_item_item, null);
        LinearLayout llNum=textView.findViewById(R.id.ll_txt);
        llNum.setTag(id);
        llNum.setOnClickListener(this);
        TextView tv_table_content_item_left = textView.findViewById(R.id.tv1);
        // num goes to tv1 and t to tv2; the right adapter passes the factory's priceStr and
        // deliveryDayStr.
        tv_table_content_item_left.setText(num); // 设置内容

        TextView tv_table_content_time = textView.findViewById(R.id.tv2);
        tv_table_content_time.setText(t);
        return textView;
    }

    @Override
    public void onClick(View v) {
        // The ll header cells and ll_txt body cells both open FactoryOrderActivity with the tapped
        // factory id and differ only in which view was clicked.
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.ll:
                Intent intent=new Intent(this, FactoryOrderActivity.class);
                // A view with no tag sends an empty string as the id.
                intent.putExtra("id",v.getTag()!=null?v.getTag().toString():"");
                startActivity(intent);
                break;
            case R.id.ll_txt:
                Intent inten2=new Intent(this, FactoryOrderActivity.class);
                inten2.putExtra("id",v.getTag()!=null?v.getTag().toString():"");
                startActivity(inten2);
                break;
        }
    }
}
