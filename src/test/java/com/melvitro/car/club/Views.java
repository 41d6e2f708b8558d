/*
 * Helpers that read a screen's view tree. texts walks visible views depth-first and collects the
 * text of each non-empty TextView. find does the same walk but stops at the first TextView whose
 * text equals the target. waitForText polls find through TestServer.waitFor, and row climbs from
 * the found TextView to the RecyclerView child that holds it. A view that is not VISIBLE prunes
 * its whole subtree, so hidden text is never reported.
 */
package com.melvitro.car.club;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitro.car.R;
import com.melvitro.car.TestServer;

import java.util.ArrayList;
import java.util.List;

/** Reads what a screen shows: the texts of its shown views, and the pages of its tab pager. */
final class Views {
    private Views() {
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with all its children, even children that are set
        // visible themselves.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so blank labels add nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The view of tab page i of the screen's pager (FragmentPagerAdapter tags its pages so). */
    static View page(FragmentActivity activity, int i) {
        // With the pager id X and page 1, the tag is android:switcher:X:1. Returns null when that
        // page's fragment has not been created yet.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
        return f == null ? null : f.getView();
    }

    /** Waits until the view shows the text and returns the TextView showing it. */
    static TextView waitForText(View root, String text) {
        // A one-element array lets the lambda store the match, since a lambda can only capture
        // effectively final locals.
        TextView[] found = new TextView[1];
        TestServer.waitFor(() -> (found[0] = find(root, text)) != null);
        // The result of the wait is not used; the found slot decides. On timeout, the error lists
        // every text that is shown so a mismatch can be spotted.
        if (found[0] == null) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + texts(root));
        }
        return found[0];
    }

    /** Waits until the list shows the text and returns its row (the RecyclerView's child holding it). */
    static View row(View root, String text) {
        View v = waitForText(root, text);
        // The climb stops one level below the RecyclerView, so the returned view is the whole row
        // item rather than the TextView.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares CharSequence content, so styled texts match on their characters
        // alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = find(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
