/*
 * Runs the favourites flow through the app's real screens under Robolectric. Favourites are saved
 * by pressing the star on remote screens launched with type, company and remote-number extras. The
 * home screen's my-remotes control then opens a grid whose tiles open, unstar or delete them.
 * setUp gives each test a newly published IR emitter and a home screen started after it. Checks
 * read the stored favourite list as raw JSON text, so the field order built by fav must match what
 * the app writes.
 */
package com.fenvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.Activities.AIRTEL_SETTOPRemoteActivity;
import com.fenvetro.Activities.AIRTEL_TVRemoteActivity;
import com.fenvetro.Activities.MainActivity;
import com.fenvetro.Activities.MyRemotesActivity;
import com.fenvetro.Activities.PrivacyPolicy;
import com.fenvetro.Adapter.MainRemoteCategoryAdapter;
import com.fenvetro.Helper.ConstValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import irhardware.StandInIrEmitter;

@RunWith(RobolectricTestRunner.class)
public class MyRemotesTest {

    /**
     * The application context builds every intent here and reads the favourites store.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInIrEmitter emitter;
    private Activity main;

    @Before
    public void setUp() {
        // Published before MainActivity starts so the app's first request for the consumer IR
        // service reaches this emitter; transmits from screens opened later in the test land in
        // its list.
        emitter = Phone.publishEmitter();
        main = Phone.launch(new Intent(context, MainActivity.class));
    }

    @Test
    public void tvTileOpensTheSavedRemoteAndItsKeysSendItsCodes() {
        saveTv1AndSetTop0();
        RecyclerView grid = myRemotes();
        assertEquals(2, grid.getAdapter().getItemCount());
        MyRemotesActivity host = (MyRemotesActivity) grid.getContext();
        // A second adapter built over ConstValue.listSavedAddress checks that the static list the
        // screen filled holds the same two saved remotes.
        assertEquals(2, new MainRemoteCategoryAdapter(host, ConstValue.listSavedAddress, host).getItemCount());

        // Tile 0 is the Tv remote, because saveTv1AndSetTop0 stars Tv before SetTop and the grid
        // follows the stored order.
        Activity tv = tap(grid, 0);
        assertTrue(tv instanceof AIRTEL_TVRemoteActivity);
        // The label is the remote number plus one: Tv remote 1 shows "Remote 2".
        assertEquals("Remote 2", text(tv, R.id.tv_type));
        tv.findViewById(R.id.imageImageView1).performClick();
        // Remote 1's Power is Pronto: 0x6D -> 38028 Hz; leader 0x156 = 342 cycles -> 8993 us
        StandInIrEmitter.Transmit sent = emitter.transmits.get(0);
        // Index 0 is the first transmit this test's emitter received; pattern()[0] is the leader's
        // duration in microseconds.
        assertEquals(38028, sent.frequency());
        assertEquals(8993, sent.pattern()[0]);
    }

    @Test
    public void starOnScreenOpenedFromMyRemotesRemovesOnlyThatRemote() {
        saveTv1AndSetTop0();
        // Tv remote 1 sits at list index 0: removing index 1 would drop the SetTop entry
        Activity tv = tap(myRemotes(), 0);
        // The star on a screen opened from My Remotes removes that remote, leaving only SetTop 0
        // in storage.
        tv.findViewById(R.id.btnFav).performClick();
        assertEquals("[" + fav("SetTop", 0) + "]", saved());
        // Calling myRemotes() again clicks my_remotes on the home screen, so a new
        // MyRemotesActivity reloads the list from storage.
        assertEquals(1, myRemotes().getAdapter().getItemCount());
    }

    @Test
    public void longPressDeletesATileAndTheLastOneLeavesNoRemoteAsFav() {
        saveTv1AndSetTop0();
        RecyclerView grid = myRemotes();
        // Long-pressing tile 0 deletes the Tv entry from storage and from the grid.
        tile(grid, 0).performLongClick();
        // A second layout pass binds the remaining item at adapter position 0, so the next
        // tile(grid, 0) finds a holder for it.
        layOut(grid);
        assertEquals("[" + fav("SetTop", 0) + "]", saved());
        assertEquals(1, grid.getAdapter().getItemCount());

        tile(grid, 0).performLongClick();
        assertEquals("[]", saved());
        assertEquals(0, grid.getAdapter().getItemCount());
        // Deleting the last favourite shows this toast.
        assertEquals("No Remote As Fav", ShadowToast.getTextOfLatestToast());

        Activity myRemotes = (Activity) grid.getContext();
        myRemotes.findViewById(R.id.btnBack).performClick();
        // The back control finishes My Remotes.
        assertTrue(myRemotes.isFinishing());
    }

    @Test
    public void privacyPolicyShowsTheBundledPage() throws Exception {
        main.findViewById(R.id.privacy).performClick();
        Activity privacy = Phone.next(main);
        assertTrue(privacy instanceof PrivacyPolicy);
        WebView page = privacy.findViewById(R.id.wv_privacy_policy);
        // The policy must load from the app's bundled assets, not from the network.
        String url = "file:///android_asset/privacy.html";
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws if privacy.html is not packaged with the app.
        context.getAssets().open("privacy.html").close();
        View progress = privacy.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Robolectric's WebView records the URL without rendering it, so the page-finished
        // callback is invoked directly to check that it hides the progress bar.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void setTopOpenedFromMyRemotesUsesAndRemovesItsRemoteNumber() {
        saveTv1AndSetTop0();
        // SetTop remote 0 sits at list index 1
        Activity setTop = tap(myRemotes(), 1);
        assertTrue(setTop instanceof AIRTEL_SETTOPRemoteActivity);
        // SetTop remote 0 is labelled "Remote 1" (number plus one).
        assertEquals("Remote 1", text(setTop, R.id.tv_type));
        setTop.findViewById(R.id.btnFav).performClick();
        // Unstarring removes only the SetTop entry, leaving the Tv favourite.
        assertEquals("[" + fav("Tv", 1) + "]", saved());

        // The reopened list now holds only Tv remote 1, at index 0.
        Activity tv = tap(myRemotes(), 0);
        tv.findViewById(R.id.btnFav).performClick();
        assertEquals("[]", saved());
        // The returned grid is not needed; opening My Remotes with an empty list must show the
        // toast.
        myRemotes();
        assertEquals("No Remote As Fav", ShadowToast.getTextOfLatestToast());
    }

    // Saves favourites with the star of screens opened as the matching screen opens them.
    private void saveTv1AndSetTop0() {
        star(AIRTEL_TVRemoteActivity.class, "Tv", 1);
        star(AIRTEL_SETTOPRemoteActivity.class, "SetTop", 0);
        // Favourites are appended in starring order, so Tv comes first.
        assertEquals("[" + fav("Tv", 1) + "," + fav("SetTop", 0) + "]", saved());
    }

    private void star(Class<? extends Activity> screen, String type, int remote) {
        // The extras are type, item (company) and position, with position carrying the remote
        // number.
        Phone.launch(new Intent(context, screen).putExtra("type", type).putExtra("item", "Airtel")
                .putExtra("position", remote)).findViewById(R.id.btnFav).performClick();
    }

    private RecyclerView myRemotes() {
        main.findViewById(R.id.my_remotes).performClick();
        // Phone.next launches the intent the home screen last started, and fails if it started
        // none.
        Activity myRemotes = Phone.next(main);
        assertTrue(myRemotes instanceof MyRemotesActivity);
        RecyclerView grid = myRemotes.findViewById(R.id.rv_item_List);
        layOut(grid);
        return grid;
    }

    private static void layOut(RecyclerView grid) {
        // Exact 1080x1920 specs give the RecyclerView room to lay out its rows; without a measure
        // and layout pass, findViewHolderForAdapterPosition finds no holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    private static View tile(RecyclerView grid, int i) {
        // lay_item is the view inside a row that takes clicks and long clicks; a position that has
        // not been laid out gives a null holder and a NullPointerException.
        return grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lay_item);
    }

    private static Activity tap(RecyclerView grid, int i) {
        tile(grid, i).performClick();
        // Idling the main looper runs work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return Phone.next((Activity) grid.getContext());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String saved() {
        // The default "" means nothing was ever saved, which differs from "[]" after the app
        // deletes every entry.
        return context.getSharedPreferences("2131623981", Context.MODE_PRIVATE).getString("favouriteList", "");
    }

    private static String fav(String type, int remote) {
        // Example: fav("Tv", 1) gives {"cat_Type":"Tv","item_company":"Airtel","remote_nos":1};
        // comparison is by string, so key order and the unquoted number matter.
        return "{\"cat_Type\":\"" + type + "\",\"item_company\":\"Airtel\",\"remote_nos\":" + remote + "}";
    }
}
