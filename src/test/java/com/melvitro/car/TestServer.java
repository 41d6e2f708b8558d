/*
 * Shared helpers for the Robolectric tests. start launches one StubServer per JVM and publishes
 * its base URL in the car.server system property, and the other methods depend on it. waitFor is
 * the common way to let queued main-thread work and background replies arrive; click uses it, and
 * so do the tests' own checks.
 */
package com.melvitro.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.melvitro.car.bean.LoginResultBean;
import com.melvitro.car.constant.MyWebApi;
import com.melvitro.car.framework.MyRetrofit;
import com.melvitro.car.repository.CurrentUserRepository;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Starts the stand-in backend once per JVM and points the app at it; waits on the main looper. */
public final class TestServer {
    public static StubServer server;

    private TestServer() {
    }

    /**
     * The method is synchronized around the null check, so tests that start the server at the same
     * time still get one server.
     */
    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("car.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Signs in as the app does after InputCodeActivity: sendCode, the code the server printed,
     * login, then the user saved by CurrentUserRepository. Returns the user.
     */
    public static LoginResultBean signIn(String phone) {
        start();
        MyWebApi api = MyRetrofit.getWebApi();
        // The code must be requested first, because login passes whatever server.lastCode returns
        // for this phone.
        api.sendCode("SMSCode", phone).toBlocking().first();
        // toBlocking().first() waits on the calling thread for the reply.
        LoginResultBean user = api.login("login", phone, server.lastCode(phone)).toBlocking().first().getData();
        CurrentUserRepository.saveUserBean(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** The next screen this activity opened (the system's permission request from MainActivity aside). */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Intents without a component, such as an implicit permission request, are drained and
        // skipped; null means the queue is empty.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Clicks the view and returns the screen that opens from the activity. */
    public static Intent click(Activity activity, View view) {
        view.performClick();
        Intent[] next = new Intent[1];
        // waitFor's result is not checked: if nothing opens within ten seconds, null is returned.
        waitFor(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition lets a plain view end the search without a
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (at most 10 s). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper clock forward 20 ms and runs whatever fell due, so delayed
            // posts fire too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The real sleep gives network and database threads time to deliver their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as if it had timed out.
                return false;
            }
        }
        return false;
    }
}
