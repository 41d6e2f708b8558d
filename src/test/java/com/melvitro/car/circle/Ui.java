/*
 * Supplies the shared helpers for the circle tests: walking the view tree, polling
 * TestServer.waitFor until views or adapter data appear, following the screens an activity starts,
 * and signing in. openCircleTab() must run before any other helper, because it starts the test
 * server and clears the stored user before MainActivity is built. The lookup helpers (text, rows,
 * row, list) wait and then assert, so a screen that never loads fails with a message instead of
 * returning null. next() reads the started-activity queue that Robolectric keeps for each
 * activity.
 */
package com.melvitro.car.circle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hanyousoft.hylibrary.util.RxBus;
import com.melvitro.car.MainActivity;
import com.melvitro.car.R;
import com.melvitro.car.TestServer;
import com.melvitro.car.bean.BrandBean;
import com.melvitro.car.components.quickrecyclerview.QuickRecyclerView;
import com.melvitro.car.constant.rxevent.LoginEvent;
import com.melvitro.car.repository.CurrentUserRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Finds and taps views the way a user picks them out, and follows screens as the app opens them. */
final class Ui {
    private Ui() {
    }

    /**
     * The main screen on the circle tab, signed out as the app's sign-out leaves it; its location
     * permission request is set aside.
     */
    static ActivityController<MainActivity> openCircleTab() {
        // The server must be running before the activity is built, so that the first requests made
        // during setup reach it.
        TestServer.start();
        // Saving a null user leaves the app in its signed-out state before MainActivity reads it.
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Drops every activity started during setup, so that later next() calls only see screens
        // the test itself opened.
        shadowOf(main.get()).clearNextStartedActivities();
        ((ViewGroup) main.get().findViewById(R.id.navigation_bar)).getChildAt(1).performClick();
        return main;
    }

    /**
     * Collects matches depth-first in layout order, including the root itself.
     */
    static List<View> all(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        collect(root, test, found);
        return found;
    }

    private static void collect(View view, Predicate<View> test, List<View> found) {
        if (test.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), test, found);
            }
        }
    }

    /** The first view showing exactly this text, waiting for it to be loaded. */
    static TextView text(View root, String text) {
        List<View> found = new ArrayList<>();
        // Each poll clears and refills the list, so matches from an earlier pass never pile up.
        // The result of waitFor is ignored here; the assertion below reports a timeout with the
        // missing text.
        TestServer.waitFor(() -> {
            found.clear();
            found.addAll(all(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())));
            return !found.isEmpty();
        });
        assertTrue("no view shows " + text, !found.isEmpty());
        return (TextView) found.get(0);
    }

    static boolean shows(View root, String text) {
        // Unlike text(), this neither waits nor needs an exact match: it checks for a substring
        // among views that are currently shown.
        return !all(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)).isEmpty();
    }

    /** The list's own data once it has some, after waiting for the load. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        // Waits until there is an adapter, it holds data, and at least one row has been laid out.
        // The adapter is assumed to be a BaseQuickAdapter, so any other adapter fails the cast.
        assertTrue(TestServer.waitFor(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0 && list.getChildCount() > 0));
        // The cast to the caller's element type is unchecked; a wrong T only fails when an element
        // is used.
        return (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The bound row of a list item, by its place in the list data, scrolled to as a user would. */
    static View row(RecyclerView list, int position) {
        // Called only to wait until the list has loaded.
        rows(list);
        // Header rows shift adapter positions. With one header, data position 2 is adapter
        // position 3.
        int offset = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position + offset);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // After the scroll, the holder is bound on a later layout pass, so this polls until it
        // appears.
        TestServer.waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(position + offset)) != null);
        assertNotNull("row " + position + " is not bound", holder[0]);
        return holder[0].itemView;
    }

    /** The screen's first QuickRecyclerView list, once it is laid out. */
    static RecyclerView list(Activity screen) {
        List<View> found = new ArrayList<>();
        TestServer.waitFor(() -> {
            found.clear();
            // The first QuickRecyclerView in depth-first order of the whole window is taken.
            found.addAll(all(screen.getWindow().getDecorView(), v -> v instanceof QuickRecyclerView));
            return !found.isEmpty();
        });
        // If none appeared, get(0) throws IndexOutOfBoundsException instead of failing an
        // assertion.
        return ((QuickRecyclerView) found.get(0)).getRecyclerView();
    }

    /** Taps a brand by name in the brand picker's letter list. */
    static void tapBrand(Activity brands, String name) {
        ListView letters = brands.findViewById(R.id.listView);
        // Waits until the letter list has an adapter holding items.
        assertTrue(TestServer.waitFor(() -> letters.getAdapter() != null && letters.getAdapter().getCount() > 0));
        for (int i = 0; i < letters.getAdapter().getCount(); i++) {
            if (name.equals(((BrandBean) letters.getAdapter().getItem(i)).getBrandName())) {
                // Clicks with a freshly built row view, using the position as the item id, just as
                // the ListView would pass them.
                letters.performItemClick(letters.getAdapter().getView(i, null, letters), i, i);
                return;
            }
        }
        // Reached only when no brand name matched exactly.
        throw new AssertionError("no brand " + name);
    }

    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        // Polls because a screen may be launched after an asynchronous reply; each call takes the
        // next Intent from the queue, so it is not returned twice.
        assertTrue("nothing opened from " + from, TestServer.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        return next[0];
    }

    static String nextClass(Activity from) {
        return next(from).getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            // Builds the activity class named in the Intent and runs it through setup(), with the
            // same Intent and its extras.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            // The class name comes from a real launch, so a missing class is treated as a broken
            // state instead of a checked error.
            throw new IllegalStateException(e);
        }
    }

    /** Signs in as InputCodeActivity does, which ends by telling the screens through the bus. */
    static String signIn(String phone) {
        // Signs in on the server first; the returned id is what callers use for direct API checks.
        String userId = TestServer.signIn(phone).getUserId();
        RxBus.getDefault().post(new LoginEvent());
        return userId;
    }
}
