/*
 * The printed lines give the splash's class, the backend's URL, and the visible non-empty texts of
 * the screen and of the privacy dialog. The assertions follow consent: cancelling finishes the
 * splash with nothing started, and confirming on a new splash starts WelcomeActivity. Tapping the
 * third welcome page then starts LoginActivity and records that the first launch is over.
 */
package com.weltevik.pinbobo.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.ui.login.LoginActivity;
import com.weltevik.pinbobo.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app's launcher screen with the backend stand-in running and prints the
 * screen it shows; on a first launch that is the splash with the privacy dialog. Also the test of
 * the first launch: cancel closes, confirm leads to the welcome pages and from them to login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void firstLaunchAsksForConsentThenWelcomesThenLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog is shown during setup, so it is already the latest dialog here.
        Dialog policy = ShadowDialog.getLatestDialog();
        System.out.println("Screen: " + splash.getClass().getName() + " (backend " + rule.backend.url() + ")");
        System.out.println("Texts: " + texts(splash.getWindow().getDecorView()));
        System.out.println("Dialog texts: " + texts(policy.getWindow().getDecorView()));

        assertTrue(policy.isShowing());
        policy.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A new splash is needed because the first one is finishing. Confirming the latest dialog
        // must start the welcome pages.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent welcome = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity pages = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        Banner banner = pages.findViewById(R.id.banner);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. Jumping to
        // position 2 without animation and then idling binds that page's holder before it is
        // tapped.
        RecyclerView list = (RecyclerView) banner.getViewPager2().getChildAt(0);
        banner.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(pages).getNextStartedActivity().getComponent().getClassName());
        // getBoolean defaults to true, so false proves the welcome flow wrote isFirst.
        assertFalse(SPUtils.getInstance("welcome").getBoolean("isFirst", true));
    }

    /** The texts of the visible text views under a view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The walk is pre-order, so a view's own text comes before its children's. isShown also
        // requires every ancestor to be visible, and buttons count because they are TextViews.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
