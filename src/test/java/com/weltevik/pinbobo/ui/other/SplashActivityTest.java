/*
 * Tests of later launches. laterLaunch marks the first launch done, builds the splash, and checks
 * that neither a dialog nor an immediate next screen appears. It then advances one second and
 * returns the started screen. Each test presets AppApplication.isLogin to the opposite of the
 * expected value, so the final check shows the splash set it according to whether a token is
 * stored.
 */
package com.weltevik.pinbobo.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.app.AppApplication;
import com.weltevik.pinbobo.ui.MainActivity;
import com.weltevik.pinbobo.ui.login.LoginActivity;
import com.weltevik.pinbobo.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void laterLaunchWithoutTokenGoesToLogin() {
        AppApplication.isLogin = true;
        assertEquals(LoginActivity.class.getName(), laterLaunch());
        assertFalse(AppApplication.isLogin);
    }

    @Test
    public void laterLaunchWithTokenGoesToMain() {
        rule.signIn("13900000001");
        AppApplication.isLogin = false;
        assertEquals(MainActivity.class.getName(), laterLaunch());
        assertTrue(AppApplication.isLogin);
    }

    /** Launches after the first launch; answers the screen opened a second later. */
    private String laterLaunch() {
        // With isFirst stored as false, the splash skips the consent dialog, which the first
        // assertNull checks.
        SPUtils.getInstance("welcome").put("isFirst", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
