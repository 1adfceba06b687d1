package com.obtetia.worldcamerahack;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the phone's part, as a tap on the app's icon would. It asks the package manager
 * for the launcher activity, starts it and prints which screen is up. Run it with
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Null when the manifest names no MAIN/LAUNCHER activity, and getComponent() below then
        // throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed so getIntent() inside the activity matches what a tap on the
        // icon gives.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Screen up: " + activity.getClass().getSimpleName()
                + " (" + activity.getTitle() + ")");
    }
}
