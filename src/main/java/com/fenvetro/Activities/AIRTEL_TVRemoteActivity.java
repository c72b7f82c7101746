/*
 * Shows a TV remote screen whose keys send infrared codes taken from a JSON remote definition.
 * onCreate binds and sizes the views, reads the intent extras and preferences, and marks the
 * favourite icon. It then loads the remote chosen by company name and position and lets
 * checkSupport pick a transmit path before the listeners are wired. Each key press looks up a code
 * under the view's tag and hands it to sendIRCode, which parses it and sends it through that path:
 * the compat manager, the IRBlaster library, the platform ConsumerIrManager, or a reflective
 * "irda" service. Favourites are a Gson-serialised FavModel list kept in
 * ConstValue.listSavedAddress and in SharedPreferences; every change first re-reads that list,
 * then edits it and saves it.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class AIRTEL_TVRemoteActivity extends AppCompatActivity {

    Context mContext;
    public SharedPreferences.Editor editor;
    TextView tv_title;
    RelativeLayout ac_top,middle;
    LinearLayout action_bar;
    ImageView btnBack;
    ImageView btnFav;

    LinearLayout lay_remote_bg;
    int width, height;
    SharedPreferences preferences;
    ImageView iv_vibrate;
    ScrollView remote_scroll_view;
    RelativeLayout layout1;
    RelativeLayout r2;
    LinearLayout lay1,lay2;
    Bundle savedInstanceState;
    ImageView imageImageView1, imageImageView6, imageImageView9,
            imageImageView10, imageImageView11, imageImageView12, imageImageView13,
            imageImageView14, imageImageView15, imageImageView16, imageImageView17,
            imageImageView18, imageImageView19, imageImageView20, imageImageView2,
            imageImageView3, imageImageView7, imageImageView8,
            imageImageView4, imageImageView5, imageImageView21,
            imageImageView27, imageImageView25, imageImageView22, imageImageView24,
            imageImageView26, imageImageView28, imageImageView23,
            imageImageView29, imageImageView30, imageImageView31, imageImageView32,
            imageImageView33, imageImageView34, imageImageView35, imageImageView38,
            imageImageView36, imageImageView37;
    TextView type,name;

    /**
     * Set by checkSupport; on the ConsumerIrManager path it tells sendIRCode to convert pattern
     * entries from carrier cycles to microseconds.
     */
    boolean scalePattern = false;
    LinearLayout LinearLayoutadContainer;
    int count = 0;
    /**
     * The loaded remote definition, mapping key tags to code strings; it stays null until
     * loadCurrentRemote succeeds.
     */
    JSONObject currentRemote = null;
    /**
     * 1 while the favourite icon shows as marked; onClickFav reads it to choose between adding and
     * removing.
     */
    int fav_value = 0;
    String defaultRemote;
    String favString;
    private String itemString;
    private String scanRemote;
    int position;


    /**
     * Resolved again on each SIR call, together with irdaWriteMethod.
     */
    Object irdaService;
    Method irdaWriteMethod;
    private Toast toast;
    private String typeString;
    ConsumerIrManager CIR;
    public boolean hasIrEmitter = false;
    /**
     * Read from the "LGIRst" preference; when true, both checkSupport and sendIRCode skip the
     * IRBlaster path.
     */
    public boolean lgIrStatus = false;
    public boolean lgIrSecondStatus = false;
    String manufacturer;
    String buildRelease;
    int currentapiVersion;

    private IRBlaster mIR;

    ConsumerIrManagerCompat mCIR;

    /**
     * requestWindowFeature must run before setContentView, because Android rejects it once content
     * is set. The intent extras choose the remote: "item" is the company name used to find the
     * file, "position" is the remote index and "type" is the title prefix. A non-empty "fav"
     * pre-marks the icon, and setFavButton can also mark it from stored favourites. checkSupport
     * must run before any press, since it sets the fields sendIRCode tests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_airtel__tvremote);

        mContext = AIRTEL_TVRemoteActivity.this;
        init();
        resize();
        layout1 = (RelativeLayout) findViewById(R.id.layout1);

        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);
        scanRemote = preferences.getString("TVRemote", "Samsung Smart TV");
        preferences.getInt("count", 0);

        typeString = getIntent().getStringExtra("type");
        favString = getIntent().getStringExtra("fav");
        itemString = getIntent().getStringExtra("item");
        position = getIntent().getIntExtra("position", 0);

        if (favString != null && favString.length() != 0) {
            fav_value = 1;
            btnFav.setImageResource(R.drawable.btn_favorite);
        } else {
            fav_value = 0;
            btnFav.setImageResource(R.drawable.btn_favorite_un);
        }
        setFavButton();

        loadCurrentRemote(itemString, position);
        checkSupport();

        onClickPart();

        // position is zero-based, so position 0 is shown as "Remote 1".
        tv_title.setText(typeString + " Remote");
        name.setText("" + itemString);
        type.setText("Remote " + (position + 1));

        // vibrate becomes 1 only here when the preference is on, so the toggle listener starts
        // from the stored value.
        if (preferences.getBoolean("vib", false)) {
            vibrate = 1;
            iv_vibrate.setImageResource(R.drawable.vibration_on);
            HelperResizer.setSize(iv_vibrate, 84, 84);
        } else {
            iv_vibrate.setImageResource(R.drawable.vibration_off);
            HelperResizer.setSize(iv_vibrate, 84, 84);
        }

    }

    /**
     * Caches the screen size that w and h scale against, so init must run before resize; it then
     * binds every view by id.
     */
    private void init()
    {
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;

        ac_top = (RelativeLayout) findViewById(R.id.ac_top);
        tv_title = (TextView) findViewById(R.id.tv_title);
        middle = (RelativeLayout) findViewById(R.id.middle);
        action_bar = (LinearLayout) findViewById(R.id.action_bar);

        btnBack = (ImageView) findViewById(R.id.btnBack);
        btnFav = (ImageView) findViewById(R.id.btnFav);

        lay_remote_bg = (LinearLayout) findViewById(R.id.lay_remote_bg);
        iv_vibrate = (ImageView) findViewById(R.id.iv_vibrate);

        remote_scroll_view = (ScrollView) findViewById(R.id.remote_scroll_view);

        lay1 = (LinearLayout) findViewById(R.id.lay1);
        lay2 = (LinearLayout) findViewById(R.id.lay2);

        imageImageView1 = (ImageView) findViewById(R.id.imageImageView1);
        imageImageView6 = (ImageView) findViewById(R.id.imageImageView6);
        imageImageView9 = (ImageView) findViewById(R.id.imageImageView9);
        imageImageView10 = (ImageView) findViewById(R.id.imageImageView10);
        imageImageView11 = (ImageView) findViewById(R.id.imageImageView11);
        imageImageView12 = (ImageView) findViewById(R.id.imageImageView12);
        imageImageView13 = (ImageView) findViewById(R.id.imageImageView13);
        imageImageView14 = (ImageView) findViewById(R.id.imageImageView14);
        imageImageView15 = (ImageView) findViewById(R.id.imageImageView15);
        imageImageView16 = (ImageView) findViewById(R.id.imageImageView16);
        imageImageView17 = (ImageView) findViewById(R.id.imageImageView17);
        imageImageView18 = (ImageView) findViewById(R.id.imageImageView18);
        imageImageView19 = (ImageView) findViewById(R.id.imageImageView19);
        imageImageView20 = (ImageView) findViewById(R.id.imageImageView20);

        imageImageView2 = (ImageView) findViewById(R.id.imageImageView2);
        imageImageView3 = (ImageView) findViewById(R.id.imageImageView3);
        imageImageView7 = (ImageView) findViewById(R.id.imageImageView7);

        imageImageView8 = (ImageView) findViewById(R.id.imageImageView8);

        imageImageView4 = (ImageView) findViewById(R.id.imageImageView4);
        imageImageView5 = (ImageView) findViewById(R.id.imageImageView5);

        imageImageView21 = (ImageView) findViewById(R.id.imageImageView21);
        imageImageView27 = (ImageView) findViewById(R.id.imageImageView27);
        imageImageView25 = (ImageView) findViewById(R.id.imageImageView25);
        imageImageView22 = (ImageView) findViewById(R.id.imageImageView22);
        imageImageView24 = (ImageView) findViewById(R.id.imageImageView24);
        imageImageView26 = (ImageView) findViewById(R.id.imageImageView26);
        imageImageView28 = (ImageView) findViewById(R.id.imageImageView28);
        imageImageView23 = (ImageView) findViewById(R.id.imageImageView23);
        imageImageView29 = (ImageView) findViewById(R.id.imageImageView29);
        imageImageView30 = (ImageView) findViewById(R.id.imageImageView30);
        imageImageView31 = (ImageView) findViewById(R.id.imageImageView31);
        imageImageView32 = (ImageView) findViewById(R.id.imageImageView32);
        imageImageView33 = (ImageView) findViewById(R.id.imageImageView33);
        imageImageView34 = (ImageView) findViewById(R.id.imageImageView34);
        imageImageView35 = (ImageView) findViewById(R.id.imageImageView35);
        imageImageView38 = (ImageView) findViewById(R.id.imageImageView38);
        imageImageView36 = (ImageView) findViewById(R.id.imageImageView36);
        imageImageView37 = (ImageView) findViewById(R.id.imageImageView37);

        type = (TextView) findViewById(R.id.tv_type);
        name = (TextView) findViewById(R.id.tv_name);
    }

    /**
     * Sizes are given in a 1080 by 1920 design frame and scaled by w and h. Most keys take both
     * sides from w so they stay square on any aspect ratio. The action bar, the top area and the
     * wide keys take their height from h.
     */
    private void resize()
    {
        action_bar.setLayoutParams(new LinearLayout.LayoutParams(width,h(150)));
        btnBack.setLayoutParams(new LinearLayout.LayoutParams(w(90), w(90)));
        btnFav.setLayoutParams(new LinearLayout.LayoutParams(w(90), w(90)));
        ac_top.setLayoutParams(new LinearLayout.LayoutParams(width,h(200)));

        // Both sides come from width, so the background keeps its 918:2639 ratio. On a
        // 720-pixel-wide screen it becomes 612 by 1759 pixels.
        LinearLayout.LayoutParams remoteBgParams = new LinearLayout.LayoutParams(w(918), w(2639));
        lay_remote_bg.setPadding(w(70), w(60), w(70), w(10));
        lay_remote_bg.setLayoutParams(remoteBgParams);

        RelativeLayout.LayoutParams vibrateParams = new RelativeLayout.LayoutParams(w(84), w(84));
        vibrateParams.setMargins(0, w(40), w(35), 0);
        vibrateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv_vibrate.setLayoutParams(vibrateParams);

        LinearLayout.LayoutParams powerParams = new LinearLayout.LayoutParams(w(145), w(145));
        imageImageView1.setLayoutParams(powerParams);

        LinearLayout.LayoutParams muteParams = new LinearLayout.LayoutParams(w(120), w(120));
        imageImageView6.setLayoutParams(muteParams);

        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(w(135), w(135));
        imageImageView9.setLayoutParams(keyParams);
        imageImageView10.setLayoutParams(keyParams);
        imageImageView11.setLayoutParams(keyParams);
        imageImageView12.setLayoutParams(keyParams);
        imageImageView13.setLayoutParams(keyParams);
        imageImageView14.setLayoutParams(keyParams);
        imageImageView15.setLayoutParams(keyParams);
        imageImageView16.setLayoutParams(keyParams);
        imageImageView17.setLayoutParams(keyParams);
        imageImageView18.setLayoutParams(keyParams);
        imageImageView19.setLayoutParams(keyParams);
        imageImageView20.setLayoutParams(keyParams);
        imageImageView8.setLayoutParams(keyParams);
        imageImageView21.setLayoutParams(keyParams);
        imageImageView23.setLayoutParams(keyParams);
        imageImageView27.setLayoutParams(keyParams);
        imageImageView29.setLayoutParams(keyParams);
        imageImageView30.setLayoutParams(keyParams);
        imageImageView31.setLayoutParams(keyParams);
        imageImageView32.setLayoutParams(keyParams);

        LinearLayout.LayoutParams wideKeyParams = new LinearLayout.LayoutParams(w(145), h(95));
        imageImageView33.setLayoutParams(wideKeyParams);
        imageImageView34.setLayoutParams(wideKeyParams);
        imageImageView35.setLayoutParams(wideKeyParams);
        imageImageView36.setLayoutParams(wideKeyParams);
        imageImageView37.setLayoutParams(wideKeyParams);
        imageImageView38.setLayoutParams(wideKeyParams);

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(w(43), w(40));
        imageImageView3.setLayoutParams(iconParams);
        imageImageView4.setLayoutParams(iconParams);
        imageImageView5.setLayoutParams(iconParams);
        imageImageView2.setLayoutParams(iconParams);


        LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(w(571), w(571));
        middle.setLayoutParams(middleParams);

        LinearLayout.LayoutParams cornerParams = new LinearLayout.LayoutParams(w(217), w(217));
        imageImageView7.setLayoutParams(cornerParams);

        // The OK key is centred in the square middle pad, and the four arrow keys below are pinned
        // to the top, left, right and bottom centres around it.
        RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(w(217), w(217));
        okParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageImageView25.setLayoutParams(okParams);

        RelativeLayout.LayoutParams upParams = new RelativeLayout.LayoutParams(w(60), w(60));
        upParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageImageView22.setLayoutParams(upParams);

        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(w(60), w(60));
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageImageView24.setLayoutParams(leftParams);

        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(w(60), w(60));
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageImageView26.setLayoutParams(rightParams);

        RelativeLayout.LayoutParams downParams = new RelativeLayout.LayoutParams(w(60), w(60));
        downParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        downParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageImageView28.setLayoutParams(downParams);


        HelperResizer.getheightandwidth(mContext);
        HelperResizer.setHeight(1080);

        HelperResizer.setSize(lay1, 148, 360, true);
        HelperResizer.setSize(lay2, 148, 360, true);

    }
    /**
     * Reloads the stored list and marks the icon when a "Tv" entry has this company and the same
     * remote number. It only ever sets the mark, so the unmarked state from onCreate stays when
     * nothing matches. A null or empty list is skipped.
     */
    private void setFavButton() {
        getFavouriteData();
        if (ConstValue.listSavedAddress != null && ConstValue.listSavedAddress.size() != 0) {
            for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                FavModel device = ConstValue.listSavedAddress.get(i);
                if (device.getCat_Type().equals("Tv")) {
                    if (device.getItem_company().equals(itemString)) {
                        if (device.getRemote_nos() == position) {
                            fav_value = 1;
                            btnFav.setImageResource(R.drawable.btn_favorite);
                            return;
                        }
                    }
                }
            }
        }
    }



    /**
     * Scales a design width by the screen width over 1080, multiplying before dividing so
     * truncation happens only once: with width 720, w(90) = 720*90/1080 = 60.
     */
    public int w(int in) {
        int width = this.width * in / 1080;
        return width;
    }

    /**
     * Same scaling against a 1920 design height: with height 1280, h(150) = 1280*150/1920 = 100.
     */
    public int h(int in) {
        int height = this.height * in / 1920;
        return height;
    }


    //for selected remote
    private void loadCurrentRemote(String name, int pos) {
        // Reads this company's JSON array from the "Tv/" folder via Utils, takes the element at
        // pos, then the object stored under pos as a string key; pos 2 reads array[2].get("2").
        // The remote's "id" becomes the activity title. Any failure is only printed and leaves
        // currentRemote unchanged, null before the first load, so later presses then fail inside
        // onClick's catch.
        try {
            String str = "Tv/";
            JSONArray jsonArray = Utils.getJSONArrayFromFile(mContext, name, str);
            JSONObject jsonObject = (JSONObject) jsonArray.get(pos);
            currentRemote = (JSONObject) jsonObject.get(String.valueOf(pos));
            String remoteName = currentRemote.getString("id");
            setTitle(remoteName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each key's tag names the field of currentRemote that holds its code, so a view tagged K
     * sends currentRemote.getString(K). A 40 ms vibration comes first when the "vib" preference is
     * on. A missing tag, a missing key or a null currentRemote throws and is caught here, so the
     * press sends nothing.
     */
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        try {
            if (preferences.getBoolean("vib", false)) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(40);
            }

            String code = currentRemote.getString(view.getTag().toString());
            sendIRCode(code);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the transmit path and records the build values that sendIRCode tests again, so the
     * branches here must stay in step with those in sendIRCode. The first manufacturer branch,
     * below API 23, starts ConsumerIrManagerCompat. The second, below API 23 and only while
     * "LGIRst" is false, asks the IRBlaster library for an instance that reports readiness through
     * mIrBlasterReadyCallback. All other devices use the platform ConsumerIrManager from API 19.
     */
    @SuppressLint("WrongConstant")
    private void checkSupport() {
        buildRelease = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;


        lgIrStatus = preferences.getBoolean("LGIRst", false);

        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < 23) {
            try {
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
            }
        } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < 23 && !lgIrStatus ) {
            //this gets ready the lg IR library
            mIR = null;
            // mIR stays null when the library reports the SDK unsupported; only a log line records
            // that.
            if (IRBlaster.isSdkSupported(this)) {
                mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
            }
        } else {
            if (currentapiVersion >= 19) {
                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                if (CIR != null) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        hasIrEmitter = CIR.hasIrEmitter();
                    }
                }
            }
            // scalePattern is on for releases 4.4.3 and 4.4.4 and for API 21 and up, unless the
            // "IRst" preference is true.
            boolean irStatus = preferences.getBoolean("IRst", false);
            if ((buildRelease.equals("4.4.3") || buildRelease.equals("4.4.4")
                    || currentapiVersion >= 21 ) && !irStatus) {
                scalePattern = true;
            }

        }
    }

    /**
     * Only IRBlasterReady acts, by setting mIR_ready; learning, device-id and failure events are
     * ignored.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        public void learnIRCompleted(int type) {
        }

        public void newDeviceId(int id) {
        }

        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }

        public void failure(int id) {
        }
    };

    /**
     * Becomes true once the IRBlaster library reports it is ready.
     */
    boolean mIR_ready = false;

    /**
     * Wires the vibration toggle and the mute key. From API 23, where
     * View.setOnScrollChangeListener exists, it also adds a scroll listener that only logs the
     * offsets.
     */
    private void onClickPart()
    {

        iv_vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips both vibrate and the "vib" preference and redraws the icon; from
                // off, a tap gives vibrate 1, the on image and "vib" true.
                editor = preferences.edit();
                HelperResizer.getheightandwidth(mContext);
                HelperResizer.setHeight(1080);

                if (vibrate == 0) {
                    vibrate = 1;
                    iv_vibrate.setImageResource(R.drawable.vibration_on);
                    HelperResizer.setSize(iv_vibrate, 84, 84);
                    editor.putBoolean("vib", true);
                } else {
                    vibrate = 0;
                    iv_vibrate.setImageResource(R.drawable.vibration_off);
                    HelperResizer.setSize(iv_vibrate, 84, 84);
                    editor.putBoolean("vib", false);
                }
                // apply schedules an asynchronous write and commit then writes synchronously, so
                // the value is stored on disk by the time this returns.
                editor.apply();
                editor.commit();
            }
        });

        imageImageView6.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("vib", false)) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(40);
                }

                // volumeOn flips on each press, but both branches send the same code looked up by
                // the view's tag, so what is sent does not depend on the flag.
                if (volumeOn == 0) {
                    volumeOn = 1;
                    try {
                        String code = currentRemote.getString(view.getTag().toString());
                        sendIRCode(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                        volumeOn = 0;
                    try {
                        String code = currentRemote.getString(view.getTag().toString());
                        sendIRCode(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });


        // setOnScrollChangeListener exists only from API 23, which is why the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            remote_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.e("ScrollX", String.valueOf(scrollX));
                    Log.e("ScrollY", String.valueOf(scrollY));
                    Log.e("OldScrollX", String.valueOf(oldScrollX));
                    Log.e("OldScrollY", String.valueOf(oldScrollY));
                }
            });


        }

    }

    /**
     * 1 when vibration feedback is on; onCreate sets it from the preference and the toggle
     * listener flips it.
     */
    int vibrate = 0;
    /**
     * Flipped by each mute press.
     */
    int volumeOn = 0;



    /**
     * Accepts a Pronto hex string, recognised by its "0000 " prefix and converted to decimal form
     * by Utils, or a comma-separated list. In the list, the first value is the carrier frequency
     * and the rest the on/off pattern: "38000,342,171" gives frequency 38000 and pattern [342,
     * 171]. A null code is ignored. Non-numeric parts throw NumberFormatException out to the
     * caller's catch.
     */
    public void sendIRCode(String data) {
        if (data != null) {

            if (data.startsWith("0000 ")) {
                data = Utils.convertProntoHexStringToIntString(data);
            }
            String[] strArray = data.split(",");
            int frequency = Integer.parseInt(strArray[0]);
            int[] pattern = new int[(strArray.length - 1)];
            for (int i = 0; i < strArray.length - 1; i++) {
                // Spaces inside each pattern entry are removed before parsing, so "38000, 342"
                // still reads 342; the frequency entry is parsed as it stands.
                pattern[i] = Integer.parseInt(strArray[i + 1].replace(" ", ""));
            }

            if ("HTC".equals(manufacturer)
                    && Build.VERSION.SDK_INT < 23) {
                try {
                    mCIR.transmit(frequency, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    getToast();
                }
            } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < 23 && !lgIrStatus  ||
                    lgIrSecondStatus  ) {
                try {
                    // The IRBlaster path always converts cycle counts to microseconds: 342 cycles
                    // at 38000 Hz become 1000000*342/38000 = 9000.
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = (int) (1000000F * (float) pattern[i] / (float) frequency);
                    }
                    // If the library was unsupported, mIR is null here and the call lands in the
                    // catch, which shows the failure toast.
                    mIR.sendIRPattern(frequency, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    getToast();

                }

            } else if (currentapiVersion >= 19) {
                try {
                    if (scalePattern) {
                        for (int i = 0; i < pattern.length; i++) {
                            pattern[i] = (int) (1000000F * (float) pattern[i] / (float) frequency);
                        }
                    }
                    CIR.transmit(frequency, pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error IR transmitting.");
                    getToast();
                }
            } else {
                // Below API 19 the reflective service receives the whole code string, after any
                // Pronto conversion, rather than the parsed pattern.
                SIR(data);
            }
        }
    }

    /**
     * Shows the failure message only when there is no earlier toast or the last one is no longer
     * on screen, so a burst of failed presses shows one toast rather than a queue.
     */
    @SuppressLint("WrongConstant")
    private void getToast() {
        if (toast == null) {
            toast = Toast.makeText(mContext, getResources().getText(R.string.toast_text), Toast.LENGTH_SHORT);
            toast.show();
        } else if (toast != null) {
            if (!toast.getView().isShown()) {
                toast = Toast.makeText(mContext, getResources().getText(R.string.toast_text), Toast.LENGTH_SHORT);
                toast.show();
            }
        }

    }

    /**
     * Looks up the system service named "irda" and calls its write_irsend(String) method by
     * reflection with the raw code string. Any failure, including an absent service, is caught,
     * logged and reported through getToast.
     */
    @SuppressLint("WrongConstant")
    public void SIR(String IRText) {
        try {
            irdaService = getSystemService("irda");
            irdaWriteMethod = irdaService.getClass().getMethod("write_irsend", new Class[]{String.class});
            irdaWriteMethod.invoke(irdaService, new Object[]{IRText});
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            getToast();
        }
    }

    /**
     * Reloads the remote before the superclass call on every resume, including the first one right
     * after onCreate's own load.
     */
    @Override
    public void onResume() {
        loadCurrentRemote(itemString, position);
        super.onResume();
    }

    /**
     * Whether a non-empty "fav" extra was passed picks the outer branch; the two branches add the
     * same way and differ only in how they remove. Adding reloads the stored list, drops "Tv"
     * entries for this company, appends one with this remote number, saves it and shows a toast.
     */
    @SuppressLint("WrongConstant")
    public void onClickFav(View view) {
        if (favString != null && favString.length() != 0) {
            if (fav_value == 0) {
                fav_value = 1;
                btnFav.setImageResource(R.drawable.btn_favorite);
                getFavouriteData();
                if (ConstValue.listSavedAddress == null) {
                    ConstValue.listSavedAddress = new ArrayList<>();
                }

                // Entries are matched by company only, so an entry for another remote of the same
                // company is dropped before this one is added.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel device = ConstValue.listSavedAddress.get(i);
                    if (device.getCat_Type().equals("Tv")) {
                        if (device.getItem_company().equals(itemString)) {
                            ConstValue.listSavedAddress.remove(device);
                        }
                    }
                }

                FavModel device = new FavModel();
                device.setCat_Type("Tv");
                device.setItem_company(itemString);
                device.setRemote_nos(position);
                ConstValue.listSavedAddress.add(device);
                savedFavouriteData(ConstValue.listSavedAddress);
                Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_SHORT).show();
            } else {
                getFavouriteData();
                fav_value = 0;
                // position is the remote number, not an index into the favourites list
                for (int i = ConstValue.listSavedAddress.size() - 1; i >= 0; i--) {
                    FavModel device = ConstValue.listSavedAddress.get(i);
                    if (device.getCat_Type().equals("Tv") && device.getItem_company().equals(itemString)
                            && device.getRemote_nos() == position) {
                        // Removing by index while walking backward leaves the indices still to
                        // visit unchanged, so consecutive matches are all removed.
                        ConstValue.listSavedAddress.remove(i);
                    }
                }
                savedFavouriteData(ConstValue.listSavedAddress);

                btnFav.setImageResource(R.drawable.btn_favorite_un);
                Toast.makeText(mContext, "Removed from favourite...", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (fav_value == 0) {
                fav_value = 1;
                btnFav.setImageResource(R.drawable.btn_favorite);
                getFavouriteData();
                if (ConstValue.listSavedAddress == null) {
                    ConstValue.listSavedAddress = new ArrayList<>();
                }

                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel device = ConstValue.listSavedAddress.get(i);
                    if (device.getCat_Type().equals("Tv")) {
                        if (device.getItem_company().equals(itemString)) {
                            ConstValue.listSavedAddress.remove(device);
                        }
                    }
                }
                FavModel device = new FavModel();
                device.setCat_Type("Tv");
                device.setItem_company(itemString);
                device.setRemote_nos(position);
                ConstValue.listSavedAddress.add(device);
                savedFavouriteData(ConstValue.listSavedAddress);
                Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_SHORT).show();
            } else {
                getFavouriteData();
                fav_value = 0;
                // Entries before this remote's own overwrite fav_value and the icon; the loop stops
                // once this remote is removed, so the mark ends off.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel device = ConstValue.listSavedAddress.get(i);
                    if (!device.getCat_Type().equals("Tv")) {
                        fav_value = 1;
                        btnFav.setImageResource(R.drawable.btn_favorite);
                    } else if (!device.getItem_company().equals(itemString)) {
                        fav_value = 1;
                        btnFav.setImageResource(R.drawable.btn_favorite);
                    } else if (device.getRemote_nos() == position) {
                        // Only an exact match on type, company and remote number is removed, and
                        // the change is saved at once.
                        fav_value = 0;
                        // The list is re-read before remove(i). Nothing was saved since the read
                        // that the loop walks, so the order is the same and index i still names
                        // this entry.
                        getFavouriteData();
                        ConstValue.listSavedAddress.remove(i);
                        savedFavouriteData(ConstValue.listSavedAddress);
                        btnFav.setImageResource(R.drawable.btn_favorite_un);
                        break;
                    } else {
                        fav_value = 1;
                        btnFav.setImageResource(R.drawable.btn_favorite);
                    }
                }

                // This toast is shown whether or not an entry matched.
                Toast.makeText(mContext, "Removed from favourite...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the list as Gson JSON under "favouriteList" in the same preferences file that
     * getFavouriteData reads. The key is first cleared and committed, then the JSON is committed;
     * both commits are synchronous on the calling thread.
     */
    private void savedFavouriteData(List<FavModel> myInfo) {
        SharedPreferences userPref = getSharedPreferences("2131623981", MODE_PRIVATE);
        SharedPreferences.Editor editor = userPref.edit();
        editor.putString("favouriteList", "");
        editor.commit();
        Gson gson = new Gson();
        String json = gson.toJson(myInfo);
        editor.putString("favouriteList", json);
        editor.commit();
    }

    /**
     * Replaces ConstValue.listSavedAddress with a fresh parse of the stored JSON, discarding any
     * in-memory change not yet saved. With nothing stored, Gson returns null for the empty string,
     * which is why callers check for null.
     */
    private void getFavouriteData() {
        SharedPreferences prefs = getSharedPreferences("2131623981", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("favouriteList", "");
        ConstValue.listSavedAddress = gson.fromJson(json, new TypeToken<ArrayList<FavModel>>() {
        }.getType());
    }

    /**
     * Reads the favourites and writes them back before finish closes the screen; the superclass
     * handler is not called.
     */
    @Override
    public void onBackPressed() {
        getFavouriteData();
        savedFavouriteData(ConstValue.listSavedAddress);
        finish();
    }

    /**
     * Makes the same read-and-save round trip as onBackPressed for the back view's click, so the
     * two should change together.
     */
    public void onClickBack(View view) {
        getFavouriteData();
        savedFavouriteData(ConstValue.listSavedAddress);
        finish();
    }
}
