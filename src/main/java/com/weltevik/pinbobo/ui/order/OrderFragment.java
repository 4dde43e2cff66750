/*
 * Shows the order tabs in a ViewPager tied to a tab strip and keeps two badge counts up to date
 * from a server statistics call, one for status group 1 and one for status group 3. EventBus
 * string events reset or refresh the tabs and badges, and then pass a follow-up event to the list
 * pages. The subscriber is registered in onViewCreated and unregistered in onDestroyView, so
 * events only reach it while the view and its binding exist. The service icon opens the chat
 * screen, but only after the storage permission has been checked or granted.
 */
package com.weltevik.pinbobo.ui.order;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentOrderBinding;
import com.weltevik.pinbobo.entity.NumEntity;
import com.weltevik.pinbobo.entity.StatusGroupsRq;
import com.weltevik.pinbobo.ui.order.adapter.SectionsPagerAdapter;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.widget.tablayout.ViewPager1Delegate;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class OrderFragment extends BaseFragment<FragmentOrderBinding> {

    /**
     * Created in initData and set on the ViewPager; it supplies the order list pages.
     */
    SectionsPagerAdapter sectionsPagerAdapter;

    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        // The Bundle is empty; no arguments are read back anywhere in this class.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fake_status_bar).setBackgroundColor (Color.parseColor("#cccccc"));
        // Paired with unregister in onDestroyView, so each view registers once and handlers never
        // touch a destroyed binding.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        sectionsPagerAdapter = new SectionsPagerAdapter(requireActivity(), getChildFragmentManager());
        binding.viewPager.setAdapter(sectionsPagerAdapter);
        // Keeps up to six pages on each side of the current one alive, so switching tabs does not
        // rebuild the list pages or lose their state.
        binding.viewPager.setOffscreenPageLimit(6);
        ViewPager1Delegate.Companion.install(binding.viewPager, binding.tabs);
        binding.ivKefu.setOnClickListener(v -> {
            conversationWrapper();
        });
        // The two requests are independent, and their replies may arrive in either order since
        // each one updates only its own badge.
        getOrderStatistics(1);
        getOrderStatistics(3);
    }

    /**
     * Any count of zero or less hides the badge; for example, 3 shows the text "3".
     */
    public void setPayNum(int payNum) {
        if(payNum > 0) {
            binding.tvPayNum.setVisibility(View.VISIBLE);
            binding.tvPayNum.setText(""+payNum);
        }else {
            binding.tvPayNum.setVisibility(View.GONE);
        }
    }

    public void setGoodNum(int goodNum) {
        if(goodNum > 0) {
            binding.tvReceiverNum.setVisibility(View.VISIBLE);
            binding.tvReceiverNum.setText(""+goodNum);
        }else {
            binding.tvReceiverNum.setVisibility(View.GONE);
        }
    }

    /**
     * The status value picks the code lists and, through the lambda, which badge receives the
     * count. Any value other than 1 or 3 leaves both lists unset, and its reply updates neither
     * badge.
     */
    public void getOrderStatistics(int status){
        StatusGroupsRq statusGroupsRq = new StatusGroupsRq();
        statusGroupsRq.key = "num";
        if(status == 1) {
            statusGroupsRq.orderPayStatus = Arrays.asList("10","40","70","90","110");
            statusGroupsRq.orderStatus = Arrays.asList("1","11");
        }else if(status == 3){
            // Group 3 sends an empty pay-status list instead of leaving the field unset.
            statusGroupsRq.orderPayStatus = new ArrayList<>();
            statusGroupsRq.orderStatus = Arrays.asList("201","209");
        }
        // The Authorization header joins the stored token type and access token with one space.
        // The body wraps the single group in a list under "statusGroups".
        RxHttp.postJson("https://app.shop.example/api/Order/publicOrder/getOrderStatistics")
        .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
        .add("statusGroups", Arrays.asList(statusGroupsRq))
        .asClass(NumEntity.class)
        .to(RxLife.toMain(this))
        .subscribe((entity) -> {
            if(status == 1) {
                setPayNum(entity.num);
            }else  if(status == 3){
                setGoodNum(entity.num);
            }
        }, (OnError) (err) -> {
        });
    }

    //响应方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object data) {
        // Events are matched by their toString value, so any posted object whose text equals one
        // of these keys is handled.
        if (TextUtils.equals(data.toString(), "refreshOrder")) {
            binding.viewPager.setCurrentItem(0);
            // The page jumps to the first tab before the lists are told to reload. This method
            // receives the posted string too, but it matches no key, so it does not loop.
            EventBus.getDefault().post("refreshOrderList");//刷新订单列表
        } else if(TextUtils.equals(data.toString(), "refreshOrderFragment")){
            getOrderStatistics(1);
            getOrderStatistics(3);
            // Unlike "refreshOrder", this keeps the current tab and only recounts the badges and
            // refreshes the visible list.
            EventBus.getDefault().post("refreshCurrOrderList");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//反注册
    }

    private void conversationWrapper() {
        // Request code 1 here must match the code checked in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // 应用还没有获取「写内存卡」的权限，在这里去申请
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            conversation();
        }
    }

    /**
     * 启动客服会话界面
     */
    private void conversation() {
        MQIntentBuilder intentBuilder = new MQIntentBuilder(requireActivity());
        startActivity(intentBuilder.build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户已授权「写内存卡」权限，开始客服会话
                conversationWrapper();
            } else {
                // 用户未授予「写内存卡」权限，给出提示
                MQUtils.show(requireActivity(), R.string.mq_sdcard_no_permission);
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order;
    }
}
