/*
 * Drives a home screen: when the view is set up it wires four carousels, a pull-to-refresh layout
 * and click handling, then sends separate authorised HTTP requests whose main-thread callbacks
 * fill the adapters, badges and summary text. Every request carries an Authorization header built
 * from the stored token_type and access_token, and is bound to this fragment's lifecycle through
 * RxLife. The chart carousel fills in two stages: the category list comes first, then one
 * delivery-list request goes out per category, and the chart refreshes only when the number of
 * answered requests equals the number of categories. The region chosen in the address picker
 * filters those delivery requests. Location fixes from a Baidu location client or from event-bus
 * messages update the location label.
 */
package com.weltevik.pinbobo.ui.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.rxjava.rxlife.RxLife;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.youth.banner.util.BannerUtils;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BasePermissionFragment;
import com.weltevik.pinbobo.data.constant.MessageEvent;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentHomeBinding;
import com.weltevik.pinbobo.entity.BannerCharEntity;
import com.weltevik.pinbobo.entity.BannerEntity;
import com.weltevik.pinbobo.entity.CategoriesEntity;
import com.weltevik.pinbobo.entity.CustomBannerCharEntity;
import com.weltevik.pinbobo.entity.HomeSummaryEntity;
import com.weltevik.pinbobo.entity.SingRegion;
import com.weltevik.pinbobo.entity.UserAddressEntity;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.home.AddressManagerActivity;
import com.weltevik.pinbobo.ui.home.BomOrderActivity;
import com.weltevik.pinbobo.ui.home.MessageListActivity;
import com.weltevik.pinbobo.ui.home.PicOrderActivity;
import com.weltevik.pinbobo.ui.home.TableActivity;
import com.weltevik.pinbobo.ui.home.adapter.BannerAdapter;
import com.weltevik.pinbobo.ui.home.adapter.BuyerAdapter;
import com.weltevik.pinbobo.ui.home.adapter.ChartBannerAdapter;
import com.weltevik.pinbobo.ui.home.adapter.TopLineAdapter;
import com.weltevik.pinbobo.ui.order.CartActivity;
import com.weltevik.pinbobo.ui.order.QRCodeActivity;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.utils.loc.LocationService;
import com.weltevik.pinbobo.widget.address.AddressBean;
import com.weltevik.pinbobo.widget.address.AddressPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Acts as its own click listener, refresh listener and location-permission callback, so
 * MainActivity reports the permission result back through onPerSuccess or onPerFailure.
 */
public class HomeFragment extends BasePermissionFragment<FragmentHomeBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MainActivity.GetLocPermissionListener {
    //顶部轮播
    List bannerList;
    /**
     * Backs the top banner and holds bannerList itself, which getBanner clears and refills in
     * place.
     */
    BannerAdapter bannerAdapter;
    //滚动公告
    TopLineAdapter topLineAdapter;
    //排行轮播
    ChartBannerAdapter chartBannerAdapter;
    //用户动态
    BuyerAdapter buyerAdapter;
    /**
     * Recreated by each startLoc call and released in onDestroyView; it stays null until location
     * permission is granted or a startLoc event arrives.
     */
    private LocationService locationService;
    String address;
    /**
     * Counts location callbacks of both kinds, successes included; the failure branch of the
     * listener stops the client once the count passes 10, e.g. on the eleventh callback if none
     * succeeded.
     */
    int addressErrcount = 0;
    /**
     * Coordinates of the latest fix, written both by the location listener and by a locData event.
     */
    double lon = 0.0;
    double lat = 0.0;
    /**
     * Region filter for delivery lists. The picker replaces all three, and getLocId replaces
     * district alone.
     */
    AddressBean province = new AddressBean();
    AddressBean city = new AddressBean();
    AddressBean district = new AddressBean();

    /**
     * Holds the latest non-empty category response; its size is the count that getDeliveryList
     * waits for before it refreshes the chart.
     */
    public List<CategoriesEntity> categoriesEntityList = new ArrayList<>();
    /**
     * Number of delivery-list responses received in the current round; only successful responses
     * raise it.
     */
    int num = 0;
    boolean isLoadLocData = false;

    /**
     * Returns a fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroyView; EventBus rejects a second register of a
        // subscriber that is still registered.
        EventBus.getDefault().register(this);
        binding.setClick(this);
        bannerList = new ArrayList<>();
        // Adapters are created before any request below is sent, because every success callback
        // writes into them.
        binding.banner.setAdapter(bannerAdapter = new BannerAdapter(bannerList));
        binding.banner.setIndicator(new RectangleIndicator(requireActivity()));
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        binding.banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
        binding.banner.setIndicatorSpace((int) BannerUtils.dp2px(8));
        binding.banner.setIndicatorRadius(0);
        // A click opens a web page only for a banner with a non-empty webLinks value; other
        // banners do nothing.
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The items come from the list that getBanner loads into bannerList, so the cast
                // holds as long as only that list feeds this adapter.
                BannerEntity.ItemsBean bean = (BannerEntity.ItemsBean) data;
                if (!TextUtils.isEmpty(bean.webLinks)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.webLinks);
                    Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(requireActivity(), intent, 0, false);
                }
            }
        });
        // The announcement ticker scrolls vertically, and clicks on it are ignored.
        binding.topLine.setAdapter(topLineAdapter = new TopLineAdapter(new ArrayList()))
                .setOrientation(RecyclerView.VERTICAL)
                .setPageTransformer(new ZoomOutPageTransformer())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {

                    }
                });

        binding.chartBanner.setAdapter(chartBannerAdapter = new ChartBannerAdapter(requireActivity(), new ArrayList()));
        binding.indicator.setVisibility(View.VISIBLE);
        binding.chartBanner.setIndicator(binding.indicator, false);
        binding.chartBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
        // Auto-loop stays off until getDeliveryList has filled the chart for every category, then
        // it is switched on with a ten-second interval.
        binding.chartBanner.isAutoLoop(false);

        // Shows trade records in pages of three rows, as produced by splitList in getAnnouncement.
        binding.userBanner.setAdapter(buyerAdapter = new BuyerAdapter(requireActivity(), new ArrayList())).setOrientation(RecyclerView.VERTICAL);
        binding.swipeLayout.setOnRefreshListener(this);
        // These requests run in parallel and may finish in any order; each callback touches only
        // its own views, and only the chart depends on another request, getCategories. After them
        // MainActivity is asked for location permission, and a grant leads to startLoc.
        getBanner();
        getAnnouncement();
        getUnReadCount();
        binding.tvAddCondi.setText("请选择");
        getCategories();
        getCartCount();
        ((MainActivity) requireActivity()).askLocPermission(this);
    }

    /**
     * Reached once MainActivity reports a granted location permission; a denial does nothing, so
     * the location label keeps its previous text.
     */
    @Override
    public void onPerSuccess() {
        startLoc();
    }

    @Override
    public void onPerFailure() {

    }

    /**
     * Builds a fresh location client on each call; any earlier client is stopped and its listener
     * removed first, so two clients never feed the same listener at once.
     */
    public void startLoc() {
        if (null != locationService) {
            locationService.stop();
            locationService.unregisterListener(listener);
            locationService = null;
        }
        // The application context is passed so the client does not hold on to the activity.
        locationService = new LocationService(requireActivity().getApplicationContext());
        LocationClientOption mOption = locationService.getDefaultLocationClientOption();
        // Battery-saving mode with bd09ll coordinates; the option is handed over through a static
        // call on LocationService before the client starts.
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mOption.setCoorType("bd09ll");
        LocationService.setLocationOption(mOption);
        locationService.registerListener(listener);
        locationService.start();
    }

    /**
     * Routes taps on the bound views, set up by binding.setClick in initData; ids with no case are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                startActivity(CartActivity.class);//购物车
                break;
            case R.id.iv_zk:
                startActivity(TableActivity.class);
                break;
            // The customer-service chat needs external storage permission first;
            // conversationWrapper checks it.
            case R.id.iv_kefu:
                conversationWrapper();
                break;
            case R.id.iv_msg:

                startActivity(MessageListActivity.class);
                break;
            case R.id.ll_bom_order:
                startActivity(BomOrderActivity.class);
                break;
            case R.id.ll_pic_order:
                startActivity(PicOrderActivity.class, new Bundle());
                break;
            // This entry only shows a coming-soon toast.
            case R.id.ll_orc_order:
                Tip.show("敬请期待");

                break;
            case R.id.tv_add_condi:
                showAddressPickerPop();
                break;
            // Opens the address manager with the showLoc flag set to true.
            case R.id.tv_loc:
                Bundle bundle = new Bundle();
                bundle.putBoolean("showLoc", true);
                startActivity(AddressManagerActivity.class, bundle);

                break;
            case R.id.iv_qr:
                startActivity(QRCodeActivity.class);
                break;
        }
    }

    /**
     * Reloads the same data as initData apart from location. The chart carousel is stopped here
     * and restarts only after all delivery lists of the new round arrive.
     */
    @Override
    public void onRefresh() {
        binding.chartBanner.stop();
        getBanner();
        getAnnouncement();
        getUnReadCount();
        binding.tvAddCondi.setText("请选择");
        getCategories();
        getCartCount();
    }


    /**
     * Fills the ticker, the trade pages and the four summary counters. It is the only success path
     * that clears the refresh spinner, and the announcement and banner error paths also clear it.
     */
    public void getAnnouncement() {
        RxHttp.get("https://app.shop.example/api/Order/AppSummarySettings/get")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(HomeSummaryEntity.class)
                .to(RxLife.<HomeSummaryEntity>toMain(this))//感知生命周期，并在主线程回调
                .subscribe(entity -> {
                    // A null or empty section leaves its previous content on screen.
                    if (entity.headerCarousels != null && entity.headerCarousels.size() > 0) {
                        topLineAdapter.setDatas(entity.headerCarousels);
                        topLineAdapter.notifyDataSetChanged();
                    }
                    if (entity.tradeCarousels != null && entity.tradeCarousels.size() > 0) {
                        // Groups trades three per page, e.g. 7 trades become pages of 3, 3 and 1.
                        List<List<HomeSummaryEntity.TradeCarouselsBean>> slist = splitList(entity.tradeCarousels, 3);
                        buyerAdapter.setDatas(slist);
                        buyerAdapter.notifyDataSetChanged();
                    }
                    if (entity.comprehensiveSummary != null) {
                        binding.tv1.setText(entity.comprehensiveSummary.factoryCount + "");
                        binding.tv2.setText(entity.comprehensiveSummary.userCount + "");
                        binding.tv3.setText(entity.comprehensiveSummary.tradeCount + "");
                        binding.tv4.setText(entity.comprehensiveSummary.tradeAmount + "");
                    }
                    binding.swipeLayout.setRefreshing(false);
                }, (OnError) error -> {
                    //异常回调
                    binding.swipeLayout.setRefreshing(false);
                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Asks for banners with ShowPlace 4 and refills bannerList in place; a null items list keeps
     * the current banners.
     */
    public void getBanner() {
        RxHttp.get("https://app.shop.example/api/ContentManager/PublicBanner")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("ShowPlace", 4)
                .asClass(BannerEntity.class)
                .to(RxLife.<BannerEntity>toMain(this))//感知生命周期，并在主线程回调
                .subscribe(entity -> {
                    if (entity.items != null) {
                        bannerList.clear();
                        bannerList.addAll(entity.items);
                        bannerAdapter.setDatas(bannerList);
                    }
                }, (OnError) error -> {
                    //异常回调
                    binding.swipeLayout.setRefreshing(false);
                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Sets the unread-message badge from a plain-text number in the response body.
     */
    public void getUnReadCount() {
        RxHttp.get("https://app.shop.example/api/Common/publicNotification/GetUnReadCount")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(String.class)
                .to(RxLife.<String>toMain(this))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    // An empty body changes nothing, so the badge keeps its last state.
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            int count = Integer.parseInt(s);
                            if (count > 0) {
                                // Values above 99 are capped, e.g. 150 shows as 99+ and 5 shows as
                                // 5; zero or a negative value hides the badge.
                                String text = count > 99 ? "99+" : count + "";
                                binding.tvMsgNum.setText(text);
                                binding.tvMsgNum.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvMsgNum.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A body that does not parse as an int hides the badge instead of
                            // failing the callback.
                            binding.tvMsgNum.setVisibility(View.GONE);
                        }
                    }
                }, (OnError) error -> {
                    //异常回调
                    error.show("发送失败,请稍后再试!");
                    binding.tvMsgNum.setVisibility(View.GONE);
                });
    }

    /**
     * Starts a chart round: one delivery-list request per category, sent back to back.
     */
    public void getCategories() {
        RxHttp.get("https://app.shop.example/api/order/app/deliveryinfo/categories")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asList(CategoriesEntity.class)
                .to(RxLife.toMain(this))//感知生命周期，并在主线程回调
                .subscribe(categoriesEntityList -> {
                    // A null or empty list sends no delivery requests, so the chart and its loop
                    // keep the state they had.
                    if (null != categoriesEntityList && categoriesEntityList.size() > 0) {
                        // The lambda parameter shadows the field, so this line is what assigns the
                        // field.
                        this.categoriesEntityList = categoriesEntityList;
                        // With 3 categories this sends 3 requests, and the chart refreshes when
                        // the third response comes in.
                        for (int i = 0; i < categoriesEntityList.size(); i++) {
                            getDeliveryList(categoriesEntityList.get(i).id);
                        }
                    }
                }, (OnError) error -> {
                    // Closes any loading indicator on failure, as the delivery requests do.
                    dismissLoading();
                    //异常回调
                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Shows the item-count text from the server as it is; an empty body hides the badge, and
     * failures leave it untouched.
     */
    public void getCartCount() {
        RxHttp.get("https://app.shop.example/api/Order/cart/itemcount")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(String.class)
                .to(RxLife.<String>toMain(this))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        binding.tvCartNum.setVisibility(View.VISIBLE);
                        binding.tvCartNum.setText(s);
                    } else {
                        binding.tvCartNum.setVisibility(View.GONE);
                    }
                }, (OnError) error -> {
                    //异常回调

                });
    }

    /**
     * Chart pages collected in the current round; the adapter receives this same list once all
     * responses are in.
     */
    List<CustomBannerCharEntity> deliverys = new ArrayList<>();

    /**
     * Fetches the delivery list of one category, filtered by the current region.
     */
    public void getDeliveryList(String CategoryId) {
        // Both resets happen before the request is sent. Because getCategories sends all requests
        // of a round in one loop, they run before any response of that round is counted.
        num = 0;
        deliverys.clear();
        // The boolean on each region parameter makes the id go out only when the matching region
        // name is non-empty.
        RxHttp.get("https://app.shop.example/api/order/app/deliveryinfo/list")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("CategoryId", CategoryId)
                .add("ProvinceId", province.id, !TextUtils.isEmpty(province.regionName))
                .add("CityId", city.id, !TextUtils.isEmpty(city.regionName))
                .add("AreaId", district.id, !TextUtils.isEmpty(district.regionName))
                .asList(BannerCharEntity.class)
                .to(RxLife.toMain(this))//感知生命周期，并在主线程回调
                .subscribe(entityList -> {

                    // Counted even when the list is empty, so a category without deliveries still
                    // lets the round finish.
                    num++;
                    if (entityList != null && entityList.size() > 0) {
                        CustomBannerCharEntity customBannerCharEntity = new CustomBannerCharEntity();
                        customBannerCharEntity.name = entityList.get(0).productCategoryName;
                        customBannerCharEntity.list = new ArrayList<>();
                        // The page list starts with the first entry and then holds all entries, so
                        // 3 entries give 4 items, the first one twice.
                        customBannerCharEntity.list.add(entityList.get(0));
                        customBannerCharEntity.list.addAll(entityList);
                        deliverys.add(customBannerCharEntity);
                    }
                    // Only the last response of a round publishes: with 3 categories, num reaching
                    // 3 refreshes the chart, moves it to page 0 and loops it every 10000 ms. A
                    // failed request is not counted, so in that round num stays below the category
                    // count.
                    if (num == categoriesEntityList.size()) {
                        chartBannerAdapter.setDatas(deliverys);
                        chartBannerAdapter.notifyDataSetChanged();
                        binding.chartBanner.setCurrentItem(0);
                        binding.chartBanner.isAutoLoop(true);
                        binding.chartBanner.setLoopTime(10000);
                        binding.chartBanner.start();
                        dismissLoading();
                    }
                }, (OnError) error -> {
                    dismissLoading();
                    //异常回调
                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Undoes the registration made in initData and releases the location client, so no callback
     * reaches a torn-down view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (null != locationService) {
            locationService.stop();
            locationService.unregisterListener(listener);
            locationService = null;
        }
    }

    /**
     * Receives Baidu fixes; a good fix stops the client, so each startLoc gives at most one label
     * update from this listener.
     */
    BDAbstractLocationListener listener = new BDAbstractLocationListener() {

        /**
         * 定位请求回调函数
         *
         * @param location 定位结果
         */

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Logs the full location as JSON on every callback.
            Log.e("veb", "onReceiveLocation:" + JSON.toJSONString(location));
            // A null location, TypeServerError, TypeNetWorkException or TypeCriteriaException
            // counts as a failure; any other location type is taken as a fix.
            if (null != location && location.getLocType() != BDLocation.TypeServerError && location.getLocType() != BDLocation.TypeNetWorkException && location.getLocType() != BDLocation.TypeCriteriaException) {
                // The first good fix stops the client, keeps its coordinates and posts the label
                // update to the UI thread.
                addressErrcount++;
                locationService.stop();
                lon = location.getLongitude();
                lat = location.getLatitude();
                // Falls back to a fixed city name when either city or district is empty.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(location.getCity()) && !TextUtils.isEmpty(location.getDistrict()))
                            binding.tvLoc.setText(location.getCity() + location.getDistrict() + location.getStreet());
                        else binding.tvLoc.setText("上海市");
                    }
                });


            } else {
                // Failures keep the client running until the shared counter passes 10.
                addressErrcount++;
                if (addressErrcount > 10) {
                    locationService.stop();
                }
            }

        }


    };

    /**
     * Splits the list into consecutive pages of pageSize, with the last page taking the remainder.
     * pageCount is a ceiling division, e.g. 7 items and pageSize 3 give (7+2)/3 = 3 pages over
     * indices 0-2, 3-5 and 6. An empty list gives no pages, and a pageSize of zero throws on the
     * division. The pages are subList views of sourceList, not copies.
     */
    public List<List<HomeSummaryEntity.TradeCarouselsBean>> splitList(List<HomeSummaryEntity.TradeCarouselsBean> sourceList, int pageSize) {
        // 获取源 list 的长度
        int sourceListSize = sourceList.size();
        // 计算可以将 sourceList 分割的 list 的个数
        int pageCount = (sourceListSize + pageSize - 1) / pageSize;
        //定义重组后分组的list
        List<List<HomeSummaryEntity.TradeCarouselsBean>> result = new ArrayList<>(pageCount);

        //遍历分割成多个list
        for (int pageNum = 0; pageNum < pageCount; pageNum++) {
            int fromIndex;
            int toIndex;
            fromIndex = pageNum * pageSize;
            toIndex = (pageNum + 1) * pageSize;
            // Clamps the end index for the last, shorter page.
            if (toIndex >= sourceListSize) {
                toIndex = sourceListSize;
            }
            result.add(sourceList.subList(fromIndex, toIndex));
        }
        return result;
    }

    /**
     * Looks up a region by its number and uses it as the district filter, then starts a new chart
     * round; province and city keep their values.
     */
    public void getLocId(String no) {
        RxHttp.get("https://app.shop.example/api/Common/region/GetSingleRegionByNo")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("no", no)
                .asClass(SingRegion.class)
                .to(RxLife.<SingRegion>toMain(this))//感知生命周期，并在主线程回调
                .subscribe(region -> {
                    if (null != region) {
                        // A fresh bean replaces the district, so the object the picker handed over
                        // is not changed.
                        district = new AddressBean();
                        district.id = region.id;
                        district.regionName = region.regionName;
                        binding.tvAddCondi.setText(region.regionName);
                        getCategories();
                    }
                }, (OnError) error -> {
                    //异常回调

                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Shows a full-screen address picker below the condition label. Confirming stores all three
     * regions and reloads the chart, and cancelling only closes it.
     */
    private void showAddressPickerPop() {
        // 一个自定义的布局，作为显示的内容
        PopupWindow popupWindow = new PopupWindow(requireActivity());
        // Focusable and touchable from outside, so a tap outside the popup closes it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView addressPickerView = contentView.findViewById(R.id.apvAddress);
        addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, AddressBean province, AddressBean city, AddressBean area) {
                // HomeFragment.this is needed because the listener's parameters share the field
                // names.
                HomeFragment.this.address = address;
                HomeFragment.this.province = province;
                HomeFragment.this.city = city;
                HomeFragment.this.district = area;
                binding.tvAddCondi.setText(address);
                // Reloads categories so the chart is rebuilt with the new region filter.
                getCategories();
                popupWindow.dismiss();
            }

            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(binding.tvAddCondi);
    }

    /**
     * Opens the chat only when storage permission is held; otherwise it asks for it with request
     * code 1, which onRequestPermissionsResult checks.
     */
    private void conversationWrapper() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，先申请
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            conversation();
        }
    }

    /**
     * Builds the chat intent with the Meiqia SDK builder and starts it.
     */
    private void conversation() {
        Intent intent = new MQIntentBuilder(requireActivity()).build();
        startActivity(intent);
    }

    /**
     * Handles event-bus posts on the main thread. MessageEvent objects carry location or address
     * data by type, and other objects are matched by their toString text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof MessageEvent) {
            if (TextUtils.equals(((MessageEvent) event).getType(), "locData")) {
                if (((MessageEvent) event).getData() != null) {
                    // The payload is cast without a type check, so a locData event must carry a
                    // BDLocation.
                    BDLocation location = (BDLocation) ((MessageEvent) event).getData();
                    lon = location.getLongitude();
                    lat = location.getLatitude();
                    // Unlike the listener, this label shows district and street without the city.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(location.getCity()) && !TextUtils.isEmpty(location.getDistrict()))
                                binding.tvLoc.setText(location.getDistrict() + location.getStreet());
                            else binding.tvLoc.setText("上海市");
                        }
                    });
                }
            } else if (TextUtils.equals(((MessageEvent) event).getType(), "AddressData")) {
                if (((MessageEvent) event).getData() != null) {
                    // AddressData carries a saved address whose display text replaces the location
                    // label.
                    UserAddressEntity.ItemsBean bean = (UserAddressEntity.ItemsBean) ((MessageEvent) event).getData();
                   binding.tvLoc.setText(bean.fullAddressForShow);
                }
            }

        } else {
            // Plain events are command strings, and each one re-runs a single request.
            if (TextUtils.equals(event.toString(), "refreshMsgNum")) {
                getUnReadCount();
            } else if (TextUtils.equals(event.toString(), "refreshCartCount")) {
                getCartCount();
            } else if (TextUtils.equals(event.toString(), "refreshLoc")) {
            } else if (TextUtils.equals(event.toString(), "startLoc")) {
                // Restarts location with a new client even if one is already running.
                startLoc();

            }
        }
    }

    /**
     * Only request code 1, sent by conversationWrapper, is handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // On a grant the wrapper runs again, re-checks the permission and opens the chat; a
            // denial shows the SDK's storage-permission message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                conversationWrapper();
            } else {
                // 用户拒绝权限申请
                MQUtils.show(requireActivity(), R.string.mq_sdcard_no_permission);
            }
        }
    }
}
