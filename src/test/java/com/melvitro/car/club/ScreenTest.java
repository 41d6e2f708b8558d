/*
 * Base class for screen tests. setUp starts TestServer before each test, and open builds an
 * activity through Robolectric, sets it up and records its controller. tearDown then destroys
 * every recorded controller, so subclasses that open screens only through open get them cleaned up
 * after each test.
 */
package com.melvitro.car.club;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melvitro.car.TestServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the stand-in server, opens screens by their Intents and destroys them after each test. */
abstract class ScreenTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the controllers handed out by open, in opening order, and tearDown destroys them in
     * that same order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.destroy();
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // activity already has its views attached.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }
}
