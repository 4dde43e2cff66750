/*
 * Shows the user's delivery addresses in a refreshable list and lets the user delete one, toggle
 * its default flag, open it for editing or pick it. The list is reloaded in onResume and after
 * every successful delete or edit. Each request carries an Authorization header built from the
 * stored token type and access token. The intent extra "type" equal to "selectAddr", or a true
 * "showLoc", switches the screen into selection mode, where tapping a row returns that address.
 * showLoc also reveals a location row, asks for fine location permission and starts a Baidu
 * location lookup, and the result is posted when that row is tapped.
 */
package com.weltevik.pinbobo.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.constant.MessageEvent;
import com.weltevik.pinbobo.data.source.CommonAdapter;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityAddressListBinding;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.loc.LocationService;
import com.weltevik.pinbobo.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class AddressManagerActivity extends BaseActivity<ActivityAddressListBinding> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private LocationService locationService;
    BDAbstractLocationListener listener;
    CommonAdapter adapter;
    CommonDialog commonDialog;
    /**
     * True when the screen was opened to choose an address. It decides whether a row tap returns
     * the address or opens the editor.
     */
    boolean isSelect = false;
    int oldPosition = -1;

    /**
     * Counts every location callback, accepted or rejected. Only the rejecting branch checks it:
     * once it exceeds 10 (the 11th callback, for example), the service is stopped.
     */
    int addressErrcount = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData() {
        setTitle("收货地址");
        enableDefaultBack();
        setRightTitle("添加");
        // The location row stays hidden unless the showLoc extra turns it on below.
        binding.rlDw.setVisibility(View.GONE);
        listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                Log.e("veb", "onReceiveLocation111:" + JSON.toJSONString(location));
                // Any fix other than a server, network or criteria error is accepted. It stops
                // further updates and becomes the location posted when rlDw is tapped.
                if (location != null && location.getLocType() != BDLocation.TypeServerError && location.getLocType() != BDLocation.TypeNetWorkException && location.getLocType() != BDLocation.TypeCriteriaException) {
                    addressErrcount++;
                    locationService.stop();
                    // Kept for the rlDw click in onClick, which posts this object. It stays null
                    // until a fix is accepted.
                    AddressManagerActivity.this.location = location;
                    lon = location.getLongitude();
                    lat = location.getLatitude();
                    // Location callbacks may arrive off the main thread, so the text view is
                    // updated through runOnUiThread.
                    AddressManagerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the city or the district is missing, a fixed city name is shown
                            // instead of a partial address.
                            if (TextUtils.isEmpty(location.getCity()) || TextUtils.isEmpty(location.getDistrict())) {
                                binding.tvDw.setText("上海市");
                            } else {
                                binding.tvDw.setText(location.getCity() + location.getDistrict() + location.getStreet());
                            }
                        }
                    });

                } else {
                    // A rejected fix leaves the service running. It stops only when the counter,
                    // which accepted fixes also raise, goes above 10.
                    addressErrcount++;
                    if (addressErrcount > 10) {
                        locationService.stop();
                    }
                }
            }
        };
        // selectAddr turns on selection without location. showLoc turns on selection and the
        // location row too. If both extras are present, selectAddr wins and no permission is
        // requested.
        if (getIntent() != null && getIntent().getExtras() != null && TextUtils.equals(getIntent().getExtras().getString("type"), "selectAddr")) {
            isSelect = true;
        }else if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("showLoc",false)){
            binding.rlDw.setVisibility(View.VISIBLE);
            binding.rlDw.setOnClickListener(this);
            isSelect = true;
            // Location starts only after the permission is granted. If it is refused, nothing
            // happens and tvDw is never filled.
            askPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
                @Override
                public void onSuccess() {
                    Log.e("veb", "onSuccess~~~");
                    startLoc();
                }

                @Override
                public void onFailure() {

                }
            });
        }
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("添加");
        tvRight.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // Load more is disabled because getList fetches up to 100 addresses in one request, and
        // onLoadMore does nothing.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter = new CommonAdapter(R.layout.item_address_manager) {
            @Override
            protected void onBindView(BaseViewHolder holder, Object bean) {
                UserAddressEntity.ItemsBean b = (UserAddressEntity.ItemsBean) bean;

                holder.setText(R.id.tv_name, b.consignee);
                holder.setText(R.id.tv_phone, b.cellPhoneNo);
                holder.setText(R.id.tv_address, b.fullAddressForShow);
                holder.setText(R.id.tv_address_detail, b.fullDetailsAddressForShow);
                RadioButton rb = holder.getView(R.id.rb);
                // The check state is set in both branches because a recycled row would otherwise
                // keep the previous item's state.
                if (b.isDefault) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
            }
        });
        // Registers the row children that report clicks: the delete text, the default radio
        // button, and the row root, which handles selection or editing.
        adapter.addChildClickViewIds(R.id.tv_del, R.id.rb, R.id.rl_root);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Deletion goes through a confirm dialog. The bean is captured as final, so the
                // dialog callback deletes the id of the row that was tapped.
                if (view.getId() == R.id.tv_del) {
                    final UserAddressEntity.ItemsBean b = (UserAddressEntity.ItemsBean) adapter.getData().get(position);
                    commonDialog = new CommonDialog(AddressManagerActivity.this);
                    commonDialog.setOnclickListener(new CommonDialog.OnclickListener() {
                        @Override
                        public void onClick(View v) {
                            del(b.id);
                        }
                    });
                    commonDialog.setContent("确认删除该数据吗?");
                    commonDialog.show();
                } else if (view.getId() == R.id.rb) {
                    UserAddressEntity.ItemsBean b = (UserAddressEntity.ItemsBean) adapter.getData().get(position);
                    showLoading();
                    // Sends the same address with isDefault inverted. The list is fetched again on
                    // success, so the radio buttons show the server's default flags rather than a
                    // local toggle.
                    editAddress(b, !b.isDefault);
                } else {
                    // In selection mode the address is delivered twice: as an EventBus event of
                    // type AddressData, and as the result extra "data" with code 200. A caller
                    // listening on either path receives it.
                    if (isSelect) {
                        UserAddressEntity.ItemsBean b = (UserAddressEntity.ItemsBean) adapter.getData().get(position);
                        MessageEvent event = new MessageEvent();
                        event.setType("AddressData");
                        event.setData(b);
                        EventBus.getDefault().post(event);
                        Intent intent = new Intent();
                        intent.putExtra("data", b);
                        setResult(200, intent);

                        finish();
                    } else {
                        UserAddressEntity.ItemsBean b = (UserAddressEntity.ItemsBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", b);
                        // Outside selection mode, a row tap opens the editor with the bean as the
                        // serializable extra "data". onResume reloads the list when the user comes
                        // back.
                        startActivity(EditAddressActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Any earlier service is stopped and its listener unregistered before a new one is built, so
     * repeated calls do not leave two clients reporting to the same listener.
     */
    public void startLoc() {
        if (locationService != null) {
            locationService.stop();
            locationService.unregisterListener(listener); //注销掉监听
            locationService = null; //置空定位服务
        }
        locationService = new LocationService(AddressManagerActivity.this);
        //获取locationservice实例
        //注册监听
        LocationClientOption mOption = locationService.getDefaultLocationClientOption();
        // Uses battery-saving mode with bd09ll coordinates. The option is applied through a static
        // call before start.
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mOption.setCoorType("bd09ll");
        LocationService.setLocationOption(mOption);
        locationService.registerListener(listener);
        locationService.start();// 定位SDK

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so addresses added or changed in EditAddressActivity appear
        // without a manual refresh.
        showLoading();
        getList();
    }

    /**
     * Fetches at most 100 addresses, set by MaxResultCount, in a single request. Both callbacks
     * end the refresh and load-more animations, so the pull indicator is stopped whether the
     * request succeeds or fails.
     */
    public void getList() {
        RxHttp.postJson("https://app.shop.example/api/order/address/getUserAddressList")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("MaxResultCount", "100")
                //设置泛型
                .asClass(UserAddressEntity.class)
                .to(RxLife.toMain(this))
                //请求成功回调
                .subscribe(userAddressEntity -> {
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // A null or empty items list clears the adapter, so the empty view set just
                    // below is what the user sees.
                    if (userAddressEntity.items != null && userAddressEntity.items.size() > 0) {
                        adapter.setList(userAddressEntity.items);
                    } else {
                        adapter.setList(null);
                    }

                    adapter.setEmptyView(R.layout.view_empty);
                }, (OnError) error -> {
                    //请求失败回调
                    dismissLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    error.show();//打印错误信息
                });
    }

    /**
     * Deletes by id and, on success, fetches the whole list again instead of removing the row
     * locally. On failure the list is left unchanged.
     */
    public void del(int aid) {
        showLoading();
        RxHttp.postForm("https://app.shop.example/api/order/address/deleteAddressById")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("id", aid)
                .asString()
                .to(RxLife.toMain(this))
                //请求成功回调
                .subscribe(s -> {
                    dismissLoading();
                    Tip.show("删除成功");
                    getList();
                }, (OnError) error -> {
                    //请求失败回调
                    dismissLoading();
                    error.show();//打印错误信息
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(EditAddressActivity.class);
                break;
            // Posts the last accepted BDLocation as event type locData and closes the screen. If
            // no fix has been accepted yet, the posted data is null.
            case R.id.rlDw:
                MessageEvent event = new MessageEvent();
                event.setType("locData");
                event.setData(location);
                EventBus.getDefault().post(event);

                finish();
                break;
            default:
                break;
        }
    }

    BDLocation location;

    /**
     * Resends every editable field of the bean unchanged, with only isDefault replaced by isChang.
     * The caller shows the loading view, and both callbacks dismiss it.
     */
    public void editAddress(UserAddressEntity.ItemsBean b, boolean isChang) {
        RxHttp.postJson("https://app.shop.example/api/order/address/insertOrUpdateAddress")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("id", b.id)
                .add("consignee", b.consignee)
                .add("addressName", b.addressName)
                .add("provinceId", b.provinceId)
                .add("cityId", b.cityId)
                .add("areaId", b.areaId)
                .add("addressDetail", b.addressDetail)
                .add("cellPhoneNo", b.cellPhoneNo)
                .add("isDefault", isChang)
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    dismissLoading();
                    getList();
                }, (OnError) error -> {
                    dismissLoading();
                    error.show();//打印错误信息
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses getList, which ends the refresh in both its success and error
        // callbacks.
        getList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and unregisters the listener, so no callback reaches the
        // destroyed activity.
        if (locationService != null) {
            locationService.stop();
            locationService.unregisterListener(listener); //注销掉监听
            locationService = null; //置空定位服务
        }
    }

    /**
     * Longitude and latitude of the last accepted fix. Both stay 0 until the listener accepts one.
     */
    double lon = 0;
    double lat = 0;
}
