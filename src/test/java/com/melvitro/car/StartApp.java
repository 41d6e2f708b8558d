/*
 * Entry point whose main method runs LaunchApp through JUnitCore, prints each failure's stack
 * trace and turns the result into the exit code.
 */
package com.melvitro.car;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start command: runs LaunchApp under Robolectric outside surefire. */
public class StartApp {
    public static void main(String[] args) {
        // Makes Robolectric instrument the Android jars at runtime instead of using
        // preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
