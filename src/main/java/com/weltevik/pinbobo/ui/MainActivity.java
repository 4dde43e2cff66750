/*
 * Hosts the main screen, where a five-tab bottom bar is kept in step with a ViewPager of
 * fragments. initData builds the tab entries, joins tab taps and page swipes both ways, and then
 * registers this device with the server. Tab taps and incoming intents post EventBus string
 * messages so that pages can refresh. The activity also makes the user press back twice to exit,
 * and asks for location permission on behalf of a caller-supplied listener.
 */
package com.weltevik.pinbobo.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.databinding.ActivityMainBinding;
import com.weltevik.pinbobo.ui.home.adapter.MainFragementAdapter;
import com.weltevik.pinbobo.utils.StatusBarUtil;
import com.weltevik.pinbobo.utils.Tip;
import com.weltevik.pinbobo.widget.bottomnavigationbar.BottomNavigationBar;
import com.weltevik.pinbobo.widget.bottomnavigationbar.BottomNavigationEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Tab entries in display order; their index is the position used by the bar and the pager.
     */
    private List<BottomNavigationEntity> entities = new ArrayList<>();
    /**
     * 上次点击返回键的时间
     */
    private long mLastTimePressed = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        Log.e("veb", "MainActivity:oncre");
    }

    /**
     * 初始化控件
     */
    @Override
    public void initData() {
        //初始化底部导航栏样式
        BottomNavigationEntity bottomEntity1 = new BottomNavigationEntity(R.mipmap.icon_shouye, R.mipmap.icon_sy);
        BottomNavigationEntity bottomEntity2 = new BottomNavigationEntity(R.mipmap.icon_jishiben, R.mipmap.icon_jsb);
        BottomNavigationEntity bottomEntity3 = new BottomNavigationEntity(R.mipmap.icon_xunpan, R.mipmap.icon_xp);
        BottomNavigationEntity bottomEntity4 = new BottomNavigationEntity(R.mipmap.icon_dingdan, R.mipmap.icon_dd);
        BottomNavigationEntity bottomEntity5 = new BottomNavigationEntity(R.mipmap.icon_wode, R.mipmap.icon_wd);
        bottomEntity1.setText("首页");
        bottomEntity2.setText("记事");
        bottomEntity3.setText("询盘");
        bottomEntity4.setText("订单");
        bottomEntity5.setText("我的");
        entities.add(bottomEntity1);
        entities.add(bottomEntity2);
        entities.add(bottomEntity3);
        entities.add(bottomEntity4);
        entities.add(bottomEntity5);
        // The bar is given the list only after all five entries are added, so tab positions 0 to 4
        // line up with pager pages.
        binding.navView.setEntities(entities);
        //tab点击监听事件
        binding.navView.setBnbItemSelectListener(new BottomNavigationBar.IBnbItemSelectListener() {
            @Override
            public void onBnbItemSelect(int position) {
                // Each tab except the first (position 0) posts its own refresh message before the
                // page switch; an out-of-range position posts nothing.
                if (position == 4) {
                    //我的
                    EventBus.getDefault().post("refreshMine");

                } else if (position == 2) {
                    //询盘
                    EventBus.getDefault().post("refreshInquiryFragment");
                } else if (position == 3) {
                    //订单
                    EventBus.getDefault().post("refreshOrderFragment");
                } else if (position == 1) {
                    //记事本
                    EventBus.getDefault().post("refreshNotePadFragment");
                }
                // Switching the pager here also fires onPageSelected below, which sets the bar
                // position again.
                binding.navViewpager.setCurrentItem(position);
            }
        });

        adapter = new MainFragementAdapter(getSupportFragmentManager());
        binding.navViewpager.setAdapter(adapter);
        // A limit of 5 with five tabs keeps every neighbouring page alive, so switching tabs does
        // not recreate fragments.
        binding.navViewpager.setOffscreenPageLimit(5);

        binding.navViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the bar, so the bar and the pager stay in step whichever one the
                // user moves.
                binding.navView.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置默认显示的 页面
        binding.navView.setCurrentPosition(0);
        //设置登陆设备
        setLoginDevice();


    }

    MainFragementAdapter adapter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            Log.e("veb", "onNewIntent");
            // Reads the "goActivity" extra to pick a tab; a missing value returns early and an
            // unknown value falls through the switch with no effect.
            String goActivity = intent.getExtras().getString("goActivity");
            if (goActivity == null) {
                return;
            }
            switch (goActivity) {
                case "home":
                    // Home only switches pages; the other cases also post a message to refresh the
                    // target page.
                    binding.navViewpager.setCurrentItem(0);
                    break;
                case "noteListActivity":
                    binding.navViewpager.setCurrentItem(1);
                    EventBus.getDefault().post("notepad_list");
                    break;
                case "inquiryActivity":
                    binding.navViewpager.setCurrentItem(2);
                    EventBus.getDefault().post("refreshInquiry");
                    break;
                case "order":
                    binding.navViewpager.setCurrentItem(3);
                    EventBus.getDefault().post("refreshOrder");
                    break;
            }
        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * Sends the push registration ID with a login source type; the registration ID is sent as an
     * empty string when TextUtils.isEmpty reports it null or empty.
     */
    public void setLoginDevice() {
        RxHttp.putJson("https://service.example/api/identity/loginDevice/create")
                .add("loginPortType", 30)//登录来源类型
                .add("registrationId", TextUtils.isEmpty(JPushInterface.getRegistrationID(this)) ? "" : JPushInterface.getRegistrationID(this))
                .asString()
                .to(RxLife.toMain(this))
                .subscribe(s -> {

                }, (OnError) info -> {
                    //异常回调
                });

    }

    @Override
    public void onBackPressed() {
        // Exits only if two presses come within 1000 ms: with a press stored at 5000 ms, a second
        // press at 5600 ms exits, while one at 6200 ms shows the tip again and stores 6200.
        // Because the field starts at 0, the first press always shows the tip.
        if (System.currentTimeMillis() - mLastTimePressed < 1000) {
            finish();
            System.exit(0);
        } else {
            mLastTimePressed = System.currentTimeMillis();
            Tip.show("再次点击退出" + getString(R.string.app_name));
        }

    }

    /**
     * Stores the listener for later reads through getGetLocPermissionListener, then requests fine
     * location permission and passes the result to the listener.
     */
    public void askLocPermission(GetLocPermissionListener getLocPermissionListener) {
        this.getLocPermissionListener = getLocPermissionListener;
        askPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onSuccess() {
                Log.e("veb", "onSuccess~~~");
                // The listener may be null, so each callback checks it before calling.
                if (getLocPermissionListener != null) {
                    getLocPermissionListener.onPerSuccess();
                }
            }

            @Override
            public void onFailure() {
                if (getLocPermissionListener != null) {
                    getLocPermissionListener.onPerFailure();
                }
            }
        });
    }

    /**
     * Holds the most recent listener passed to askLocPermission; it stays null until that method
     * runs.
     */
    public GetLocPermissionListener getLocPermissionListener;

    public GetLocPermissionListener getGetLocPermissionListener() {
        return getLocPermissionListener;
    }

    /**
     * Callback contract for askLocPermission: one method is called when permission is granted and
     * the other when it is refused.
     */
    public interface GetLocPermissionListener {
        void onPerSuccess();

        void onPerFailure();
    }

}
