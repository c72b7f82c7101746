/*
 * Shows an on-screen remote for one DVD remote of a chosen brand, loads that remote's button codes
 * from a JSON file and sends the code of a pressed button through whichever infrared path the
 * device offers. onCreate reads the intent extras, finds and scales the views, loads
 * currentRemote, then runs checkSupport to pick and prepare the IR path before wiring listeners.
 * sendIRCode depends on the manufacturer, mCIR, mIR, CIR and usesCarrierScaling state that
 * checkSupport sets, so checkSupport must run before any button can send. Favourites live in the
 * shared static ConstValue.listSavedAddress, which is reloaded from SharedPreferences as Gson JSON
 * before each change and written back after it. The vibration flag "vib" in the "spwremote"
 * preferences is read on every press, so toggling it takes effect at once.
 */
package com.fenvetro.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvetro.Helper.ConstValue;
import com.fenvetro.Helper.ConsumerIrManagerCompat;
import com.fenvetro.Helper.HelperResizer;
import com.fenvetro.Helper.Utils;
import com.fenvetro.Model.FavModel;
import com.fenvetro.R;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AIRTEL_DVDRemoteActivity extends AppCompatActivity {

    Bundle savedInstanceState;
    public SharedPreferences.Editor editor;
    public boolean hasIrEmitter = false;
    boolean lgIrStatus = false;
    /**
     * When true, sendIRCode takes the LG path whatever the manufacturer or API level is.
     */
    boolean lgIrSecondStatus = false;
    String scanRemote;
    TextView tv_title, type, name;
    /**
     * When true, pattern values are rescaled by 1e6 / carrier frequency before
     * ConsumerIrManager.transmit. For example, 38 at 38000 Hz becomes 38 * 1000000 / 38000 = 1000.
     */
    boolean usesCarrierScaling = false;
    private IRBlaster mIR;
    ConsumerIrManagerCompat mCIR;
    String defaultRemote;
    private Toast toast;
    int currentapiVersion, count = 0, position;
    String androidVersion, manufacturer;
    /**
     * Only the ready event does anything here: it sets mIR_ready. Learn, device-id and failure
     * events are ignored.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }

        @Override
        public void learnIRCompleted(int knownButtonIndex) {
        }

        @Override
        public void newDeviceId(int deviceId) {
        }

        @Override
        public void failure(int errorCode) {

        }
    };
    Object irdaService;
    Method samsungIRMethod;
    ConsumerIrManager CIR;
    /**
     * Maps button tag strings to code strings for the loaded remote. It stays null until
     * loadCurrentRemote succeeds, and until then every button lookup throws and is caught, so
     * nothing is sent.
     */
    JSONObject currentRemote = null;
    int fav_value = 0;
    boolean mIR_ready = false;
    ImageView btnBack, btnFav, iv_vibrate;
    View header_line;


    LinearLayout lay1, lay2, lay_remote_bg, action_bar;
    ScrollView remote_scroll_view;
    RelativeLayout ac_top, middle;
    ImageView imageImageView35, imageImageView34, imageImageView33, imageImageView37, imageImageView36, imageImageView38;
    ImageView imageImageView25, imageImageView31, imageImageView29, imageImageView32, imageImageView26, imageImageView30;
    ImageView imageImageView28, imageImageView24, imageImageView27, imageImageView22, imageImageView23;

    ImageView imageImageView21, imageImageView6;
    ImageView imageImageView9,
            imageImageView17,
            imageImageView14,
            imageImageView7,
            imageImageView10,
            imageImageView18,
            imageImageView15,
            imageImageView8,
            imageImageView11,
            imageImageView19,
            imageImageView16,
            imageImageView20,
            imageImageView12,
            imageImageView13;

    ImageView imageImageView5,
            imageImageView2,
            imageImageView4,
            imageImageView3,
            imageImageView1;

    RelativeLayout layout1, r2;

    /**
     * Screen size in pixels, used by w() and h() to scale sizes laid out for a 1080 x 1920 design.
     */
    int width, height;
    String scanRemote1 = "TV 00";
    Context mContext;
    private String favString;
    private String typeString;
    private String itemString;
    SharedPreferences preferences;
    /**
     * Mirrors the "vib" preference so the toggle knows which icon and value to switch to next.
     */
    int vibrate = 0;
    /**
     * Flipped on each press of imageImageView6. Both states send the same code from the view's
     * tag.
     */
    int vol = 0;
    LinearLayout LinearLayoutadContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags go on before the content view so the layout is measured full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to come before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_airtel__dvdremote);

        mContext = this;
        // init must run before resize and before btnFav is used below, because both rely on the
        // views and the pixel sizes found there.
        init();
        resize();

        layout1 = ( RelativeLayout ) findViewById( R.id.layout1 );

        // This preferences file holds the "vib", "LGIRst" and "IRst" flags that onCreate,
        // checkSupport and the click handlers read.
        preferences = getSharedPreferences( "spwremote", Context.MODE_PRIVATE );
        scanRemote = preferences.getString( "TVRemote", "Samsung Smart TV" );
        preferences.getInt( "count", 0 );
        // "item" is the brand name that picks the code file, and "position" is the remote's index
        // within that file, shown 1-based in the title.
        typeString = getIntent().getStringExtra( "type" );
        favString = getIntent().getStringExtra( "fav" );
        itemString = getIntent().getStringExtra( "item" );
        position = getIntent().getIntExtra( "position", 0 );

        //Set Fav Icon
        if (favString != null && favString.length() != 0) {
            fav_value = 1;
            btnFav.setImageResource( R.drawable.btn_favorite);
        } else {
            fav_value = 0;
            btnFav.setImageResource( R.drawable.btn_favorite_un);
        }

        //check Favourite Updated Or not

        setFavButton();

        // The remote codes load before checkSupport and the listeners are set, so the first press
        // can already find currentRemote.
        loadCurrentRemote( itemString, position );
        checkSupport();
        onClickPart();

        tv_title.setText(typeString + " Remote");
        name.setText( "" + itemString );
        type.setText( "Remote " + (position + 1) );

        //Set Vibration Button Image

        if (preferences.getBoolean( "vib", false )) {
            vibrate = 1;
            iv_vibrate.setImageResource( R.drawable.vibration_on );
            HelperResizer.setSize(iv_vibrate, 84, 84);
        } else {
            iv_vibrate.setImageResource( R.drawable.vibration_off );
            HelperResizer.setSize(iv_vibrate, 84, 84);
        }
    }

    private void init() {


        // Pixel metrics read here feed every w() and h() call in resize.
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;


        ac_top = ( RelativeLayout ) findViewById( R.id.ac_top );
        tv_title = ( TextView ) findViewById( R.id.tv_title );
        middle = ( RelativeLayout ) findViewById( R.id.middle );
        action_bar = ( LinearLayout ) findViewById( R.id.action_bar );
        btnBack = ( ImageView ) findViewById( R.id.btnBack );
        btnFav = ( ImageView ) findViewById( R.id.btnFav );
        lay_remote_bg = ( LinearLayout ) findViewById( R.id.lay_remote_bg );
        iv_vibrate = ( ImageView ) findViewById( R.id.iv_vibrate );
        remote_scroll_view = ( ScrollView ) findViewById( R.id.remote_scroll_view );


        lay1 = ( LinearLayout ) findViewById( R.id.lay1 );
        lay2 = ( LinearLayout ) findViewById( R.id.lay2 );


        imageImageView1 = ( ImageView ) findViewById( R.id.imageImageView1 );

        imageImageView6 = ( ImageView ) findViewById( R.id.imageImageView6 );

        imageImageView9 = ( ImageView ) findViewById( R.id.imageImageView9 );
        imageImageView10 = ( ImageView ) findViewById( R.id.imageImageView10 );
        imageImageView11 = ( ImageView ) findViewById( R.id.imageImageView11 );
        imageImageView12 = ( ImageView ) findViewById( R.id.imageImageView12 );
        imageImageView13 = ( ImageView ) findViewById( R.id.imageImageView13 );
        imageImageView14 = ( ImageView ) findViewById( R.id.imageImageView14 );
        imageImageView15 = ( ImageView ) findViewById( R.id.imageImageView15 );
        imageImageView16 = ( ImageView ) findViewById( R.id.imageImageView16 );
        imageImageView17 = ( ImageView ) findViewById( R.id.imageImageView17 );
        imageImageView18 = ( ImageView ) findViewById( R.id.imageImageView18 );
        imageImageView19 = ( ImageView ) findViewById( R.id.imageImageView19 );
        imageImageView20 = ( ImageView ) findViewById( R.id.imageImageView20 );
        imageImageView2 = ( ImageView ) findViewById( R.id.imageImageView2 );
        imageImageView3 = ( ImageView ) findViewById( R.id.imageImageView3 );
        imageImageView7 = ( ImageView ) findViewById( R.id.imageImageView7 );
        imageImageView8 = ( ImageView ) findViewById( R.id.imageImageView8 );

        imageImageView4 = ( ImageView ) findViewById( R.id.imageImageView4 );
        imageImageView5 = ( ImageView ) findViewById( R.id.imageImageView5 );


        imageImageView21 = ( ImageView ) findViewById( R.id.imageImageView21 );
        imageImageView27 = ( ImageView ) findViewById( R.id.imageImageView27 );
        imageImageView25 = ( ImageView ) findViewById( R.id.imageImageView25 );
        imageImageView22 = ( ImageView ) findViewById( R.id.imageImageView22 );
        imageImageView24 = ( ImageView ) findViewById( R.id.imageImageView24 );
        imageImageView26 = ( ImageView ) findViewById( R.id.imageImageView26 );
        imageImageView28 = ( ImageView ) findViewById( R.id.imageImageView28 );
        imageImageView23 = ( ImageView ) findViewById( R.id.imageImageView23 );
        imageImageView29 = ( ImageView ) findViewById( R.id.imageImageView29 );
        imageImageView30 = ( ImageView ) findViewById( R.id.imageImageView30 );
        imageImageView31 = ( ImageView ) findViewById( R.id.imageImageView31 );
        imageImageView32 = ( ImageView ) findViewById( R.id.imageImageView32 );

        imageImageView33 = ( ImageView ) findViewById( R.id.imageImageView33 );
        imageImageView34 = ( ImageView ) findViewById( R.id.imageImageView34 );
        imageImageView35 = ( ImageView ) findViewById( R.id.imageImageView35 );
        imageImageView38 = ( ImageView ) findViewById( R.id.imageImageView38 );
        imageImageView36 = ( ImageView ) findViewById( R.id.imageImageView36 );
        imageImageView37 = ( ImageView ) findViewById( R.id.imageImageView37 );

        type = ( TextView ) findViewById( R.id.tv_type );
        name = ( TextView ) findViewById( R.id.tv_name );
    }

    /**
     * Reloads the stored favourites and lights the star if any entry has category "DVD", this
     * brand and this remote number. With no match, fav_value is left as onCreate set it.
     */
    private void setFavButton() {
        getFavouriteData();
        // The list is null when nothing has been stored yet, because Gson returns null for the
        // empty default string.
        if (ConstValue.listSavedAddress == null || ConstValue.listSavedAddress.size() == 0) {

        } else {
            for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                FavModel model = ConstValue.listSavedAddress.get( i );
                if (model.getCat_Type().equals( "DVD" ) && model.getItem_company().equals( itemString ) && model.getRemote_nos() == position) {
                    fav_value = 1;
                    btnFav.setImageResource( R.drawable.btn_favorite);
                    break;
                }
            }
        }
    }

    //Resize Layout and Image view
    public void resize() {

        // Square buttons use w() for both sides so they stay square on any aspect ratio. For
        // example, on a 720-pixel-wide screen w(90) = 720 * 90 / 1080 = 60.
        action_bar.setLayoutParams( new LinearLayout.LayoutParams( width, h(150) ) );
        btnBack.setLayoutParams( new LinearLayout.LayoutParams( w(90), w(90) ) );
        btnFav.setLayoutParams( new LinearLayout.LayoutParams( w(90), w(90) ) );

        ac_top.setLayoutParams( new LinearLayout.LayoutParams( width, h(200) ) );
        // The remote background is sized from width alone, so its 918:2639 shape is kept and the
        // scroll view takes the overflow in height.
        LinearLayout.LayoutParams remoteBgParams = new LinearLayout.LayoutParams(
                w(918), w(2639) );
        lay_remote_bg.setPadding(w(70), w(60), w(70), w(10));
        lay_remote_bg.setLayoutParams( remoteBgParams );

        RelativeLayout.LayoutParams vibrateParams = new RelativeLayout.LayoutParams( w( 84 ), w( 84 ) );
        vibrateParams.setMargins( 0, w(40), w(40), 0 );
        vibrateParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        iv_vibrate.setLayoutParams( vibrateParams );

        //Sizing the buttons

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                w(145), w( 145 ) );
        imageImageView1.setLayoutParams( params );

        params = new LinearLayout.LayoutParams(w(120), w(120));
        imageImageView6.setLayoutParams(params);

        // One LayoutParams object is shared by all these views; changing it later would resize
        // every one of them.
        params = new LinearLayout.LayoutParams(w(135), w(135));
        imageImageView9.setLayoutParams(params);
        imageImageView10.setLayoutParams(params);
        imageImageView11.setLayoutParams(params);
        imageImageView12.setLayoutParams(params);
        imageImageView13.setLayoutParams(params);
        imageImageView14.setLayoutParams(params);
        imageImageView15.setLayoutParams(params);
        imageImageView16.setLayoutParams(params);
        imageImageView17.setLayoutParams(params);
        imageImageView18.setLayoutParams(params);
        imageImageView19.setLayoutParams(params);
        imageImageView20.setLayoutParams(params);
        imageImageView8.setLayoutParams(params);

        imageImageView21.setLayoutParams(params);
        imageImageView23.setLayoutParams(params);
        imageImageView27.setLayoutParams(params);
        imageImageView29.setLayoutParams(params);
        imageImageView30.setLayoutParams(params);
        imageImageView31.setLayoutParams(params);
        imageImageView32.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(
                w(145), h( 95) );


        imageImageView33.setLayoutParams(params);
        imageImageView34.setLayoutParams(params);
        imageImageView35.setLayoutParams(params);
        imageImageView36.setLayoutParams(params);
        imageImageView37.setLayoutParams(params);
        imageImageView38.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(
                w(43), w(40) );
        imageImageView3.setLayoutParams(params);
        imageImageView4.setLayoutParams(params);
        imageImageView5.setLayoutParams(params);
        imageImageView2.setLayoutParams(params);

        //Setting size of middle layer

        LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(w(571), w(571));
        middle.setLayoutParams( middleParams );

        //Setting corner buttons size

        params = new LinearLayout.LayoutParams(
                w( 217 ), w( 217  ) );

        imageImageView7.setLayoutParams(params);

        // The centre button fills the middle ring. The four 60-unit arrows below are pinned to its
        // top, left, right and bottom edges by RelativeLayout rules.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                w(217), w(217) );
        relativeParams.addRule( RelativeLayout.CENTER_IN_PARENT );
        imageImageView25.setLayoutParams(relativeParams);

        relativeParams = new RelativeLayout.LayoutParams(
                w(60), w( 60) );
        relativeParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
        imageImageView22.setLayoutParams(relativeParams);

        relativeParams = new RelativeLayout.LayoutParams(
                w(60), w(60) );
        relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);

        imageImageView24.setLayoutParams(relativeParams);

        relativeParams = new RelativeLayout.LayoutParams(
                w(60), w(60) );
        relativeParams.addRule( RelativeLayout.CENTER_VERTICAL );
        relativeParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        imageImageView26.setLayoutParams(relativeParams);

        relativeParams = new RelativeLayout.LayoutParams(
                w(60), w(60) );
        relativeParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageImageView28.setLayoutParams(relativeParams);

        // HelperResizer is given the context and a 1080 reference before lay1 and lay2 are sized
        // through it, the same order the vibrate toggle uses.
        HelperResizer.getheightandwidth( mContext );
        HelperResizer.setHeight( 1080 );
        HelperResizer.setSize(lay1, 148, 360, true);
        HelperResizer.setSize(lay2, 148, 360, true);
    }

    // Load remote
    private void loadCurrentRemote(String company, int remote) {

        try {

            // The brand's file under "DVD/" holds a JSON array. Entry `remote` is an object whose
            // only needed key is the remote number as text. For example, remote 2 reads
            // array[2].get("2").
            JSONObject dataObj = ( JSONObject ) Utils.getJSONArrayFromFile( mContext, company, "DVD/" ).get( remote );

            currentRemote = ( JSONObject ) dataObj.get( String.valueOf( remote ) );

            setTitle( currentRemote.getString( "id" ) );

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared click handler for the remote's buttons: each view's tag names the key of its code in
     * currentRemote.
     */
    @SuppressLint("WrongConstant")
    public void onClick(View v) {

        try {

            // The 40 ms buzz comes before the code lookup, so a button with no code still
            // vibrates.
            if (preferences.getBoolean( "vib", false )) {
                Vibrator vibrator = ( Vibrator ) getSystemService( VIBRATOR_SERVICE );
                vibrator.vibrate( 40 );
            }
            // A tag with no matching key throws a JSONException that is caught below, and nothing
            // is sent.
            String cmd = currentRemote.getString( v.getTag().toString() );
            sendIRCode( cmd );

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Codes are either Pronto hex (leading "0000 ") or a comma list whose first value is the
     * carrier frequency and whose rest is the on/off pattern. For example, "38000,342,171" gives a
     * frequency of 38000 and a pattern of [342, 171]. A null code sends nothing.
     */
    public void sendIRCode(String CodeString) {
        if (CodeString != null) {
            if (CodeString.startsWith( "0000 " )) {
                // CodeString is replaced by the converted form, so the Samsung fallback below also
                // receives the comma list.
                CodeString = Utils.convertProntoHexStringToIntString( CodeString );
            }
            String[] str_list = CodeString.split( "," );
            int len = str_list.length;
            // Get carrier frequency
            int carrierfrequency = Integer.parseInt( str_list[0] );
            // Get pattern, put it to int array
            int[] patt = new int[len - 1];
            int i = 0;
            while (i < len - 1) {
                // Spaces are stripped from pattern values only; the frequency field has to parse
                // as it stands.
                patt[i] = Integer.parseInt( str_list[i + 1].replace( " ", "" ) );
                i++;
            }

            // The branch order matches checkSupport, so each path uses the object that
            // checkSupport created for it. Any send failure shows the shared toast.
            if (( "HTC".equals( manufacturer ) ) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try {
                    mCIR.transmit( carrierfrequency, patt );
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e( " IR ", "Error HTC IR transmitting." );
                    getToast();
                }
            } else if ((( manufacturer.equalsIgnoreCase( "lge" ) && ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) && !lgIrStatus ) || lgIrSecondStatus)) {
                try {
                    int bytes = patt.length;
                    for (int ii = 0; ii < bytes; ii++)
                        patt[ii] = ( int ) ( patt[ii] * 1E06F / carrierfrequency );

                    mIR.sendIRPattern( carrierfrequency, patt );
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e( " IR ", "Error LGE IR transmitting." );
                    getToast();
                }
            } else {
                // ConsumerIrManager is available from API 19 (KitKat)
                if (currentapiVersion >= 19) {
                    try {

                        if (usesCarrierScaling)
                            for (int re = 0; re < patt.length; ++re) {
                                patt[re] = ( int ) ( 1000000F * patt[re] / carrierfrequency );
                            }
                        CIR.transmit( carrierfrequency, patt );

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e( " IR ", "Error IR transmitting." );
                        getToast();
                    }
                } else {
                    SIR( CodeString );
                }

            }
        }
    }

    @SuppressLint("WrongConstant")
    public void SIR(String CodeString) {

        try {

            // Looks up the "irda" service and calls its write_irsend(String) by reflection. If the
            // service is absent, getClass throws on null; that and a missing method both end in
            // the catch and the toast.
            irdaService = getSystemService( "irda" );
            samsungIRMethod = irdaService.getClass().getMethod( "write_irsend", new Class[]{String.class} );
            samsungIRMethod.invoke( irdaService, new Object[]{CodeString} );

        } catch (Exception e) {
            e.printStackTrace();
            Log.e( "Sam IR ", "Error transmitting..." );
            getToast();
        }
    }

    @SuppressLint("WrongConstant")
    private void getToast() {
        // Keeps at most one failure toast visible: a new one is made only if none exists yet or
        // the last one is no longer shown, so repeated failed presses don't queue toasts.
        if (toast == null) {
            toast = Toast.makeText( mContext, getResources().getText( R.string.toast_text ), Toast.LENGTH_SHORT );
            toast.show();

        } else if (toast != null && !toast.getView().isShown()) {
            toast = Toast.makeText( mContext, getResources().getText( R.string.toast_text ), Toast.LENGTH_SHORT );

            toast.show();

        }
    }

    //On click Favourite button

    public void onClickFav(View v) {

        // The two top branches split on whether the screen was opened from the favourites list.
        // Their add paths do the same steps.
        if (favString != null && favString.length() != 0) {
            if (fav_value == 0) {
                fav_value = 1;
                btnFav.setImageResource( R.drawable.btn_favorite);
                // The stored list is reloaded first so the change is applied to what is persisted,
                // not to a copy that another screen may have replaced.
                getFavouriteData();

                if (ConstValue.listSavedAddress == null) {
                    ConstValue.listSavedAddress = new ArrayList<>();
                }

                // Existing DVD entries for this brand are dropped, whatever their remote number,
                // before one entry for the current remote is added.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel model = ConstValue.listSavedAddress.get( i );
                    if (model.getCat_Type().equals( "DVD" ) && model.getItem_company().equals( itemString ))
                        ConstValue.listSavedAddress.remove( model );
                }

                FavModel model = new FavModel();
                model.setCat_Type( "DVD" );
                model.setItem_company( itemString );
                model.setRemote_nos( position );
                ConstValue.listSavedAddress.add( model );
                savedFavouriteData( ConstValue.listSavedAddress );
                Toast.makeText( mContext, "Added to favourite...", Toast.LENGTH_LONG ).show();

            } else {
                getFavouriteData();
                fav_value = 0;
                // position is the remote number, not an index into the favourites list
                for (int i = ConstValue.listSavedAddress.size() - 1; i >= 0; i--) {
                    FavModel device = ConstValue.listSavedAddress.get( i );
                    if (device.getCat_Type().equals( "DVD" ) && device.getItem_company().equals( itemString )
                            && device.getRemote_nos() == position) {
                        ConstValue.listSavedAddress.remove( i );
                    }
                }
                savedFavouriteData( ConstValue.listSavedAddress );

                btnFav.setImageResource( R.drawable.btn_favorite_un);
                Toast.makeText( mContext, "Removed from favourite...", Toast.LENGTH_LONG ).show();
            }
        } else {
            if (fav_value == 0) {
                fav_value = 1;
                btnFav.setImageResource( R.drawable.btn_favorite);
                getFavouriteData();
                if (ConstValue.listSavedAddress == null) {
                    ConstValue.listSavedAddress = new ArrayList<>();
                }

                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel model = ConstValue.listSavedAddress.get( i );
                    if (model.getCat_Type().equals( "DVD" ) && model.getItem_company().equals( itemString ))
                        ConstValue.listSavedAddress.remove( model );
                }

                FavModel model = new FavModel();
                model.setCat_Type( "DVD" );
                model.setItem_company( itemString );
                model.setRemote_nos( position );
                ConstValue.listSavedAddress.add( model );
                savedFavouriteData( ConstValue.listSavedAddress );
                Toast.makeText( mContext, "Added to favourite...", Toast.LENGTH_LONG ).show();

            } else {
                getFavouriteData();
                fav_value = 0;
                // Every entry that is not this brand's DVD remote at this position sets the star
                // on. A match is removed and saved, and the loop stops with fav_value 0. For
                // example, with [TV entry, DVD this brand remote 0] and position 0, index 0 sets
                // 1, then index 1 matches, is removed and leaves 0. The "Removed" toast shows in
                // every case.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel model = ConstValue.listSavedAddress.get( i );
                    if (!model.getCat_Type().equals( "DVD" )) {
                        fav_value = 1;
                        btnFav.setImageResource( R.drawable.btn_favorite);
                    } else {
                        if (!model.getItem_company().equals( itemString )) {
                            fav_value = 1;
                            btnFav.setImageResource( R.drawable.btn_favorite);
                        } else {
                            if (model.getRemote_nos() == position) {
                                fav_value = 0;
                                // Nothing has changed storage since the reload above, so the
                                // reloaded list has the same order and index i still names the
                                // matching entry.
                                getFavouriteData();
                                ConstValue.listSavedAddress.remove( i );
                                savedFavouriteData( ConstValue.listSavedAddress );

                                btnFav.setImageResource( R.drawable.btn_favorite_un);
                                break;
                            } else {
                                fav_value = 1;
                                btnFav.setImageResource( R.drawable.btn_favorite);
                            }
                        }
                    }
                }
                Toast.makeText( mContext, "Removed from favourite...", Toast.LENGTH_LONG ).show();
            }

        }
    }

    // Button functions
    private void onClickPart() {

        iv_vibrate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written to the same preferences that onClick and onCreate read, so
                // the next press and the next launch both follow it.
                editor = preferences.edit();

                HelperResizer.getheightandwidth( mContext );
                HelperResizer.setHeight( 1080 );

                if (vibrate == 0) {
                    vibrate = 1;
                    iv_vibrate.setImageResource( R.drawable.vibration_on );
                    HelperResizer.setSize(iv_vibrate, 84, 84);
                    editor.putBoolean( "vib", true );
                } else {
                    vibrate = 0;
                    iv_vibrate.setImageResource( R.drawable.vibration_off );
                    HelperResizer.setSize(iv_vibrate, 84, 84);
                    editor.putBoolean( "vib", false );
                }

                editor.apply();
                editor.commit();
            }
        } );


        // Setting this listener replaces any click handler the layout declares for this view, so
        // this button vibrates and sends here rather than through onClick.
        imageImageView6.setOnClickListener( new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                String cmd = null;
                if (preferences.getBoolean( "vib", false )) {
                    Vibrator vibrator = ( Vibrator ) getSystemService( VIBRATOR_SERVICE );
                    vibrator.vibrate( 40 );
                }

                if (vol == 0) {
                    vol = 1;
                    try {
                        cmd = currentRemote.getString( view.getTag().toString() );
                        sendIRCode( cmd );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    vol = 0;
                    try {
                        cmd = currentRemote.getString( view.getTag().toString() );
                        sendIRCode( cmd );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } );

        // Aware of Version
        if (Build.VERSION.SDK_INT >= 23) {
            remote_scroll_view.setOnScrollChangeListener( new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.e( "ScrollX", String.valueOf( scrollX ) );
                    Log.e( "ScrollY", String.valueOf( scrollY ) );
                    Log.e( "OldScrollX", String.valueOf( oldScrollX ) );
                    Log.e( "OldScrollY", String.valueOf( oldScrollY ) );
                }
            } );
        }
    }

    @SuppressLint("WrongConstant")
    private void checkSupport() {
        // Check OS version
        androidVersion = Build.VERSION.RELEASE;
        // These values are kept in fields because sendIRCode checks them again on every press.
        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        manufacturer = android.os.Build.MANUFACTURER;

        // A stored "LGIRst" true sends LG devices below API 23 to the ConsumerIrManager branch
        // instead of the LG blaster.
        lgIrStatus = preferences.getBoolean( "LGIRst", false );
        // Enabling IR on htc devices
        if (( "HTC".equals( manufacturer ) ) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {// 4.4 htc
                // If creation or start fails, the error is only logged; the later transmit on mCIR
                // then fails inside sendIRCode's catch and shows the toast.
                mCIR = ConsumerIrManagerCompat.createInstance( getApplicationContext() );
                mCIR.start();
            } catch (Exception e) {
                Log.e( "IR", "Error HTC IR API 19." );
            }


            // Enabling IR on lg devices
        } else if (manufacturer.equalsIgnoreCase( "lge" ) && ( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) && !lgIrStatus) {
            mIR = null;
            // mIR stays null when the LG SDK is unsupported, and sends then fail into sendIRCode's
            // catch. Readiness arrives later through the callback.
            if (IRBlaster.isSdkSupported( mContext )) {
                mIR = IRBlaster.getIRBlaster( mContext, mIrBlasterReadyCallback );
            }
            if (mIR == null) {
                Log.e( "IR", "No IR Blaster in this device" );
            }

        } else {
            if (currentapiVersion >= 19) {
                // CIR is null when the service is unavailable. A send then throws inside
                // sendIRCode's try and shows the toast instead of crashing.
                CIR = ( ConsumerIrManager ) getSystemService( CONSUMER_IR_SERVICE );
                // hasIrEmitter is asked only when the service exists, and stays false otherwise.
                if (CIR != null)
                    if (Build.VERSION.SDK_INT >= 19)
                        hasIrEmitter = CIR.hasIrEmitter();
            }
            boolean irStatus = preferences.getBoolean( "IRst", false );
            // Rescaling applies on release 4.4.3, 4.4.4 or API 21 and above, unless the stored
            // "IRst" flag is true.
            if (( androidVersion.equals( "4.4.3" ) || androidVersion.equals( "4.4.4" ) || ( currentapiVersion >= 21 ) ) && !irStatus)
                usesCarrierScaling = true;
        }
    }

    //Get favorite List

    private void getFavouriteData() {
        // Replaces the shared static list with what is stored under "favouriteList". An empty
        // default gives null, and a stored "null" also gives null.
        SharedPreferences lastFavouriteData = getSharedPreferences( "2131623981", Context.MODE_PRIVATE );
        ConstValue.listSavedAddress = new Gson().fromJson( lastFavouriteData.getString( "favouriteList", "" ), new TypeToken<ArrayList<FavModel>>() {
        }.getType() );
    }

    private void savedFavouriteData(List<FavModel> listSavedAddress) {
        // The value is written as an empty string and committed, then written as JSON and
        // committed again, so the stored value ends as the JSON. A null list is stored as "null",
        // which getFavouriteData reads back as null.
        SharedPreferences sharedPreferences = getSharedPreferences( "2131623981", Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString( "favouriteList", "" );
        editor.commit();
        String json = new Gson().toJson( listSavedAddress );
        editor.putString( "favouriteList", json );
        editor.commit();
    }

    // scaler for width

    public int w(int value) {
        // Multiplying before dividing keeps integer precision. For example, w(145) on a
        // 1440-pixel-wide screen is 1440 * 145 / 1080 = 193, truncated from 193.33.
        return width * value / 1080;
    }

    // scaler for height

    public int h(int value) {
        // For example, h(150) on a 1280-pixel-high screen is 1280 * 150 / 1920 = 100.
        return height * value / 1920;
    }


    @Override
    public void onResume() {

        // The codes are reloaded on every resume. If the reload fails, the earlier currentRemote
        // stays in use.
        loadCurrentRemote( itemString, position );
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    //Go back

    public void onClickBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The stored favourites are read and written back before the activity closes. finish() is
        // called directly instead of super.onBackPressed().
        getFavouriteData();
        savedFavouriteData(ConstValue.listSavedAddress);
        finish();

    }

}
