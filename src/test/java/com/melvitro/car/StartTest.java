/*
 * Checks the start-up path and the main screen's tab logic against the test server, which setUp
 * starts before each test. One test goes from the launcher through the agreement to MainActivity
 * and clicks each of the five tabs. Another drives the tabs through RxBus events, and the third
 * calls the web API while the http.agent property holds a non-ASCII value. shownFragment decides
 * which page is in view by geometry, not by adapter state.
 */
package com.melvitro.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hanyousoft.hylibrary.util.RxBus;
import com.melvitro.car.constant.rxevent.ChangeNavigationBarEvent;
import com.melvitro.car.databinding.ActivityMainBinding;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.ui.choosecar.ChooseCarFragment;
import com.melvitro.car.ui.circle.CircleFragment;
import com.melvitro.car.ui.home.HomeFragment;
import com.melvitro.car.ui.mine.MineFragment;
import com.melvitro.car.ui.secondhand.SecondHandCarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void launcherAgreesThenOpensTheMainScreenWithFiveTabs() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        welcome.get().findViewById(R.id.agree).performClick();
        Intent[] next = new Intent[1];
        assertTrue(TestServer.waitFor(() -> (next[0] = shadowOf(welcome.get()).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The welcome screen finishes itself once it has opened the main screen.
        assertTrue(welcome.get().isFinishing());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        ActivityMainBinding binding = main.get().binding;
        assertEquals(5, binding.navigationBar.getChildCount());
        Class<?>[] tabs = {HomeFragment.class, CircleFragment.class, ChooseCarFragment.class,
                SecondHandCarFragment.class, MineFragment.class};
        // The pager starts on tab 0, so going from the last tab down makes every click change the
        // page, and tab 0 is checked last after a real switch back.
        for (int i = tabs.length - 1; i >= 0; i--) {
            binding.navigationBar.getChildAt(i).performClick();
            // Pumps the looper until the pager reports no fake drag; the return value is not
            // asserted, but the checks below are.
            TestServer.waitFor(() -> false == binding.viewpager.isFakeDragging());
            assertEquals(i, binding.viewpager.getCurrentItem());
            assertTrue(binding.navigationBar.getChildAt(i).isSelected());
            Fragment shown = shownFragment(main.get());
            assertEquals(tabs[i], shown.getClass());
        }
        main.destroy();
    }

    @Test
    public void navigationEventsSwitchTheTabOrOnlyHideTheBar() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityMainBinding binding = main.get().binding;
        // Each post is followed by assertions with no waitFor, so these events must take effect
        // before post returns.
        RxBus.getDefault().post(new ChangeNavigationBarEvent(3));
        assertEquals(3, binding.viewpager.getCurrentItem());
        assertTrue(binding.navigationBar.getChildAt(3).isSelected());

        // The one-argument boolean event changes only visibility: page 3 and its selection stay.
        RxBus.getDefault().post(new ChangeNavigationBarEvent(false));
        assertEquals(View.GONE, binding.navigationBar.getVisibility());
        assertEquals(3, binding.viewpager.getCurrentItem());

        // The two-argument event both shows the bar and moves to tab 1, taking the selection off
        // tab 3.
        RxBus.getDefault().post(new ChangeNavigationBarEvent(1, true));
        assertEquals(View.VISIBLE, binding.navigationBar.getVisibility());
        assertEquals(1, binding.viewpager.getCurrentItem());
        assertFalse(binding.navigationBar.getChildAt(3).isSelected());
        main.destroy();
    }

    @Test
    public void aPhoneWhoseModelNameIsNotAsciiStillReachesTheServer() {
        // The user-agent property is given non-ASCII characters before the request is built.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; 红米 Note 13 Build/AP3A)");
        try {
            assertEquals(200, MyRetrofit.getWebApi().loadThreadSubjectList("loadThreadSubjectList").toBlocking().first().getStatus());
        } finally {
            // Cleared in finally, so later tests in the same JVM see no changed agent.
            System.clearProperty("http.agent");
        }
    }

    private static Fragment shownFragment(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Pager pages sit side by side, so the page in view is the fragment whose left edge
            // equals the pager's scrollX; null is returned if none matches.
            if (fragment.getView() != null && fragment.getView().isShown()
                    && fragment.getView().getLeft() == activity.binding.viewpager.getScrollX()) {
                return fragment;
            }
        }
        return null;
    }
}
