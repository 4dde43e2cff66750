/*
 * Hosts the inquiry tabs in a ViewPager and keeps two badge counts above them, each loaded from
 * GetDetailDataListAsync with its own status filters and shown from totalCount. It also relays
 * EventBus strings to its pages. "refreshInquiry" jumps to the first tab, reloads both counts and
 * posts "refreshCommitIn". "refreshInquiryFragment" reloads the counts and posts
 * "refreshCurrInquiry", which CommitInFragment handles only while it is visible.
 */
package com.weltevik.pinbobo.ui.Inquiry;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentInquiryBinding;
import com.weltevik.pinbobo.entity.InquiryListEntity;
import com.weltevik.pinbobo.ui.Inquiry.adapter.SectionsPagerAdapter;
import com.weltevik.pinbobo.utils.SPUtils;
import com.weltevik.pinbobo.widget.tablayout.ViewPager1Delegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class InquiryFragment extends BaseFragment<FragmentInquiryBinding> {

    SectionsPagerAdapter sectionsPagerAdapter;

    public static InquiryFragment newInstance() {
        Bundle args = new Bundle();
        InquiryFragment fragment = new InquiryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View fakeStatusBar = view.findViewById(com.weltevik.pinbobo.R.id.fake_status_bar);
        fakeStatusBar.setBackgroundColor(Color.parseColor("#cccccc"));
        // Registered after the view exists and unregistered in onDestroyView, so the handler can
        // use binding.
        EventBus.getDefault().register(this);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.weltevik.pinbobo.R.layout.fragment_inquiry;
    }

    @Override
    public void initData() {
        sectionsPagerAdapter = new SectionsPagerAdapter(requireActivity(), getChildFragmentManager());
        binding.viewPager.setAdapter(sectionsPagerAdapter);
        // Keeps up to two pages on each side of the current tab alive when the user swipes away.
        binding.viewPager.setOffscreenPageLimit(2);
        // Links the tab strip to the pager so tab selection and page swipes follow each other.
        ViewPager1Delegate.Companion.install(binding.viewPager, binding.tabs);
        loadPayNum();
        loadGoodNum();
    }

    /**
     * A count of zero or less hides the badge instead of showing "0".
     */
    public void setPayNum(int num) {
        if (num > 0) {
            binding.tvPayNum.setVisibility(View.VISIBLE);
            binding.tvPayNum.setText(num + "");
        } else {
            binding.tvPayNum.setVisibility(View.GONE);
        }
    }

    public void setGoodNum(int num) {
        if (num > 0) {
            binding.tvReceiverNum.setVisibility(View.VISIBLE);
            binding.tvReceiverNum.setText(num + "");
        } else {
            binding.tvReceiverNum.setVisibility(View.GONE);
        }
    }

    /**
     * Filters by InquiryStatusEnum 1 and QuoteStatusEnum 2, and reads only totalCount from the
     * response, not its items.
     */
    public void loadPayNum() {
        RxHttp.get("https://app.shop.example/api/order/publicInquiry/GetDetailDataListAsync")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("InquiryStatusEnum", 1)
                .add("QuoteStatusEnum", 2)
                .add("SkipCount", 10)
                .add("MaxResultCount", 10)
                .asClass(InquiryListEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    setPayNum(info.totalCount);
                }, (OnError) error -> {
                    error.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Filters only by InquiryStatusEnum 4, with no quote status, and likewise uses only
     * totalCount.
     */
    public void loadGoodNum() {
        RxHttp.get("https://app.shop.example/api/order/publicInquiry/GetDetailDataListAsync")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .add("InquiryStatusEnum", 4)
                .add("SkipCount", 10)
                .add("MaxResultCount", 10)
                .asClass(InquiryListEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    setGoodNum(info.totalCount);
                }, (OnError) error -> {
                    error.show("发送失败,请稍后再试!");
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object msg) {
        if (TextUtils.equals(msg.toString(), "refreshInquiry")) {
            // Switches to the first tab before posting "refreshCommitIn", which CommitInFragment
            // handles whether or not it is visible.
            binding.viewPager.setCurrentItem(0);
            loadPayNum();
            loadGoodNum();
            EventBus.getDefault().post("refreshCommitIn");
        } else if (TextUtils.equals(msg.toString(), "refreshInquiryFragment")) {
            loadPayNum();
            loadGoodNum();
            EventBus.getDefault().post("refreshCurrInquiry");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
