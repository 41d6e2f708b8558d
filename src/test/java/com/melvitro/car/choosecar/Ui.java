/*
 * Test helpers that search a view tree depth-first, children in index order: text returns the
 * first TextView showing a given string, tap climbs from it to the nearest parent with a click
 * listener and clicks it, and texts gathers the text of every TextView with an id in tree order.
 */
package com.melvitro.car.choosecar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finds views by the text the user sees and taps them as the user would. */
final class Ui {
    private Ui() {
    }

    static TextView text(View root, String text) {
        // contentEquals compares characters, so a styled CharSequence still matches; the first
        // match in pre-order wins and null means no match below root.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the nearest parent that takes taps. */
    static void tap(View root, String text) {
        // If the text is not found, tap(View) gets null and fails with a NullPointerException.
        tap(text(root, text));
    }

    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The texts of the views with this id under root, in order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // A ViewGroup with the id is not a TextView and is skipped, yet its children are still
        // searched, so list rows come out in layout order.
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
