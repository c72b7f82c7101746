/*
 * Shows a set-top box remote whose buttons send infrared codes read from a JSON remote file,
 * chosen by the company and remote number in the launching intent. onCreate sets up the views,
 * reads the extras, marks the favourite icon, loads the codes into currentRemote, and picks an IR
 * back end in checkSupport. Each button tap looks up its view tag in currentRemote and passes the
 * code string to sendIRCode. sendIRCode parses a frequency and pulse pattern and sends it through
 * an HTC compat manager, the LG IRBlaster SDK, the platform ConsumerIrManager or a reflective
 * "irda" call, following the same branches checkSupport set up. Favourites are a Gson list of
 * FavModel kept in ConstValue.listSavedAddress and in a private preference file, reloaded before
 * each change and written back after it.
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps its state in fields shared by onCreate and the click handlers: currentRemote holds the
 * loaded codes, manufacturer and the status flags choose the IR path, and fav_value mirrors the
 * favourite icon.
 */
public class AIRTEL_SETTOPRemoteActivity extends AppCompatActivity {
    LinearLayout action_bar, lay_remote_bg;
    RelativeLayout ac_top;
    TextView tv_title, type, name;
    RelativeLayout layout1, r2, middle;
    /**
     * Platform IR manager, fetched in checkSupport only on the generic path at API 19 or later;
     * null on every other path.
     */
    ConsumerIrManager CIR;
    Context mContext;
    ScrollView remote_scroll_view;
    String androidVersion, manufacturer, scanRemote;
    Method writeIrMethod;
    Object irService;
    /**
     * LG IRBlaster handle, created only on the LG path below API 23 when the SDK reports support;
     * null otherwise.
     */
    private IRBlaster mIR;
    SharedPreferences prefs;
    public boolean hasIrEmitter = false;
    boolean lgIrStatus = false;
    /**
     * useScaledPattern is set by checkSupport; when true, the generic path turns pattern values
     * into microseconds before transmitting.
     */
    boolean lgIrSecondStatus = false, useScaledPattern = false;
    /**
     * Holds 0 until checkSupport stores the API level, and sendIRCode compares against it.
     */
    int currentapiVersion;
    ConsumerIrManagerCompat mCIR;
    ImageView green_btn, red_btn, yellow_btn, blue_btn, iv_vibrate;
    ImageView imageImageView1, imageImageView2, imageImageView3, imageImageView4, imageImageView5, imageImageView6, imageImageView7, imageImageView8, imageImageView9, imageImageView10, imageImageView11, imageImageView12, imageImageView13, imageImageView14, imageImageView15, imageImageView16, imageImageView17,
            imageImageView18, imageImageView19, imageImageView20, imageImageView21, imageImageView22, imageImageView23, imageImageView24, imageImageView25, imageImageView26, imageImageView27,
            imageImageView28, imageImageView29, imageImageView30, imageImageView31, imageImageView32, imageImageView33, imageImageView34, imageImageView35, imageImageView36, imageImageView37, imageImageView38;
    public SharedPreferences.Editor editor;
    Bundle savedInstanceState;
    int count = 0;
    String defaultRemote;
    ImageView btnFav, btnBack;
    LinearLayout lay1, lay2;
    private String typeString, favString, itemString;
    /**
     * Zero-based remote number from the intent. It selects both the array element and the key
     * inside it in loadCurrentRemote, is stored as FavModel's remote number, and is shown to the
     * user as position + 1.
     */
    int position;
    int width, height;
    /**
     * Maps each button's tag to its IR code string. If loading fails it stays null, and every tap
     * then throws inside its try and only prints the stack trace.
     */
    JSONObject currentRemote = null;
    LinearLayout LinearLayoutadContainer;
    /**
     * 1 while the current remote is shown as a favourite, 0 otherwise; onClickFav changes it
     * together with the icon.
     */
    int fav_value = 0;
    View header_line;
    private Toast toast;
    /**
     * Only IRBlasterReady acts, setting mIR_ready; the other three callbacks are empty.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        public void newDeviceId(int id) {
        }

        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }

        public void learnIRCompleted(int result) {
        }

        public void failure(int errno) {
        }
    };
    /**
     * Set true from the IRBlaster callback; sendIRCode does not read it before sending through
     * mIR.
     */
    boolean mIR_ready = false;
    String scanRemote1 = "TV 00";
    /**
     * vibrate mirrors the "vib" preference as 0 or 1 for the vibrate icon's toggle; vol alternates
     * on each tap of imageImageView6.
     */
    int vibrate = 0, vol = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags and requestWindowFeature come before setContentView, since a window
        // feature must be requested before content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_airtel__settopremote);
        mContext = this;

        // init must run before resize and everything after it, because both use the views it finds
        // and the screen width and height it stores.
        init();

        resize();

        layout1 = findViewById(R.id.layout1);

        // prefs must be assigned before checkSupport runs and before any listener from onClickPart
        // fires, since both read it.
        prefs = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        scanRemote = prefs.getString("TVRemote", "Samsung Smart TV");
        prefs.getInt("count", 0);


        // The extras give the category label (type), an optional favourites marker (fav), the
        // company whose remote file is loaded (item) and the remote number (position, default 0).
        typeString = getIntent().getStringExtra("type");
        favString = getIntent().getStringExtra("fav");
        itemString = getIntent().getStringExtra("item");
        position = getIntent().getIntExtra("position", 0);

        // A non-empty fav extra starts the icon as favourite. setFavButton may then also turn it
        // on if the saved list already holds this company and remote number, but it never turns it
        // off.
        if (favString == null || favString.length() == 0) {
            fav_value = 0;
            btnFav.setImageResource(R.drawable.btn_favorite_un);
        } else {
            fav_value = 1;
            btnFav.setImageResource(R.drawable.btn_favorite);
        }
        setFavButton();
        loadCurrentRemote(itemString, position);
        checkSupport();
        onClickPart();
        tv_title.setText(typeString + " " + "Remote");
        name.setText(itemString + "");
        // Shows the zero-based position as a one-based label, so position 0 reads "Remote 1".
        type.setText("Remote " +(position+1));

        // vibrate starts at 0, so only the true case has to set it; this keeps the icon's toggle
        // in step with the stored preference.
        boolean vib = prefs.getBoolean("vib", false);
        if (vib == false) {
            iv_vibrate.setImageResource(R.drawable.vibration_off);
            HelperResizer.setSize(iv_vibrate, 84, 84);
        } else {
            vibrate = 1;
            iv_vibrate.setImageResource(R.drawable.vibration_on);
            HelperResizer.setSize(iv_vibrate, 84, 84);
        }
    }

    /**
     * Stores the screen size that w and h scale by, and finds the views that resize, onClickPart
     * and the tap handlers use.
     */
    private void init() {
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;

        red_btn = findViewById(R.id.red_btn);
        green_btn = findViewById(R.id.green_btn);
        yellow_btn = findViewById(R.id.yellow_btn);
        blue_btn = findViewById(R.id.blue_btn);

        ac_top = findViewById(R.id.ac_top);
        tv_title = findViewById(R.id.tv_title);
        middle = findViewById(R.id.middle);
        action_bar = findViewById(R.id.action_bar);
        btnBack = findViewById(R.id.btnBack);
        btnFav = findViewById(R.id.btnFav);
        lay_remote_bg = findViewById(R.id.lay_remote_bg);
        iv_vibrate = findViewById(R.id.iv_vibrate);
        remote_scroll_view = findViewById(R.id.remote_scroll_view);
        lay1 = findViewById(R.id.lay1);
        lay2 = findViewById(R.id.lay2);

        imageImageView1 = findViewById(R.id.imageImageView1);
        imageImageView6 = findViewById(R.id.imageImageView6);
        imageImageView9 = findViewById(R.id.imageImageView9);
        imageImageView10 = findViewById(R.id.imageImageView10);
        imageImageView11 = findViewById(R.id.imageImageView11);
        imageImageView12 = findViewById(R.id.imageImageView12);
        imageImageView13 = findViewById(R.id.imageImageView13);
        imageImageView14 = findViewById(R.id.imageImageView14);
        imageImageView15 = findViewById(R.id.imageImageView15);
        imageImageView16 = findViewById(R.id.imageImageView16);
        imageImageView17 = findViewById(R.id.imageImageView17);
        imageImageView18 = findViewById(R.id.imageImageView18);
        imageImageView19 = findViewById(R.id.imageImageView19);
        imageImageView20 = findViewById(R.id.imageImageView20);
        imageImageView2 = findViewById(R.id.imageImageView2);
        imageImageView3 = findViewById(R.id.imageImageView3);
        imageImageView7 = findViewById(R.id.imageImageView7);
        imageImageView8 = findViewById(R.id.imageImageView8);
        imageImageView4 = findViewById(R.id.imageImageView4);
        imageImageView5 = findViewById(R.id.imageImageView5);
        imageImageView21 = findViewById(R.id.imageImageView21);
        imageImageView27 = findViewById(R.id.imageImageView27);
        imageImageView25 = findViewById(R.id.imageImageView25);
        imageImageView22 = findViewById(R.id.imageImageView22);
        imageImageView24 = findViewById(R.id.imageImageView24);
        imageImageView26 = findViewById(R.id.imageImageView26);
        imageImageView28 = findViewById(R.id.imageImageView28);
        imageImageView23 = findViewById(R.id.imageImageView23);
        imageImageView29 = findViewById(R.id.imageImageView29);
        imageImageView30 = findViewById(R.id.imageImageView30);
        imageImageView31 = findViewById(R.id.imageImageView31);
        imageImageView32 = findViewById(R.id.imageImageView32);
        imageImageView33 = findViewById(R.id.imageImageView33);
        imageImageView34 = findViewById(R.id.imageImageView34);
        imageImageView35 = findViewById(R.id.imageImageView35);
        imageImageView38 = findViewById(R.id.imageImageView38);
        imageImageView36 = findViewById(R.id.imageImageView36);
        imageImageView37 = findViewById(R.id.imageImageView37);
        type = findViewById(R.id.tv_type);
        name = findViewById(R.id.tv_name);
    }

    /**
     * Reloads the saved favourites and, at the first SetTop entry with this company and remote
     * number, sets fav_value to 1, shows the filled icon and returns. If nothing matches,
     * fav_value and the icon stay as onCreate set them.
     */
    private void setFavButton() {
        getFavouriteData();

        // Guards against the reloaded list being null or empty before scanning it.
        if (ConstValue.listSavedAddress != null && ConstValue.listSavedAddress.size() != 0) {
            for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                FavModel model = ConstValue.listSavedAddress.get(i);
                if (model.getCat_Type().equals("SetTop")) {
                    if (model.getItem_company().equals(itemString)) {
                        if (model.getRemote_nos() == position) {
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
     * Reads the company's JSON array from the SetTop folder through Utils, takes the element at
     * position, then the object stored under that same number as a string key. For position 2 it
     * reads element 2 and, inside it, key "2". The activity title becomes that object's "id"
     * value.
     */
    private void loadCurrentRemote(String itemString, int position) {
        try {
            JSONObject currentModel =
                    (JSONObject) Utils.getJSONArrayFromFile(mContext, itemString, "SetTop/").get(position);
            currentRemote = (JSONObject) currentModel.get(String.valueOf(position));
            setTitle(currentRemote.getString("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tapped view's tag names the key in currentRemote whose code is sent, so every key button
     * can share this one handler. When the "vib" preference is on, a 40 ms vibration comes first.
     */
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        try {
            if (prefs.getBoolean("vib", false)) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(40);
            }
            // A null tag, a key missing from currentRemote or a null currentRemote all throw here
            // and are only printed, so nothing is sent.
            sendIRCode(currentRemote.getString(v.getTag().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a comma-separated string: the carrier frequency in Hz first, then the pattern
     * values. "38000,100,50" gives freq 38000 and irdata {100, 50}. Spaces inside pattern fields
     * are stripped, but a field that still is not an integer throws NumberFormatException out of
     * this method before any transmit.
     */
    public void sendIRCode(String code) {
        // A null code sends nothing.
        if (code != null) {
            // Codes starting with "0000 " are converted by Utils first, and the converted string
            // is also what SIR gets on the reflective path.
            if (code.startsWith("0000 ")) {
                code = Utils.convertProntoHexStringToIntString(code);
            }
            String[] split = code.split(",");
            // irdata has one slot fewer than split because split[0] is the frequency.
            int[] irdata = new int[(split.length - 1)];
            int freq = Integer.parseInt(split[0]);
            for (int i = 0; i < split.length - 1; i++) {
                irdata[i] = Integer.parseInt(split[i + 1].replace(" ", ""));
            }

            // These branches repeat checkSupport's. mCIR, mIR and CIR are non-null only on the
            // path that created them, so both methods must choose the same branch for a send to
            // reach a real device.
            if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < 23) {
                try {
                    mCIR.transmit(freq, irdata);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    getToast();
                }
            } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < 23 && !lgIrStatus || lgIrSecondStatus) {
                try {
                    // The scaling rewrites the pattern in place. Each value is turned from carrier
                    // cycles into microseconds: at 38000 Hz, 38 cycles become 38 * 1000000 / 38000
                    // = 1000 µs.
                    for (int j = 0; j < irdata.length; j++) {
                        irdata[j] = (int) (irdata[j] * 1000000.0f / freq);
                    }
                    mIR.sendIRPattern(freq, irdata);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    getToast();
                }
            } else {
                // The stored currentapiVersion decides here rather than SDK_INT, so checkSupport
                // must already have run.
                if (currentapiVersion >= 19) {
                    try {
                        if (useScaledPattern) {
                            // Scaled in place: CIR.transmit below sends the scaled irdata.
                            // From Android 4.4.3 ConsumerIrManager takes durations in
                            // microseconds, while earlier 4.4 releases took carrier cycle counts.
                            // useScaledPattern picks which one applies.
                            for (int j = 0; j < irdata.length; j++) {
                                irdata[j] = (int) (irdata[j] * 1000000.0f / freq);
                            }
                        }
                        CIR.transmit(freq, irdata);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(" IR ", "Error IR transmitting.");
                        getToast();
                    }
                } else {
                    // Below API 19 there is no ConsumerIrManager, so the whole code string, not
                    // the parsed pattern, goes to SIR.
                    SIR(code);
                }
            }
        }
    }

    /**
     * Fetches the system service named "irda" and calls its write_irsend(String) method by
     * reflection with the code string. A missing service or method, or an error inside the call,
     * lands in the catch, which logs it and shows the failure toast.
     */
    @SuppressLint("WrongConstant")
    public void SIR(String command) {
        try {
            irService = getSystemService("irda");
            writeIrMethod = irService.getClass().getMethod("write_irsend", String.class);
            writeIrMethod.invoke(irService, command);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            getToast();
        }
    }

    /**
     * Shows the failure toast without stacking copies. A new toast is made only when none exists
     * yet or the last one is no longer on screen, so several failures during one display show it
     * once.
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
     * Toggles the current remote in the saved favourites. Both outer branches add the same way.
     * They differ in removal: with a non-empty fav extra every matching entry is removed by a
     * backward scan, and without it only the first match is removed.
     */
    public void onClickFav(View v) {
        if (favString != null && favString.length() != 0) {
            if (fav_value == 0) {
                fav_value = 1;
                btnFav.setImageResource(R.drawable.btn_favorite);
                // Reloads from preferences so the edit starts from the stored list rather than the
                // in-memory one.
                getFavouriteData();

                // A missing stored list becomes an empty one so the add can go ahead.
                if (ConstValue.listSavedAddress == null) {
                    ConstValue.listSavedAddress = new ArrayList<>();
                }
                // Drops this company's SetTop entries whatever their remote number, so the model
                // added below takes their place.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel model = ConstValue.listSavedAddress.get(i);
                    if (model.getCat_Type().equals("SetTop")) {
                        if (model.getItem_company().equals(itemString)) {
                            ConstValue.listSavedAddress.remove(model);
                        }
                    }
                }
                FavModel model = new FavModel();
                model.setCat_Type("SetTop");
                model.setItem_company(itemString);
                model.setRemote_nos(position);

                ConstValue.listSavedAddress.add(model);

                // Writes the whole list back so the preference copy matches
                // ConstValue.listSavedAddress.
                savedFavouriteData(ConstValue.listSavedAddress);
                Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_LONG).show();
            } else {
                getFavouriteData();
                fav_value = 0;

                // position is the remote number, not an index into the favourites list
                for (int i = ConstValue.listSavedAddress.size() - 1; i >= 0; i--) {
                    FavModel device = ConstValue.listSavedAddress.get(i);
                    if (device.getCat_Type().equals("SetTop") && device.getItem_company().equals(itemString)
                            && device.getRemote_nos() == position) {
                        ConstValue.listSavedAddress.remove(i);
                    }
                }
                savedFavouriteData(ConstValue.listSavedAddress);
                btnFav.setImageResource(R.drawable.btn_favorite_un);
                Toast.makeText(mContext, "Removed from favourite...", Toast.LENGTH_LONG).show();
            }
        } else {
            // Without a fav extra the add path is the same as the one above.
            if (fav_value == 0) {
                fav_value = 1;
                btnFav.setImageResource(R.drawable.btn_favorite);
                getFavouriteData();

                if (ConstValue.listSavedAddress == null) {
                    ConstValue.listSavedAddress = new ArrayList<>();
                }
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel model = ConstValue.listSavedAddress.get(i);
                    if (model.getCat_Type().equals("SetTop")) {
                        if (model.getItem_company().equals(itemString)) {
                            ConstValue.listSavedAddress.remove(model);
                        }
                    }
                }
                FavModel model = new FavModel();
                model.setCat_Type("SetTop");
                model.setItem_company(itemString);
                model.setRemote_nos(position);

                ConstValue.listSavedAddress.add(model);

                savedFavouriteData(ConstValue.listSavedAddress);
                Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_LONG).show();
            } else {
                getFavouriteData();
                fav_value = 0;
                // The entry removed is the one that matches category, company and remote number.
                // The loop stops there, so the icon and fav_value end up off.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel model = ConstValue.listSavedAddress.get(i);
                    if (model.getCat_Type().equals("SetTop")) {
                        if (model.getItem_company().equals(itemString)) {
                            if (model.getRemote_nos() == position) {
                                fav_value = 0;
                                getFavouriteData();

                                ConstValue.listSavedAddress.remove(i);
                                savedFavouriteData(ConstValue.listSavedAddress);
                                btnFav.setImageResource(R.drawable.btn_favorite_un);
                                break;
                            } else {
                                // Entries that do not match set fav_value to 1 and show the filled
                                // icon, and only a later match turns both off. If a non-empty list
                                // holds no match, both end up on.
                                fav_value = 1;
                                btnFav.setImageResource(R.drawable.btn_favorite);
                            }
                        } else {
                            fav_value = 1;
                            btnFav.setImageResource(R.drawable.btn_favorite);
                        }
                    } else {
                        fav_value = 1;
                        btnFav.setImageResource(R.drawable.btn_favorite);
                    }
                }
                // This toast shows even when no entry was removed.
                Toast.makeText(mContext, "Removed from favourite...", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Attaches the listeners built in code: the vibrate toggle, the send for imageImageView6, and
     * a scroll logger on API 23 and above, where setOnScrollChangeListener exists.
     */
    private void onClickPart() {
        iv_vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor = prefs.edit();
                HelperResizer.getheightandwidth(mContext);
                HelperResizer.setHeight(1080);

                // Flips vibrate and the "vib" preference together. The tap handlers read the
                // preference, not this field, on each tap.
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
                // apply writes asynchronously and commit then writes synchronously; both store the
                // same value.
                editor.apply();
                editor.commit();
            }
        });

        imageImageView6.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("vib", false)) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(40);
                }

                // vol only alternates between 0 and 1, and both branches send the code for this
                // view's tag. As in onClick, a failure is printed and nothing is sent.
                if (vol == 0) {
                    vol = 1;
                    try {
                        sendIRCode(currentRemote.getString(v.getTag().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    vol = 0;
                    try {
                        sendIRCode(currentRemote.getString(v.getTag().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (Build.VERSION.SDK_INT >= 23) {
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
     * Records the release, API level and manufacturer, then prepares one IR back end. HTC below
     * API 23 gets the compat manager. LG below API 23, without the "LGIRst" preference, gets the
     * IRBlaster. Any other device gets ConsumerIrManager at API 19 or later.
     */
    @SuppressLint("WrongConstant")
    private void checkSupport() {
        androidVersion = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;

        // checkSupport sets manufacturer and currentapiVersion, and sendIRCode relies on both. It
        // must run before any button can send.
        lgIrStatus = prefs.getBoolean("LGIRst", false);
        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < 23) {
            try {
                // A failure here is only logged, and mCIR may stay null. A later transmit then
                // fails into sendIRCode's catch, which shows the toast.
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
            }
        } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < 23 && !lgIrStatus) {
            mIR = null;
            // getIRBlaster is tried only when the SDK reports support; the callback later reports
            // readiness through mIR_ready.
            if (IRBlaster.isSdkSupported(mContext)) {
                mIR = IRBlaster.getIRBlaster(mContext, mIrBlasterReadyCallback);
            }
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
            }

        } else {
            if (currentapiVersion >= 19) {
                CIR = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
                // hasIrEmitter is recorded, but sendIRCode transmits without reading it.
                if (!(CIR == null) && Build.VERSION.SDK_INT >= 19) {
                    hasIrEmitter = CIR.hasIrEmitter();
                }
            }
            // A true "IRst" preference keeps the unscaled pattern even on 4.4.3, 4.4.4 or API 21
            // and above. Release "4.4.2" on API 19 also leaves useScaledPattern false.
            boolean irStatus = prefs.getBoolean("IRst", false);
            if ((androidVersion.equals("4.4.3") || androidVersion.equals("4.4.4") || currentapiVersion >= 21) && !irStatus) {
                useScaledPattern = true;
            }
        }
    }

    /**
     * Replaces ConstValue.listSavedAddress with the list Gson reads from "favouriteList" in the
     * preference file savedFavouriteData writes. The TypeToken keeps the element type, so entries
     * come back as FavModel objects. Any unsaved in-memory change to the list is lost by this
     * call.
     */
    private void getFavouriteData() {
        SharedPreferences sharedPefrence = this.getSharedPreferences("2131623981", MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonSelectedCurrecnt = sharedPefrence.getString("favouriteList", "");

        Type type = new TypeToken<ArrayList<FavModel>>() {
        }.getType();
        ConstValue.listSavedAddress = gson.fromJson(jsonSelectedCurrecnt, type);
    }

    /**
     * The key is committed first as an empty string and then again with the Gson JSON of listData,
     * so the value left stored is the JSON of the whole list.
     */
    private void savedFavouriteData(List<FavModel> listData) {
        SharedPreferences sharedPefrence = this.getSharedPreferences("2131623981", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditorList = sharedPefrence.edit();
        prefsEditorList.putString("favouriteList", "");
        prefsEditorList.commit();

        Gson gson = new Gson();
        String arraayCanteen = gson.toJson(listData);
        prefsEditorList.putString("favouriteList", arraayCanteen);
        prefsEditorList.commit();
    }

    /**
     * Scales a size from a 1080-pixel-wide design to this screen. On a 720-pixel-wide screen,
     * w(90) = 720 * 90 / 1080 = 60. Integer division drops any remainder.
     */
    public int w(int SIZE) {
        return width * SIZE / 1080;
    }

    /**
     * Does the same for heights against a 1920-pixel design. A 1280-pixel-tall screen gives h(150)
     * = 1280 * 150 / 1920 = 100.
     */
    public int h(int SIZE) {
        return height * SIZE / 1920;
    }

    /**
     * Reloads the remote codes on every resume, so the load onCreate did runs twice on first
     * start.
     */
    @Override
    public void onResume() {
        loadCurrentRemote(itemString, position);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onClickBack(View v) {
        onBackPressed();
    }

    /**
     * Reloads the stored favourites and writes them straight back before finishing. Any in-memory
     * edits not yet saved are dropped by the reload.
     */
    @Override
    public void onBackPressed() {
        getFavouriteData();
        savedFavouriteData(ConstValue.listSavedAddress);
        finish();
    }

    /**
     * Sizes the views from design sizes through w and h, so it needs init's views and screen size
     * first. Most keys use w for both sides and so stay square on any screen height. The wide keys
     * mix w(145) with h(95), so their shape follows the screen's aspect ratio.
     */
    public void resize() {
        action_bar.setLayoutParams(new LinearLayout.LayoutParams(width, h(150)));
        btnBack.setLayoutParams(new LinearLayout.LayoutParams(w(90), w(90)));
        btnFav.setLayoutParams(new LinearLayout.LayoutParams(w(90), w(90)));

        red_btn.setLayoutParams(new LinearLayout.LayoutParams(w(111), w(110)));
        green_btn.setLayoutParams(new LinearLayout.LayoutParams(w(111), w(110)));
        yellow_btn.setLayoutParams(new LinearLayout.LayoutParams(w(111), w(110)));
        blue_btn.setLayoutParams(new LinearLayout.LayoutParams(w(111), w(110)));

        ac_top.setLayoutParams(new LinearLayout.LayoutParams(width, h(200)));
        // Both sides come from w, so the remote background keeps its 918 by 2639 design ratio on
        // any screen.
        LinearLayout.LayoutParams remoteBgParams = new LinearLayout.LayoutParams(w(918), w(2639));
        lay_remote_bg.setPadding(w(70), w(60), w(70), w(10));
        lay_remote_bg.setLayoutParams(remoteBgParams);

        RelativeLayout.LayoutParams vibrateParams = new RelativeLayout.LayoutParams(w(84), w(84));
        vibrateParams.setMargins(0, w(40), w(40), 0);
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


        // The OK key is centred in its RelativeLayout parent, and the rules below place the four
        // arrow keys at its top, left, right and bottom edges.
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

        // lay1 and lay2 are sized through HelperResizer after these two calls, which the vibrate
        // toggle also makes before its setSize.
        HelperResizer.getheightandwidth(mContext);
        HelperResizer.setHeight(1080);

        HelperResizer.setSize(lay1, 148, 360, true);
        HelperResizer.setSize(lay2, 148, 360, true);
    }
}
