/*
 * Checks MainActivity's tab switching, its device report at login and its exit on a second back
 * press. The first test listens on the EventBus for String events to see which refresh each page
 * change posts. The second test installs a SecurityManager that turns System.exit into an
 * exception, so the exit path can run inside the test.
 */
package com.weltevik.pinbobo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.weltevik.pinbobo.BackendRule;
import com.weltevik.pinbobo.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    /**
     * Filled by onEvent only between register and unregister in the first test.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void opensOnHomeReportsTheDeviceAndSwitchesTabs() throws Exception {
        rule.signIn("13900000001");
        EventBus.getDefault().register(this);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.nav_viewpager);
        ViewGroup bar = main.findViewById(R.id.nav_view);
        assertEquals(0, pager.getCurrentItem());
        // The device report is sent after start, so this waits for the backend to record it.
        BackendRule.waitFor(() -> !rule.backend.identity.devices.isEmpty());
        assertEquals(30, rule.backend.identity.devices.get(0).getIntValue("loginPortType"));

        bar.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertTrue(bar.getChildAt(4).isSelected());
        bar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Only the switch from the last tab back to home posted an event.
        assertEquals(List.of("refreshMine"), events);

        controller.newIntent(new Intent(main, MainActivity.class).putExtra("goActivity", "order"));
        // The "order" extra in a new intent selects page 3 and marks its bar item.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(bar.getChildAt(3).isSelected());
        // Checks only the first two events, since later posts may add more.
        assertEquals(List.of("refreshMine", "refreshOrder"), events.subList(0, 2));
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SecurityManager manager = System.getSecurityManager();
        // Throws on exit so the test survives the app's System.exit and can read the status code.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allows every other check, including restoring the previous manager in finally.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            main.onBackPressed();
            // The first press only shows a toast and leaves the activity running.
            assertFalse(main.isFinishing());
            main.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException e) {
            // The second press finishes the activity and exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(manager);
        }
        assertEquals("再次点击退出Pinbobo", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }
}
