/*
 * Robolectric tests of the path from the home screen to the category list and on to the matching
 * screen's pages, and of the Pronto conversion. matching() opens the selection screen and clicks a
 * tile. page() finds a PowerButtonFragment by its own position field. power() clicks the image on
 * the page on screen and then drains the main looper. code() reads a remote's "Power On" as
 * {frequency, cycles...}, microseconds() converts it as the Ac page does, and assertSent compares
 * the result with one recorded transmit. AcAndFavouriteTest reuses these last three helpers.
 */
package com.fenvetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.Activities.AIRTEL_TVRemoteActivity;
import com.fenvetro.Activities.MainActivity;
import com.fenvetro.Activities.RemoteMatchingActivity;
import com.fenvetro.Activities.SelectOptionActivity;
import com.fenvetro.Fragments.PowerButtonFragment;
import com.fenvetro.Helper.Utils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import irhardware.StandInIrEmitter;
import irhardware.StandInIrEmitter.Transmit;

@RunWith(RobolectricTestRunner.class)
public class MatchingTest {

    private static final Context APP = RuntimeEnvironment.getApplication();

    @Test
    public void categoryTileOpensMatchingScreen() {
        Phone.publishEmitter();
        Activity main = Phone.launch(new Intent(APP, MainActivity.class));
        main.findViewById(R.id.remotes).performClick();
        Activity sel = Phone.next(main);
        String[] types = {"Ac", "DVD", "Projectors", "Tv", "SetTop", "HomeThe"};
        assertEquals(6, ((RecyclerView) sel.findViewById(R.id.rv_cat_List)).getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            item(sel, R.id.rv_cat_List, i).performClick();
            Intent in = shadowOf(sel).getNextStartedActivity();
            assertEquals(types[i], in.getStringExtra("type"));
            assertEquals("Airtel", in.getStringExtra("item"));
        }
        int[] fixed = {R.id.ac, R.id.dvd, R.id.projectr, R.id.tv, R.id.set_top};
        for (int i = 0; i < 5; i++) {
            sel.findViewById(fixed[i]).performClick();
            assertEquals(types[i], shadowOf(sel).getNextStartedActivity().getStringExtra("type"));
        }
        SharedPreferences sp = sel.getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // A count of 5 is stored before the click, so the assertions show that the Tv item saves
        // "TVRemote" and resets count to 0.
        sp.edit().putInt("count", 5).commit();
        item(sel, R.id.rv_cat_List, 3).performClick();
        assertEquals("Tv", sp.getString("TVRemote", null));
        assertEquals(0, sp.getInt("count", -1));

        Activity m = Phone.next(sel);
        View page = page(m, 0).getView();
        assertEquals("Airtel TV 1", text(page, R.id.btnRemote));
        assertEquals("Company: Airtel", text(page, R.id.tv_name));
        // The size label ends with the number of Tv remotes in the asset, which is also the
        // pager's page count.
        assertTrue(text(page, R.id.tv_size).endsWith(": 2"));
        assertEquals(2, ((ViewPager) m.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void powerOnTvAndAcPagesSendRemote0ThenChosenRemote1() throws Exception {
        StandInIrEmitter emitter = Phone.publishEmitter();
        int[] tiles = {R.id.tv, R.id.ac};
        String[] folders = {"Tv", "Ac"};
        // Tv picks remote 2 by its tab, Ac by its dot.
        int[] lists = {R.id.rv_Tap_List, R.id.rv_remoteList};
        for (int k = 0; k < 2; k++) {
            RemoteMatchingActivity m = matching(tiles[k]);
            power(m);
            item(m, lists[k], 1).performClick();
            power(m);
            List<Transmit> sent = emitter.transmits;
            assertEquals(2 * k + 2, sent.size());
            assertSent(microseconds(code(folders[k], 0)), sent.get(2 * k));
            assertSent(microseconds(code(folders[k], 1)), sent.get(2 * k + 1));
            assertEquals(9000, sent.get(2 * k).pattern()[0]);
        }
    }

    @Test
    public void yesOnRemote2OpensTvScreenAtPosition1() {
        Phone.publishEmitter();
        RemoteMatchingActivity m = matching(R.id.tv);
        item(m, R.id.rv_Tap_List, 1).performClick();
        m.findViewById(R.id.btnWorkCheck).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals("Try Another Remote", ShadowToast.getTextOfLatestToast());
        m.findViewById(R.id.btnWorkCheck).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Activity tv = Phone.next(m);
        assertTrue(tv instanceof AIRTEL_TVRemoteActivity);
        assertEquals("Tv", tv.getIntent().getStringExtra("type"));
        assertEquals("Airtel", tv.getIntent().getStringExtra("item"));
        assertEquals(1, tv.getIntent().getIntExtra("position", -1));
    }

    @Test
    public void prontoAndDecimalGiveSameFrequencyAndCycles() {
        // Two once-pairs and one repeat-pair; words after them are not part of the code.
        String pronto = " 0000 006D 0002 0001 0156 00AB 0015 0040 0015 05F3 0015 0015 ";
        // 0x6D is 109, 109*0.241246 is 26.296, and 1000000 divided by that truncates to 38028.
        // There are 2+1 pairs, so six words are kept: 342, 171, 21, 64, 21 and 1523. The trailing
        // "0015 0015" is dropped, and trim removes the outer spaces.
        assertEquals("38028,342,171,21,64,21,1523", Utils.convertProntoHexStringToIntString(pronto));
        // 0x68 is 104, which gives 39857 Hz. There are no once-pairs and one repeat-pair.
        assertEquals("39857,342,171", Utils.convertProntoHexStringToIntString("0000 0068 0000 0001 0156 00AB"));
    }

    @Test
    public void prevAndNextStopAtTheEndsAndBackCloses() {
        Phone.publishEmitter();
        RemoteMatchingActivity m = matching(R.id.tv);
        ViewPager pager = m.findViewById(R.id.viewpager);
        int[] arrows = {R.id.iv_left_arrow, R.id.iv_right_arrow, R.id.iv_right_arrow, R.id.iv_left_arrow};
        int[] pages = {0, 1, 1, 0};
        for (int i = 0; i < 4; i++) {
            m.findViewById(arrows[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
            assertEquals(pages[i], m.jsonItemPosition);
        }
        m.findViewById(R.id.iv_right_arrow).performClick();
        // Only the selected tab shows its underline.
        assertEquals(View.VISIBLE, item(m, R.id.rv_Tap_List, 1).findViewById(R.id.viewLine).getVisibility());
        assertEquals(View.INVISIBLE, item(m, R.id.rv_Tap_List, 0).findViewById(R.id.viewLine).getVisibility());
        m.findViewById(R.id.btnBack).performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void noEmitterShowsDialogAndOkayCloses() {
        StandInIrEmitter emitter = Phone.publishEmitter();
        RemoteMatchingActivity m = matching(R.id.tv);
        emitter.setHasIrEmitter(false);
        power(m);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Sorry! Your device not supported Infrared sensor"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not IR emitter"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(m.isFinishing());
        assertTrue(emitter.transmits.isEmpty());
    }

    @Test
    public void acPageSendsACodeWrittenWithSpacesAndSurvivesAnEmptyOne() {
        StandInIrEmitter emitter = Phone.publishEmitter();
        RemoteMatchingActivity m = matching(R.id.ac);
        m.sendIRCoderaw("38000, 342, 171");
        m.sendIRCoderaw("");
        assertEquals(1, emitter.transmits.size());
        assertSent(new int[]{38000, 9000, 4500}, emitter.transmits.get(0));
    }

    @Test
    public void pagesComeBackAfterRotationAndStillSend() throws Exception {
        StandInIrEmitter emitter = Phone.publishEmitter();
        Activity sel = Phone.launch(new Intent(APP, SelectOptionActivity.class));
        sel.findViewById(R.id.tv).performClick();
        ActivityController<RemoteMatchingActivity> rotated = Robolectric
                .buildActivity(RemoteMatchingActivity.class, shadowOf(sel).getNextStartedActivity()).setup().recreate();
        RemoteMatchingActivity m = rotated.get();
        assertEquals("Airtel TV 2", text(page(m, 1).getView(), R.id.btnRemote));
        power(m);
        assertSent(microseconds(code("Tv", 0)), emitter.transmits.get(0));
    }

    @Test
    public void htcSendsUnscaledCyclesExceptAc() throws Exception {
        StandInIrEmitter emitter = Phone.publishEmitter();
        ShadowBuild.setManufacturer("HTC");
        power(matching(R.id.tv));
        power(matching(R.id.ac));
        assertSent(code("Tv", 0), emitter.transmits.get(0));
        assertSent(microseconds(code("Ac", 0)), emitter.transmits.get(1));
    }

    private static RemoteMatchingActivity matching(int tile) {
        Activity sel = Phone.launch(new Intent(APP, SelectOptionActivity.class));
        sel.findViewById(tile).performClick();
        return (RemoteMatchingActivity) Phone.next(sel);
    }

    private static PowerButtonFragment page(Activity m, int position) {
        // Every fragment in the manager is cast to PowerButtonFragment, so the pager's pages must
        // be the only fragments there.
        for (Fragment f : ((RemoteMatchingActivity) m).getSupportFragmentManager().getFragments()) {
            if (((PowerButtonFragment) f).position == position) {
                return (PowerButtonFragment) f;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** Presses the power button of the page on screen. */
    private static void power(RemoteMatchingActivity m) {
        int current = ((ViewPager) m.findViewById(R.id.viewpager)).getCurrentItem();
        page(m, current).getView().findViewById(R.id.imageView).performClick();
        // Runs posted work so that dialogs, toasts and finish calls have happened before the
        // caller asserts.
        idle();
    }

    private static View item(Activity a, int rvId, int pos) {
        RecyclerView rv = a.findViewById(rvId);
        // Without a measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.lay_item);
    }

    /** Remote i's "Power On" as {frequency, cycles...}. */
    static int[] code(String folder, int i) throws Exception {
        return code(new JSONArray(new String(APP.getAssets().open(folder + "/Airtel").readAllBytes()))
                .getJSONObject(i).getJSONObject(String.valueOf(i)).getString("Power On"));
    }

    /** A code as {frequency, cycles...}: decimal as written, Pronto read by its definition. */
    static int[] code(String s) {
        // Any code that does not start with "0000 " is read as a plain comma list. Spaces after
        // the commas would make parseInt throw.
        if (!s.startsWith("0000 ")) {
            return Arrays.stream(s.split(",")).mapToInt(Integer::parseInt).toArray();
        }
        String[] w = s.split(" ");
        // The length is the frequency plus two durations per burst pair. Later words are ignored,
        // and fewer words than that throw.
        int[] r = new int[2 * (Integer.parseInt(w[2], 16) + Integer.parseInt(w[3], 16)) + 1];
        r[0] = (int) (1000000 / (Integer.parseInt(w[1], 16) * 0.241246));
        for (int j = 1; j < r.length; j++) {
            r[j] = Integer.parseInt(w[j + 3], 16);
        }
        return r;
    }

    // Cycles to microseconds as the Ac page converts them; the frequency stays first.
    static int[] microseconds(int[] code) {
        int[] r = code.clone();
        for (int j = 1; j < r.length; j++) {
            // Float division truncated to int, in the same order as PatternConverter, so rounding
            // matches exactly. For example, 171 cycles at 38000 Hz give 4500.
            r[j] = (int) ((float) code[j] * 1000000.0f / (float) code[0]);
        }
        return r;
    }

    static void assertSent(int[] code, Transmit t) {
        assertEquals(code[0], t.frequency());
        // The expected array's first element is the frequency, so only the rest is compared with
        // the pattern.
        assertArrayEquals(Arrays.copyOfRange(code, 1, code.length), t.pattern());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Any looper work posted to the main thread runs here before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
