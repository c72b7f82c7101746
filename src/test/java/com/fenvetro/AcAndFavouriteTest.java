/*
 * Robolectric tests of the Airtel AC remote screen and its favourite star. openAc reaches the
 * screen the way a user does, from the matching screen through the "does it work?" Yes dialog,
 * then clears what was sent on the way. sent() names each transmit by finding the key in the
 * "Ac/Airtel" asset whose code, converted to microseconds, equals the recorded frequency and
 * pattern. It then clears the list, so each assertion covers only the presses since the previous
 * call. Favourites are checked as the exact JSON text stored in shared preferences.
 */
package com.fenvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.Activities.AIRTEL_ACRemoteActivity;
import com.fenvetro.Activities.RemoteMatchingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

import irhardware.StandInIrEmitter;

@RunWith(RobolectricTestRunner.class)
public class AcAndFavouriteTest {

    /**
     * The ids ending in "1" act as the fan keys here: FAN_UP moves toward "Fan Auto" and FAN_DOWN
     * moves toward "Fan Low".
     */
    private static final int POWER = R.id.id_power_on_off, MODE = R.id.id_mode, SWING = R.id.id_swing,
            UP = R.id.id_tempture_up, DOWN = R.id.id_tempture_down, FAN_UP = R.id.id_tempture_up1,
            FAN_DOWN = R.id.id_tempture_down1;
    private final Context ctx = RuntimeEnvironment.getApplication();
    private StandInIrEmitter emitter;

    @Before
    public void setUp() {
        // Each test gets its emitter here, and reads emitter.transmits to see what every press
        // sent.
        emitter = Phone.publishEmitter();
    }

    @Test
    public void acKeysSendTheirCodesAndShowState() throws Exception {
        Activity a = openAc(0);
        press(a, POWER, 1);
        assertEquals("Power On,Fan Auto,Cool,Cool Temp 24,Fan Auto,Swing 1", sent(0));
        assertEquals("Power On  Cool |Fan Auto|24|Swing 1", state(a));
        press(a, MODE, 1);
        // UP is pressed seven times from 24. Six presses reach 30, and the seventh press resends
        // 30 because the temperature stops there.
        press(a, UP, 7);
        assertEquals("Dry,Cool Temp 25,Cool Temp 26,Cool Temp 27,Cool Temp 28,Cool Temp 29,Cool Temp 30,"
                + "Cool Temp 30", sent(0));
        // DOWN is pressed 13 times from 30. Twelve presses reach 18, and the thirteenth resends
        // 18.
        press(a, DOWN, 13);
        assertTrue(sent(0).endsWith("Cool Temp 20,Cool Temp 19,Cool Temp 18,Cool Temp 18"));
        // One FAN_DOWN from "Fan Auto" gives "Fan High".
        press(a, FAN_DOWN, 1);
        press(a, SWING, 1);
        assertEquals("Fan High,Swing 2", sent(0));
        assertEquals("Power On  Dry|Fan High|18|Swing 2", state(a));
        press(a, POWER, 1);
        assertEquals("Power Off", sent(0));
        // Power off replaces the state line with "A/C OFF".
        assertEquals("A/C OFF", text(a, R.id.textView1));
    }

    @Test
    public void acModeWrapsSwingAlternatesFanStopsAtEnds() throws Exception {
        Activity a = openAc(0);
        press(a, POWER, 1);
        sent(0);
        press(a, MODE, 5);
        press(a, SWING, 2);
        press(a, FAN_UP, 1);
        assertEquals("Dry,Fan,Heat,Auto,Cool,Swing 2,Swing 1,Fan Auto", sent(0));
        press(a, FAN_DOWN, 4);
        assertEquals("Fan High,Fan Medium,Fan Low,Fan Low", sent(0));
        assertEquals("Power On  Cool |Fan Low|24|Swing 1", state(a));
    }

    @Test
    public void heatModeSendsHeatTempOnlyWhereRemoteHasIt() throws Exception {
        // Remote 0 has Heat Temp keys. Remote 1 in Heat mode still sends Cool Temp codes.
        for (int remote = 0; remote < 2; remote++) {
            Activity a = openAc(remote);
            press(a, POWER, 1);
            press(a, MODE, 3);
            // This call discards the power and mode transmits, so only the two temperature presses
            // are compared.
            sent(remote);
            press(a, UP, 1);
            press(a, DOWN, 1);
            String t = remote == 0 ? "Heat Temp " : "Cool Temp ";
            assertEquals(t + "25," + t + "24", sent(remote));
        }
    }

    @Test
    public void rawRemoteSendsTheFieldsAfterItsFrequencyAsThePattern() throws Exception {
        Activity a = openAc(0);
        Field remote = a.getClass().getDeclaredField("currentRemote");
        remote.setAccessible(true);
        remote.set(a, new JSONObject().put("raw", "1").put("Power On", "38000, 342, 171"));
        press(a, POWER, 1);
        MatchingTest.assertSent(new int[]{38000, 9000, 4500}, emitter.transmits.get(0));
    }

    @Test
    public void keysWithPowerOffShowTurnOnAcFirst() {
        Activity a = openAc(0);
        for (int key : new int[]{MODE, SWING, UP, DOWN, FAN_UP, FAN_DOWN, MODE}) {
            press(a, key, 1);
            assertEquals("Turn On AC First", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, emitter.transmits.size());
    }

    @Test
    public void htcPhoneSendsThroughCompat() throws Exception {
        ShadowBuild.setManufacturer("HTC");
        press(openAc(0), POWER, 1);
        // The compat is handed the file's carrier cycles as they are.
        MatchingTest.assertSent(MatchingTest.code("Ac", 0), emitter.transmits.get(0));
    }

    @Test
    public void vibrationToggleStartsFromSavedSetting() {
        SharedPreferences prefs = ctx.getSharedPreferences("spwremote", 0);
        prefs.edit().putBoolean("vib", true).commit();
        Activity a = openAc(0);
        press(a, POWER, 1);
        assertEquals(40, shadowOf((Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        ImageView vib = a.findViewById(R.id.iv_vibrate);
        vib.performClick();
        assertEquals(false, prefs.getBoolean("vib", true));
        assertEquals(R.drawable.vibration_off, image(vib));
        vib.performClick();
        assertEquals(true, prefs.getBoolean("vib", false));
        assertEquals(R.drawable.vibration_on, image(vib));
    }

    @Test
    public void favouriteStarAddsReplacesAndSurvivesReopen() {
        Activity a = openAc(0);
        press(a, R.id.btnFav, 1);
        assertEquals("Added to favourite...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_favorite, image(a.findViewById(R.id.btnFav)));
        assertEquals("[" + fav("Ac", 0) + "]", favourites());
        press(a, R.id.btnBack, 1);
        assertTrue(a.isFinishing());
        assertEquals(R.drawable.btn_favorite, image(openAc(0).findViewById(R.id.btnFav)));
        a = openAc(1);
        assertEquals(R.drawable.btn_favorite_un, image(a.findViewById(R.id.btnFav)));
        press(a, R.id.btnFav, 1);
        assertEquals("[" + fav("Ac", 1) + "]", favourites());
        assertEquals(R.drawable.btn_favorite_un, image(openAc(0).findViewById(R.id.btnFav)));
    }

    @Test
    public void unstarRemovesOnlyThisRemoteAndTurnsStarOff() {
        saveFavourites("[" + fav("Ac", 1) + "," + fav("Tv", 0) + "," + fav("DVD", 0) + "]");
        Activity a = openAc(1);
        assertEquals(R.drawable.btn_favorite, image(a.findViewById(R.id.btnFav)));
        press(a, R.id.btnFav, 1);
        assertEquals("Removed from favourite...", ShadowToast.getTextOfLatestToast());
        assertEquals("[" + fav("Tv", 0) + "," + fav("DVD", 0) + "]", favourites());
        assertEquals(R.drawable.btn_favorite_un, image(a.findViewById(R.id.btnFav)));
        // Opened from My Remotes, with the "fav" extra: position is the remote number, not a list index
        saveFavourites("[" + fav("Ac", 1) + "," + fav("Tv", 0) + "," + fav("DVD", 0) + "]");
        // With "position" 1, the screen removes the "Ac" remote 1 entry at list index 0 and keeps
        // "Tv" 0, which sits at index 1.
        press(Phone.launch(new Intent(ctx, AIRTEL_ACRemoteActivity.class).putExtra("type", "Ac").putExtra("item", "Airtel")
                .putExtra("position", 1).putExtra("fav", "Activities.MyRemotesActivity0")), R.id.btnFav, 1);
        assertEquals("[" + fav("Tv", 0) + "," + fav("DVD", 0) + "]", favourites());
    }

    // Opens the AC screen as the app does: matching screen, next arrow, "does it work?" Yes.
    private Activity openAc(int remote) {
        Activity m = Phone.launch(new Intent(ctx, RemoteMatchingActivity.class)
                .putExtra("type", "Ac").putExtra("item", "Airtel"));
        // The right arrow is pressed `remote` times, so 0 stays on the first page.
        press(m, R.id.iv_right_arrow, remote);
        press(m, R.id.btnWorkCheck, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Activity a = Phone.next(m);
        // Cleared so that transmits made while reaching the screen are not counted by later
        // assertions.
        emitter.transmits.clear();
        return a;
    }

    private static void press(Activity a, int id, int times) {
        for (int i = 0; i < times; i++) {
            a.findViewById(id).performClick();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String state(Activity a) {
        return text(a, R.id.textView1) + "|" + text(a, R.id.textView2) + "|" + text(a, R.id.textView3) + "|"
                + text(a, R.id.id_swing_view);
    }

    /**
     * Gives the resource id the drawable was created from, so it can be compared with R.drawable
     * values.
     */
    private static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds the JSON the screen is expected to save. It is compared as exact text, so key order
     * and spacing must match what is stored.
     */
    static String fav(String cat, int remote) {
        return "{\"cat_Type\":\"" + cat + "\",\"item_company\":\"Airtel\",\"remote_nos\":" + remote + "}";
    }

    private String favourites() {
        // Returns "" when nothing has been saved under "favouriteList".
        return ctx.getSharedPreferences("2131623981", 0).getString("favouriteList", "");
    }

    private void saveFavourites(String json) {
        ctx.getSharedPreferences("2131623981", 0).edit().putString("favouriteList", json).commit();
    }

    // Names of the file's keys whose code each transmit matches, with the cycles in microseconds as
    // the matching screen's Ac page sends them; "?" for none.
    private String sent(int remote) throws Exception {
        // Each array element holds one remote's codes under its own index as a string key.
        JSONObject codes = new JSONArray(new String(ctx.getAssets().open("Ac/Airtel").readAllBytes()))
                .getJSONObject(remote).getJSONObject("" + remote);
        List<String> names = new ArrayList<>();
        for (StandInIrEmitter.Transmit t : emitter.transmits) {
            // The frequency goes first so that got has the same shape as the array microseconds()
            // returns.
            int[] got = IntStream.concat(IntStream.of(t.frequency()), Arrays.stream(t.pattern())).toArray();
            String name = "?";
            for (Iterator<String> k = codes.keys(); k.hasNext(); ) {
                String key = k.next();
                // The "id" key is skipped. If two keys share a code, the last one the iterator
                // yields gives the name.
                if (!key.equals("id") && Arrays.equals(got, MatchingTest.microseconds(MatchingTest.code(codes.getString(key))))) {
                    name = key;
                }
            }
            names.add(name);
        }
        emitter.transmits.clear();
        return String.join(",", names);
    }
}
