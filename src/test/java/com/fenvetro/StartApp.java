/*
 * Starts the app from its splash screen with both permissions granted, waits out the 3000 ms
 * delay, and launches the screen the splash opens. It then prints that screen's visible texts and
 * clickable image controls in a depth-first walk of its views.
 */
package com.fenvetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (mvn test -Dtest=StartApp), not a test: runs the app from its launcher as a
 * phone would and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Phone.publishEmitter();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Prints the splash class and the permissions it requested.
        System.out.println("Started " + splash.getLocalClassName() + ", asked for "
                + String.join(", ", shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        splash.onRequestPermissionsResult(SplashActivity.REQUEST_CODE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // 3000 ms is the splash delay after which StartAndHomeTest expects the home screen to
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Activity screen = Phone.next(splash);
        System.out.println("Screen: " + screen.getLocalClassName());
        print(screen.getWindow().getDecorView(), screen);
    }

    private static void print(View view, Activity activity) {
        // Returning here skips a hidden view together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            System.out.println("  control: " + activity.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        }
    }
}
