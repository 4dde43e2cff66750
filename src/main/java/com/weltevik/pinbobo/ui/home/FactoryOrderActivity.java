/*
 * Shows a factory's profile and offers entry points for placing orders. If the intent has no "id"
 * string, the labels get fixed self-operated text and factoryEntity stays null. Otherwise getList
 * fetches the factory by tenant id, stores it and fills the screen, including an image gallery
 * when the factory has files. The order rows in onClick branch on whether factoryEntity is set, so
 * what they open depends on that fetch having succeeded.
 */
package com.weltevik.pinbobo.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.ErrorInfo;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityFactoryOrderBinding;
import com.weltevik.pinbobo.entity.FactoryEntity;
import com.weltevik.pinbobo.entity.ShowImgEntity;
import com.weltevik.pinbobo.ui.home.adapter.ShowImgAdapter;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;

import java.util.ArrayList;
import java.util.Arrays;

import rxhttp.wrapper.param.RxHttp;

public class FactoryOrderActivity extends BaseActivity<ActivityFactoryOrderBinding> implements View.OnClickListener {
    /**
     * Null until getList succeeds; onClick uses it to choose between factory-bound and generic
     * order screens.
     */
    FactoryEntity factoryEntity;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_factory_order;
    }

    @Override
    public void initData() {
        setTitle("工厂信息");
        enableDefaultBack();
        binding.setClick(this);

        // Both a null and an empty id take this branch, and no request is made.
        if(TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            //自营工厂
            binding.tvName.setText("自营工厂");
            binding.tvAddress.setText("自营工厂");
            binding.tvDistribution.setText("自营工厂");
            binding.tvInfo.setText("自营工厂");
        }else{
            getList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bom_order:
                // With a loaded factory this row only shows a tip; without one it opens
                // BomOrderActivity.
                if(factoryEntity!=null){
                    Tip.show("敬请期待");
                }else{
                    startActivity(BomOrderActivity.class);
                }
                break;
            case R.id.ll_pic_order:
                // With a loaded factory, PicOrderActivity receives isFactory true and that
                // factory's factoryId; otherwise it gets an empty bundle.
                if(factoryEntity!=null){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFactory", true);
                    bundle.putString("factoryId", factoryEntity.factoryDetail.factoryId);
                    startActivity(PicOrderActivity.class, bundle);
                }else{
                    Bundle bundle = new Bundle();
                    startActivity(PicOrderActivity.class,bundle);
                }
                break;
            case R.id.ll_orc_order:
                Tip.show("敬请期待");
                break;
        }
    }

    /**
     * Fetches the factory for the intent's tenant id with the stored auth header and fills the
     * screen on the main thread; on error it only dismisses loading and shows the error.
     */
    public void getList() {
        RxHttp.get("https://app.example/api/factoryService/publicFactory/getByTenantId")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("tenantId", getIntent().getStringExtra("id"))
                .asClass(FactoryEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    dismissLoading();
                    factoryEntity = entity;
                    // The factory name serves as both the title and the name label; distribution
                    // is always shown with a fixed value.
                    setTitle(entity.name);
                    binding.tvName.setText(entity.name);
                    binding.tvAddress.setText(entity.factoryDetail.address);
                    binding.tvDistribution.setText("全国");
                    binding.tvInfo.setText(entity.factoryCompanyDetail.companyProfile);

                    // Hidden first, so a factory with a null or empty file list shows no gallery.
                    binding.recycler.setVisibility(View.GONE);
                    if(entity.factoryFiles!=null&&entity.factoryFiles.size()>0){
                        binding.recycler.setVisibility(View.VISIBLE);
                        ShowImgEntity showImgEntity = new ShowImgEntity();
                        showImgEntity.urls= new ArrayList<>();
                        for (FactoryEntity.FactoryFilesBean factoryFile : entity.factoryFiles) {
                            showImgEntity.urls.add(factoryFile.picFile.url);
                        }
                        // itemTyp follows the file count: 3 or more give 2, exactly 2 give 1, and
                        // one gives 0. For example, 5 files put all 5 urls into one entity with
                        // type 2.
                        if(entity.factoryFiles.size()>=3){
                            showImgEntity.itemTyp=2;
                        }else if(entity.factoryFiles.size()==2){
                            showImgEntity.itemTyp=1;
                        }else {
                            showImgEntity.itemTyp=0;
                        }
                        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
                        ShowImgAdapter adapter = new ShowImgAdapter();
                        binding.recycler.setAdapter(adapter);
                        // The adapter gets a single entry that carries every url.
                        adapter.setList(Arrays.asList(showImgEntity));
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        dismissLoading();
                        error.show();
                    }
                });
    }
}
