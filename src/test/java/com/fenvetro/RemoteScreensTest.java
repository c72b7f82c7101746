/*
 * Checks the five Airtel remote screens against the remote files bundled as assets. Every key must
 * send exactly the code its file stores, at the right carrier and timings. A key name or remote
 * number the file lacks must send nothing. Presses vibrate when the "vib" preference is set, a
 * missing emitter gives the app's toast, and the star removes only the screen's own favourite.
 * Keys are found by view tag: a String tag is taken as the key name and looked up in the remote's
 * code object.
 */
package com.fenvetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.Activities.AIRTEL_DVDRemoteActivity;
import com.fenvetro.Activities.AIRTEL_PROJECTORRemoteActivity;
import com.fenvetro.Activities.AIRTEL_SETTOPRemoteActivity;
import com.fenvetro.Activities.AIRTEL_THEATERRemoteActivity;
import com.fenvetro.Activities.AIRTEL_TVRemoteActivity;
import com.fenvetro.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import irhardware.StandInIrEmitter;

@RunWith(RobolectricTestRunner.class)
public class RemoteScreensTest {

    /**
     * Each row pairs a screen class with the asset folder name that is also passed as its "type"
     * extra; rows are Object[] and are cast back where used.
     */
    private static final Object[][] SCREENS = {
            {AIRTEL_TVRemoteActivity.class, "Tv"},
            {AIRTEL_DVDRemoteActivity.class, "DVD"},
            {AIRTEL_SETTOPRemoteActivity.class, "SetTop"},
            {AIRTEL_THEATERRemoteActivity.class, "HomeThe"},
            {AIRTEL_PROJECTORRemoteActivity.class, "Projectors"},
    };

    @Test
    public void tvKeysSendTheirCodes() throws Exception {
        pressEveryKey(AIRTEL_TVRemoteActivity.class, "Tv");
    }

    @Test
    public void dvdKeysSendTheirCodes() throws Exception {
        pressEveryKey(AIRTEL_DVDRemoteActivity.class, "DVD");
    }

    @Test
    public void setTopKeysSendTheirCodes() throws Exception {
        pressEveryKey(AIRTEL_SETTOPRemoteActivity.class, "SetTop");
    }

    @Test
    public void homeTheaterKeysSendTheirCodes() throws Exception {
        pressEveryKey(AIRTEL_THEATERRemoteActivity.class, "HomeThe");
    }

    @Test
    public void projectorKeysSendTheirCodes() throws Exception {
        pressEveryKey(AIRTEL_PROJECTORRemoteActivity.class, "Projectors");
    }

    @Test
    public void keyWithoutCodeInTheRemoteSendsNothing() {
        StandInIrEmitter emitter = Phone.publishEmitter();
        for (Object[] s : SCREENS) {
            // Remote 0 exists in every file, so only the renamed tag can leave a key without a
            // code.
            for (View key : powerAndMute(open((Class<?>) s[0], (String) s[1], 0))) {
                key.setTag("Zoom"); // a key name no remote in the files has
                key.performClick();
            }
            // a remote the file doesn't hold leaves the screen with none
            for (View key : powerAndMute(open((Class<?>) s[0], (String) s[1], 9))) {
                key.performClick();
            }
            // One emitter serves all the screens, so a count of zero after each screen shows that
            // no screen so far sent anything.
            assertEquals(s[1] + " sent for a key its remote lacks", 0, emitter.transmits.size());
        }
    }

    @Test
    public void keyPressVibrates40msWhenVibrationIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so each screen sees "vib" set when it starts.
        app.getSharedPreferences("spwremote", Context.MODE_PRIVATE).edit().putBoolean("vib", true).commit();
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        Phone.publishEmitter();
        for (Object[] s : SCREENS) {
            for (View key : powerAndMute(open((Class<?>) s[0], (String) s[1], 0))) {
                // Resetting before each press makes the check apply to this key alone.
                shadowOf(vibrator).reset();
                key.performClick();
                assertTrue(s[1] + " " + key.getTag() + " did not vibrate", shadowOf(vibrator).isVibrating());
                assertEquals(40, shadowOf(vibrator).getMilliseconds());
            }
        }
    }

    @Test
    public void keyPressWithoutEmitterShowsErrorToastAndDoesNotCrash() {
        // With no emitter reported, the emitter's transmit throws; each press must end in the
        // app's toast rather than a crash.
        Phone.publishEmitter().setHasIrEmitter(false);
        for (Object[] s : SCREENS) {
            Activity screen = open((Class<?>) s[0], (String) s[1], 0);
            for (View key : powerAndMute(screen)) {
                // Resetting ensures the latest toast comes from this key's presses.
                ShadowToast.reset();
                key.performClick();
                key.performClick(); // the second failed send finds the first toast already made
                assertEquals(s[1] + " " + key.getTag(), screen.getString(R.string.toast_text),
                        ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void unstarRemovesOnlyThisRemoteAndTurnsStarOff() {
        Phone.publishEmitter();
        // The same favourites store MyRemotesTest reads.
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("2131623981", 0);
        for (Object[] s : SCREENS) {
            String cat = (String) s[1];
            // Opened from the matching screen, then from My Remotes, which adds "fav" and "cat_type"
            for (String fav : new String[]{null, "Activities.MyRemotesActivity1"}) {
                // Ac entries surround two entries of this category, so removal must match on type
                // and number and not on list index: this category's remote 0 sits at list index 1.
                store.edit().putString("favouriteList", "[" + AcAndFavouriteTest.fav("Ac", 1) + ","
                        + AcAndFavouriteTest.fav(cat, 0) + "," + AcAndFavouriteTest.fav(cat, 1) + ","
                        + AcAndFavouriteTest.fav("Ac", 0) + "]").commit();
                // cat_type is set only when "fav" is, matching how each way of opening the screen
                // passes extras.
                ImageView star = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), (Class<?>) s[0])
                        .putExtra("type", cat).putExtra("item", "Airtel").putExtra("position", 0)
                        .putExtra("fav", fav).putExtra("cat_type", fav == null ? null : cat)).findViewById(R.id.btnFav);
                star.performClick();
                assertEquals(cat + " " + fav, "[" + AcAndFavouriteTest.fav("Ac", 1) + "," + AcAndFavouriteTest.fav(cat, 1)
                        + "," + AcAndFavouriteTest.fav("Ac", 0) + "]", store.getString("favouriteList", ""));
                // After unstarring, the star's drawable must be created from btn_favorite_un.
                assertEquals(cat + " " + fav, R.drawable.btn_favorite_un, shadowOf(star.getDrawable()).getCreatedFromResId());
            }
        }
    }

    private static void pressEveryKey(Class<?> screenClass, String folder) throws Exception {
        JSONArray file = readRemoteFile(folder);
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        StandInIrEmitter emitter = Phone.publishEmitter();
        // Only the first two entries of each file, remotes 0 and 1, are opened.
        for (int remote = 0; remote < 2; remote++) {
            Activity screen = open(screenClass, folder, remote);
            assertEquals("Remote " + (remote + 1), ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
            // Each file entry wraps its codes in an object keyed by the remote number as text; for
            // example, entry 1 holds its codes under "1".
            JSONObject codes = file.getJSONObject(remote).getJSONObject(String.valueOf(remote));
            List<View> keys = keys(screen);
            assertEquals(folder + " keys", codes.length() - 2, keys.size()); // less "id" and "Power On"
            for (View key : keys) {
                String name = folder + " remote " + remote + " key " + key.getTag();
                // Clearing before each press ties the single expected transmit to this key.
                emitter.transmits.clear();
                key.performClick();
                assertEquals(name, 1, emitter.transmits.size());
                // MatchingTest converts the stored code to microseconds, with element 0 holding
                // the carrier frequency and the rest holding the on/off durations.
                int[] micros = MatchingTest.microseconds(MatchingTest.code(codes.getString((String) key.getTag())));
                // Pins the file contents: remote 0 codes run at 38000 Hz and remote 1 codes at
                // 38028 Hz.
                assertEquals(name, remote == 0 ? 38000 : 38028, micros[0]);
                assertEquals(name, micros[0], emitter.transmits.get(0).frequency());
                assertArrayEquals(name, Arrays.copyOfRange(micros, 1, micros.length), emitter.transmits.get(0).pattern());
            }
            // Nothing in this test sets "vib", so no key press may have started the vibrator.
            assertFalse(folder + " vibrated with vibration off", shadowOf(vibrator).isVibrating());
        }
    }

    private static Activity open(Class<?> screenClass, String folder, int remote) {
        return Phone.launch(new Intent(RuntimeEnvironment.getApplication(), screenClass)
                .putExtra("type", folder).putExtra("item", "Airtel").putExtra("position", remote));
    }

    /** Power goes through onClick, Mute through the screen's own listener. */
    private static List<View> powerAndMute(Activity screen) {
        List<View> keys = keys(screen);
        // Keeps only the views tagged Power or Mute; exactly two must remain on every screen.
        keys.removeIf(key -> !key.getTag().equals("Power") && !key.getTag().equals("Mute"));
        assertEquals(2, keys.size());
        return keys;
    }

    /** Every view of the screen that carries a key name. */
    private static List<View> keys(Activity screen) {
        List<View> keys = new ArrayList<>();
        // The walk starts at the decor view, so tagged views anywhere in the window count.
        collect(screen.getWindow().getDecorView(), keys);
        return keys;
    }

    private static void collect(View view, List<View> keys) {
        // Only String tags are treated as key names; untagged views are skipped, but their
        // children are still searched.
        if (view.getTag() instanceof String) {
            keys.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), keys);
            }
        }
    }

    private static JSONArray readRemoteFile(String folder) throws Exception {
        // The asset path is the folder, then "/Airtel"; for example, "Tv/Airtel".
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(folder + "/Airtel")) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
