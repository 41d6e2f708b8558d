/*
 * Runs as one Robolectric test that moves through the app as a user would. It builds the launcher
 * activity from the package manager's launch intent, then follows the intent that activity starts
 * into a second activity. TestServer.waitFor pumps the main looper until a shown RecyclerView has
 * rows. hasRows is both that wait condition and the final assertion, and dump walks the same tree
 * to print it.
 */
package com.melvitro.car;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's run (not a *Test, so `mvn test` leaves it out): the launcher activity as the
 * manifest declares it, against the stand-in server; agrees to the first-run agreement, follows on
 * to the main screen, prints its view tree with texts and writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // TestServer.start sets the car.server property before any activity is built.
        TestServer.start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        View agree = welcome.findViewById(R.id.agree);
        // The agree button may be absent from the launcher's layout, so the click is skipped
        // rather than failing.
        if (agree != null) {
            agree.performClick();
        }
        // A one-slot array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        View root = main.getWindow().getDecorView();
        // More than one child in a shown RecyclerView counts as loaded content. The wait's result
        // is ignored here and checked at the end, after the screenshot is saved.
        TestServer.waitFor(() -> hasRows(root));
        StringBuilder tree = new StringBuilder();
        dump(root, "", tree);
        System.out.println(tree);
        // NATIVE graphics mode makes draw produce real pixels; the bitmap takes the decor view's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/launch.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        assertTrue(hasRows(root));
    }

    private static boolean hasRows(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 1) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasRows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void dump(View view, String indent, StringBuilder out) {
        // A hidden or off-screen view is skipped together with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                // Ids generated at runtime have no resource entry, so the lookup throws and the
                // name is left out.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
            }
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        // The TextView check also covers subclasses such as Button and EditText; empty texts are
        // not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
