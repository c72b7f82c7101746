/*
 * Covers the splash screen's permission step and the home screen's controls. answerSplash starts
 * the splash, checks that it asks for the vibrate and IR-transmit permissions in that order, and
 * passes it the given results. With both granted, the home screen opens after 3000 ms. A denial or
 * an empty answer shows a toast and finishes the splash without opening anything. Each of home's
 * three controls opens its own screen.
 */
package com.fenvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fenvetro.Activities.MainActivity;
import com.fenvetro.Activities.MyRemotesActivity;
import com.fenvetro.Activities.PrivacyPolicy;
import com.fenvetro.Activities.SelectOptionActivity;
import com.fenvetro.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private SplashActivity answerSplash(int... results) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.VIBRATE", asked[0]);
        assertEquals("android.permission.TRANSMIT_IR", asked[1]);
        // Drops the permission dialog's own intent, so only the app's next screen remains.
        shadowOf(splash).getNextStartedActivity();
        // results may be shorter than asked; an empty array stands for a dismissed dialog.
        splash.onRequestPermissionsResult(SplashActivity.REQUEST_CODE, asked, results);
        return splash;
    }

    @Test
    public void grantedPermissionsOpenTheHomeScreenAfterThreeSeconds() {
        Phone.publishEmitter();
        SplashActivity splash = answerSplash(GRANTED, GRANTED);
        // At 2900 ms nothing has started; the next 100 ms reaches 3000 ms, when the home screen
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Phone.next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDeniedOrUnansweredPermissionClosesTheApp() {
        // The answers are one denial in either position and no answer at all.
        int[][] answers = {{GRANTED, DENIED}, {DENIED, GRANTED}, {}};
        for (int[] answer : answers) {
            ShadowToast.reset();
            SplashActivity splash = answerSplash(answer);
            assertEquals("Permission Required", ShadowToast.getTextOfLatestToast());
            assertTrue(splash.isFinishing());
            // Idling the full 3000 ms shows that no delayed launch is still pending after a
            // refusal.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void homeScreenControlsOpenTheirScreens() {
        Phone.publishEmitter();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] controls = {R.id.remotes, R.id.my_remotes, R.id.privacy};
        Class<?>[] screens = {SelectOptionActivity.class, MyRemotesActivity.class, PrivacyPolicy.class};
        // controls[i] must open screens[i].
        for (int i = 0; i < controls.length; i++) {
            home.findViewById(controls[i]).performClick();
            Activity screen = Phone.next(home);
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.isFinishing());
        }
    }
}
