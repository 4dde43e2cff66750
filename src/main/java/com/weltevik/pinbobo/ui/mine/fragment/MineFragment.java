/*
 * Drives the profile tab: it shows the user's name and avatar, labels the account as an ordinary
 * or enterprise user, and routes taps to other screens. initData registers for event bus messages
 * and fetches the store setup once. When the user is logged in, onResume shows the profile cached
 * in preferences under "user", or fetches it from the server, which then caches it for later
 * resumes. A "refreshMine" event refetches both the profile and the store setup. Logout clears
 * every stored preference, including the tokens that each request puts in its Authorization
 * header.
 */
package com.weltevik.pinbobo.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.app.base.BaseFragment;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.FragmentMineBinding;
import com.weltevik.pinbobo.entity.StoreSetUpEntitny;
import com.weltevik.pinbobo.entity.UserInfo;
import com.weltevik.pinbobo.ui.home.AddressManagerActivity;
import com.weltevik.pinbobo.ui.login.LoginActivity;
import com.weltevik.pinbobo.ui.mine.FeedbackActivity;
import com.weltevik.pinbobo.ui.mine.FillCompanyInfoActivity;
import com.weltevik.pinbobo.ui.mine.InvoiceActivity;
import com.weltevik.pinbobo.ui.mine.MyCommentActivity;
import com.weltevik.pinbobo.ui.mine.PersonalInfoActivity;
import com.weltevik.pinbobo.ui.mine.UnBindPhoneActivity;
import com.weltevik.pinbobo.ui.mine.VersionActivity;
import com.weltevik.pinbobo.ui.other.WebViewActivity;
import com.weltevik.pinbobo.utils.ActivityUtils;
import com.weltevik.pinbobo.utils.GlideUtil;
import com.weltevik.pinbobo.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        binding.setClick(this);
        getData();
    }

    /**
     * Runs on every return to the tab, but the network is used only when no cached profile exists.
     * Later profile changes therefore appear only after getUserInfo replaces the cache.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppApplication.isLogin) {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("user"))) {
                getUserInfo();
            } else {
                UserInfo userInfo = JSON.parseObject(SPUtils.getInstance().getString("user"), UserInfo.class);
                binding.tvName.setText(userInfo.name);
                // The avatar is optional; without it the image view keeps whatever it already
                // shows.
                if (userInfo.extraProperties!=null && userInfo.extraProperties.Avatar!=null) {
                    GlideUtil.loadPicture(userInfo.extraProperties.Avatar, binding.ivAva);
                }
            }
        }
    }

    /**
     * The Authorization header joins the stored token type and access token with a space. The
     * account is labelled enterprise only when the store has a non-empty name and
     * storeVerifyStatus equals 1; an empty name or any other status, such as 0, gives the ordinary
     * label. A null response leaves both labels unchanged.
     */
    public void getData() {
        RxHttp.get("https://app.shop.example/api/identity/storesetup/getStoreSetup")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(StoreSetUpEntitny.class)
                .to(RxLife.toMain(MineFragment.this))
                .subscribe(storeSetUpEntitny -> {
                    if (storeSetUpEntitny != null) {
                        if (TextUtils.isEmpty(storeSetUpEntitny.storeName) || storeSetUpEntitny.storeVerifyStatus != 1) {
                            binding.tvType.setText("普通用户");
                            binding.tvLin.setText("企业认证，享受平台优惠");
                        } else {
                            binding.tvType.setText("企业用户");
                            binding.tvLin.setText("企业认证信息");
                        }
                    }
                }, (OnError) errorInfo -> {
                    errorInfo.show("发送失败,请稍后再试!");
                });
    }

    /**
     * Fetches the profile, stores it as JSON under "user" so onResume can read it without a
     * request, and then updates the name and avatar. On error it uses the error object's default
     * message rather than the fixed text used by the other requests.
     */
    public void getUserInfo() {
        RxHttp.get("https://app.shop.example/api/identity/my-profile")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asClass(UserInfo.class)
                .to(RxLife.toMain(MineFragment.this))
                .subscribe(userInfo -> {
                    SPUtils.getInstance().put("user", JSON.toJSONString(userInfo));
                    binding.tvName.setText(userInfo.name);
                    if (userInfo.extraProperties!=null&& userInfo.extraProperties.Avatar!=null) {
                        GlideUtil.loadPicture(userInfo.extraProperties.Avatar.toString(), binding.ivAva);
                    }
                }, (OnError) errorInfo -> {
                    errorInfo.show();
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logging out drops the login flag and clears every stored preference, including the
            // tokens and the cached profile. It then opens the login screen and finishes the host
            // activity, so Back cannot return here.
            case R.id.tv_logout:
                AppApplication.isLogin = false;
                SPUtils.getInstance().clear();
                startActivity(LoginActivity.class);
                requireActivity().finish();
                break;
            case R.id.iv_ava:
                startActivity(PersonalInfoActivity.class);
                break;
            case R.id.rl_about_us:
                // The three document rows differ only in the title and page key passed to
                // WebViewActivity. bundle and intent are declared in this case and reassigned by
                // the following ones, which share the switch's scope.
                Bundle  bundle = new Bundle();
                bundle.putString("title","关于我们");
                bundle.putString("url","AboutUs");
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(requireActivity(), intent, 0, false);
                break;
            case R.id.rl_agreement:
                bundle = new Bundle();
                bundle.putString("title","用户协议");
                bundle.putString("url","UserAgreement");
                intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(requireActivity(), intent, 0, false);
                break;
            case R.id.rl_privacy:
                bundle = new Bundle();
                bundle.putString("title","隐私政策");
                bundle.putString("url","PrivacyPolicy");
                intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(requireActivity(), intent, 0, false);
                break;
            case R.id.rl_version:
                startActivity(VersionActivity.class);
                break;
            case R.id.tv_address:
                startActivity(AddressManagerActivity.class);
                break;
            case R.id.tv_phone:
                startActivity(UnBindPhoneActivity.class);
                break;
            case R.id.rl_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.rl_auth:
                startActivity(FillCompanyInfoActivity.class);
                break;
            case R.id.tv_comment:
                startActivity(MyCommentActivity.class);
                break;
            case R.id.invoice:
                startActivity(InvoiceActivity.class);
                break;
        }
    }

    /**
     * Refetches both the profile, overwriting the cached copy, and the account type.
     */
    public void refresh() {
        getUserInfo();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Compared by toString, so any event whose string form matches triggers a refresh; other
        // events are ignored.
        if (TextUtils.equals(event.toString(), "refreshMine")) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass call, so no event is delivered to this fragment while
        // its view is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
