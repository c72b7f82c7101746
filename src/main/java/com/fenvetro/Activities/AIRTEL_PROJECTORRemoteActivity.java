/*
 * Drives an infrared remote screen for one projector model. onCreate binds and sizes the views,
 * reads the intent extras, loads that remote's code table from a bundled JSON file, picks an IR
 * transmit path for the device, and restores the vibrate and favourite states. Each button press
 * looks up the view's tag in currentRemote and passes the code string to SendIR. SendIR parses the
 * string and transmits through the HTC compat manager, the LG IRBlaster, ConsumerIrManager or the
 * reflective "irda" service. Favourites are a Gson-serialised list of FavModel kept in
 * SharedPreferences and mirrored in the static ConstValue.listSavedAddress, which the favourite
 * code reloads from storage before reading or editing it.
 */
package com.fenvetro.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

public class AIRTEL_PROJECTORRemoteActivity extends AppCompatActivity {


    TextView tv_title, name, type;
    ImageView btnBack, btnFav, iv_vibrate;
    ImageView epsonok, epsonup, epsondown, epsonleft, epsonright, epsonpageup, epsonpagedown, epsonmute, epsonpower, epsonmenum, epsonVolUp, epsonVolDown;
    public SharedPreferences.Editor editor;
    public boolean hasIrEmitter = false;
    Context mContext;
    LinearLayout LinearLayoutadContainer;
    boolean lgIrStatus = false;
    SharedPreferences preferences;
    /**
     * True when ConsumerIrManager patterns must be converted from carrier cycles to microseconds
     * before transmitting; set only in checkSupport.
     */
    boolean scaleTiming = false;
    String manufacturer, androidVersion;
    /**
     * position is the zero-based remote index from the intent: it selects the JSON entry, is
     * stored in favourites and is shown as position+1.
     */
    int position, currentapiVersion;
    int count = 0;
    /**
     * Maps button tags to IR code strings; stays null if loadCurrentRemote fails, and then every
     * press throws inside the click handlers and is caught there.
     */
    JSONObject currentRemote = null;
    ConsumerIrManager CIR;
    LinearLayout action_bar, lay1, lay2;
    RelativeLayout r2, layout1, ac_top, pro_middle;
    int width, height;
    private Toast toast;
    private String typeString, favString, itemString;
    int fav_value = 0;
    private IRBlaster mIR;
    boolean mIR_ready = false;
    /**
     * Of the four callbacks, only IRBlasterReady does anything: it sets mIR_ready once the LG
     * blaster reports it is ready.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }

        @Override
        public void learnIRCompleted(int i) {

        }

        @Override
        public void failure(int i) {

        }

        @Override
        public void newDeviceId(int i) {

        }
    };
    String defaultRemote;
    String savedRemote;
    ConsumerIrManagerCompat mCIR;
    Object irService;
    Method writeIrsendMethod;
    Bundle savedInstanceState;
    String scanRemote1 = "TV 00";
    /**
     * vibrate mirrors the "vib" preference for the toggle icon; vol flips on each mute press.
     */
    int vibrate = 0, vol = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why the window setup comes
        // first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_airtel__projectorremote);

        mContext = this;

        // init must precede resize, because resize reads the width and height that init fills in
        // and sizes the views it finds.
        init();
        resize();
        // preferences must be assigned before checkSupport and the click listeners, which all read
        // from it.
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        savedRemote = preferences.getString("TVRemote", "Samsung Smart TV");
        preferences.getInt("count", 0);


        Intent mIntent = getIntent();
        typeString = mIntent.getStringExtra("type");
        favString = mIntent.getStringExtra("fav");
        itemString = mIntent.getStringExtra("item");
        position = mIntent.getIntExtra("position", 0);

        // A non-empty "fav" extra starts the button as a favourite; setFavButton may still mark it
        // filled from the saved list when the extra is absent.
        if (favString != null && favString.length() != 0) {
            fav_value = 1;
            btnFav.setImageResource(R.drawable.btn_favorite);
        } else {
            fav_value = 0;
            btnFav.setImageResource(R.drawable.btn_favorite_un);
        }

        setFavButton();

        // itemString names the file and position picks the remote inside it.
        loadCurrentRemote(itemString, position);

        checkSupport();

        // Flips the "vib" preference and its icon; the press handlers read "vib" again on every
        // press, so the change applies at once.
        iv_vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                editor.apply();
                editor.commit();
            }
        });

        // Vibrates if enabled, then sends the code keyed by this view's tag; vol flips between 0
        // and 1, but both branches send the same tag's code.
        epsonmute.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                boolean vibOn = preferences.getBoolean("vib", false);

                if (vibOn) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(40);
                }
                if (vol == 0) {
                    vol = 1;
                    try {
                        SendIR(currentRemote.getString(view.getTag().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    vol = 0;
                    try {
                        SendIR(currentRemote.getString(view.getTag().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        tv_title.setText(typeString + " Remote");
        name.setText(itemString + "");
        // Shown one-based: position 0 displays as "Remote 1".
        type.setText("Remote " + (position+1));

        // Restores the vibrate field and icon from the saved preference; vibrate stays 0 when the
        // preference is off.
        boolean vibOn = preferences.getBoolean("vib", false);

        if (vibOn) {
            vibrate = 1;
            iv_vibrate.setImageResource(R.drawable.vibration_on);
            HelperResizer.setSize(iv_vibrate, 84, 84);
        } else {
            iv_vibrate.setImageResource(R.drawable.vibration_off);
            HelperResizer.setSize(iv_vibrate, 84, 84);
        }
    }

    /**
     * w() scales against a 1080-pixel-wide design and h() against a 1920-pixel-tall one; for
     * example, on a 720-pixel-wide screen w(90) is 720*90/1080 = 60.
     */
    private void resize() {

        action_bar.setLayoutParams(new LinearLayout.LayoutParams(width, h(150)));

        btnBack.setLayoutParams(new LinearLayout.LayoutParams(w(90), w(90)));
        btnFav.setLayoutParams(new LinearLayout.LayoutParams(w(90), w(90)));

        RelativeLayout.LayoutParams vibrateParams = new RelativeLayout.LayoutParams(w(84), w(84));
        vibrateParams.setMargins(0, w(40), w(30), 0);
        vibrateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv_vibrate.setLayoutParams(vibrateParams);

        HelperResizer.getheightandwidth(mContext);
        HelperResizer.setSize(epsonok, 229, 229, true);
        HelperResizer.setSize(epsonup, 54, 56, true);
        HelperResizer.setSize(epsondown, 54, 56, true);
        HelperResizer.setSize(epsonleft, 34, 56, true);
        HelperResizer.setSize(epsonright, 34, 56, true);
        HelperResizer.setSize(lay1, 184, 434, true);
        HelperResizer.setSize(lay2, 184, 434, true);
        HelperResizer.setSize(epsonpageup, 77, 68, true);
        HelperResizer.setSize(epsonpagedown, 77, 68, true);
        HelperResizer.setSize(epsonVolUp, 77, 68, true);
        HelperResizer.setSize(epsonVolDown, 77, 68, true);
        HelperResizer.setSize(epsonmenum, 303, 115, true);
        HelperResizer.setSize(epsonmute, 172, 172, true);
        HelperResizer.setSize(epsonpower, 172, 172, true);
        HelperResizer.setSize(pro_middle, 570, 570, true);
        ac_top.setLayoutParams(new LinearLayout.LayoutParams(width, h(200)));
    }

    /**
     * Caches the screen size in pixels for w() and h() and binds every view that resize and the
     * listeners use.
     */
    private void init() {
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;

        tv_title = findViewById(R.id.tv_title);
        action_bar = findViewById(R.id.action_bar);
        btnBack = findViewById(R.id.btnBack);
        btnFav = findViewById(R.id.btnFav);
        iv_vibrate = findViewById(R.id.iv_vibrate);
        lay1 = findViewById(R.id.lay1);
        lay2 = findViewById(R.id.lay2);
        epsonpower = findViewById(R.id.epsonpower);
        epsonmute = findViewById(R.id.epsonmute);
        epsonmenum = findViewById(R.id.epsonmenum);
        epsonVolUp = findViewById(R.id.epsonVolUp);
        epsonVolDown = findViewById(R.id.epsonVolDown);
        epsonok = findViewById(R.id.epsonok);
        epsonup = findViewById(R.id.epsonup);
        epsonleft = findViewById(R.id.epsonleft);
        epsonright = findViewById(R.id.epsonright);
        epsondown = findViewById(R.id.epsondown);
        epsonpageup = findViewById(R.id.epsonpageup);
        epsonpagedown = findViewById(R.id.epsonpagedown);
        type = findViewById(R.id.tv_type);
        name = findViewById(R.id.tv_name);
        ac_top = findViewById(R.id.ac_top);
        pro_middle = findViewById(R.id.pro_middle);
    }

    /**
     * The file holds a JSON array whose element at index count wraps the remote under the key
     * String.valueOf(count); for count 2 that is element 2, key "2". On any failure the exception
     * is only printed and currentRemote keeps its previous value.
     */
    private void loadCurrentRemote(String name, int count) {
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        try {
            JSONObject jObject = (JSONObject) Utils.getJSONArrayFromFile(mContext, name, "Projectors/").get(count);
            currentRemote = (JSONObject) jObject.get(String.valueOf(count));
            this.setTitle(currentRemote.getString("id"));
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Expects "frequency,duration,duration,..."; for "38000,342,171" the frequency is 38000 and
     * the pattern is [342, 171]. A null string does nothing. Parse errors escape to the caller,
     * whose catch swallows them.
     */
    public void SendIR(String data) {
        if (data != null) {
            int[] pattern;
            int frequency;
            // The pattern is stored as a comma-separated string; transform it into the int array IR expects.
            if (data.startsWith("0000 ")) {
                data = Utils.convertProntoHexStringToIntString(data);
            }
            String[] irData = data.split(",");
            frequency = Integer.parseInt(irData[0]);
            pattern = new int[irData.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Spaces are stripped from each duration but not from the frequency, so a space
                // before the first number throws NumberFormatException.
                pattern[i] = Integer.parseInt(irData[i + 1].replace(" ", ""));
            }
            // The branch order mirrors checkSupport: HTC below API 23 uses mCIR, LG below 23 uses
            // mIR, and everything else uses ConsumerIrManager, or the "irda" service below API 19.
            // manufacturer is only set in checkSupport, so this method must not run before
            // checkSupport.
            if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < 23) {
                try {
                    mCIR.transmit(frequency, pattern);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    getToast();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                }
            } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < 23) {
                try {
                    for (int i = 0; i < pattern.length; i++) {

                        pattern[i] = (int) (pattern[i] * 1000000f / frequency);
                    }
                    mIR.sendIRPattern(frequency, pattern);

                } catch (Exception ex) {

                    ex.printStackTrace();
                    getToast();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                }
            } else {
                // ConsumerIrManager exists only from API 19; older devices fall back to SIR.
                if (currentapiVersion >= 19) {
                    try {
                        // Same cycle-to-microsecond conversion as the LG branch, applied only when
                        // checkSupport set scaleTiming.
                        if (scaleTiming) {
                            for (int i = 0; i < pattern.length; i++) {

                                pattern[i] = (int) (pattern[i] * 1000000f / frequency);
                            }
                        }
                        CIR.transmit(frequency, pattern);

                    } catch (Exception ex) {

                        ex.printStackTrace();
                        Log.e(" IR ", "Error IR transmitting.");
                        getToast();
                    }
                } else {
                    SIR(data);
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void SIR(String data) {
        try {
            irService = this.getSystemService("irda");
            Class<?> irClass = irService.getClass();
            writeIrsendMethod = irClass.getMethod("write_irsend", String.class);
            writeIrsendMethod.invoke(irService, data);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            getToast();
        }
    }

    @SuppressLint("WrongConstant")
    private void getToast() {
        if (toast == null) {

            toast = Toast.makeText(mContext, this.getResources().getText(R.string.toast_text), Toast.LENGTH_SHORT);
            toast.show();
        } else if (toast != null && !toast.getView().isShown()) {

            toast = Toast.makeText(mContext, this.getResources().getText(R.string.toast_text), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @SuppressLint({"WrongConstant", "ShowToast"})
    public void onClickFav(View view) {

        if (favString != null && favString.length() != 0) {
            if (fav_value == 0) {
                fav_value = 1;
                btnFav.setImageResource(R.drawable.btn_favorite);

                getFavouriteData();

                if (ConstValue.listSavedAddress == null) {
                    ConstValue.listSavedAddress = new ArrayList<>();
                }

                // Drops every Projectors entry for this item, whatever its remote number, so the
                // list holds at most one remote per item before the current one is added.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {

                    FavModel favModel = ConstValue.listSavedAddress.get(i);
                    if (favModel.getCat_Type().equals("Projectors") && favModel.getItem_company().equals(itemString)) {
                        ConstValue.listSavedAddress.remove(favModel);
                    }
                }

                FavModel favModel = new FavModel();

                favModel.setCat_Type("Projectors");
                favModel.setItem_company(itemString);
                favModel.setRemote_nos(position);

                ConstValue.listSavedAddress.add(favModel);
                savedFavouriteData(ConstValue.listSavedAddress);
                Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_SHORT).show();

            } else {
                // Iterating backwards keeps the indexes of the remaining entries valid after
                // remove(i).
                getFavouriteData();
                fav_value = 0;
                // position is the remote number, not an index into the favourites list
                for (int i = ConstValue.listSavedAddress.size() - 1; i >= 0; i--) {
                    FavModel device = ConstValue.listSavedAddress.get(i);
                    if (device.getCat_Type().equals("Projectors") && device.getItem_company().equals(itemString)
                            && device.getRemote_nos() == position) {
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

                    FavModel favModel = ConstValue.listSavedAddress.get(i);

                    if (favModel.getCat_Type().equals("Projectors") && favModel.getItem_company().equals(itemString)) {

                        ConstValue.listSavedAddress.remove(favModel);

                    }
                }

                FavModel favModel = new FavModel();
                favModel.setCat_Type("Projectors");
                favModel.setItem_company(itemString);
                favModel.setRemote_nos(position);

                ConstValue.listSavedAddress.add(favModel);

                savedFavouriteData(ConstValue.listSavedAddress);
                Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_SHORT).show();


            } else {
                getFavouriteData();

                fav_value = 0;

                // Each non-matching entry sets fav_value to 1 and the filled icon. Only a matching
                // entry is removed and saved, sets the unfilled icon and stops the loop. For
                // example, with [other item, this item remote 2] and position 2, the first entry
                // fills the icon and the second clears it.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {

                    FavModel favModel = ConstValue.listSavedAddress.get(i);

                    if (!favModel.getCat_Type().equals("Projectors")) {

                        fav_value = 1;
                        btnFav.setImageResource(R.drawable.btn_favorite);

                    } else {
                        if (!favModel.getItem_company().equals(itemString)) {
                            fav_value = 1;
                            btnFav.setImageResource(R.drawable.btn_favorite);

                        } else {

                            if (favModel.getRemote_nos() == position){
                                fav_value = 0;
                                getFavouriteData();
                                ConstValue.listSavedAddress.remove(i);
                                savedFavouriteData(ConstValue.listSavedAddress);
                                btnFav.setImageResource(R.drawable.btn_favorite_un);
                                break;
                            }
                            else {
                                fav_value = 1;
                                btnFav.setImageResource(R.drawable.btn_favorite);
                            }



                        }
                    }


                }

                // This toast is shown whether or not an entry was removed above.
                Toast.makeText(mContext, "Removed from favourite...", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @SuppressLint("WrongConstant")
    private void checkSupport() {
        androidVersion = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;

        lgIrStatus = preferences.getBoolean("LGIRst", false);

        if (!"HTC".equals(manufacturer) || Build.VERSION.SDK_INT >= 23) {
            if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < 23) {
                if (!lgIrStatus) {
                    mIR = null;
                    if (IRBlaster.isSdkSupported(this)) {
                        mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);

                    }
                    if (mIR == null) {
                        Log.e("IR", "No IR Blaster in this device");
                    }
                }
            } else {
                if (currentapiVersion >= 19) {

                    CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

                    // hasIrEmitter stays false when the service is missing.
                    if (CIR != null && Build.VERSION.SDK_INT >= 19) {
                        hasIrEmitter = CIR.hasIrEmitter();
                    }
                }

                boolean irStatus = preferences.getBoolean("IRst", false);

                // Newer releases expect the pattern in microseconds instead of carrier cycles
                if (androidVersion.equals("4.4.3") || androidVersion.equals("4.4.4") || currentapiVersion >= 21) {

                    // Setting the "IRst" preference to true keeps raw cycle counts even on
                    // releases that would otherwise scale.
                    if (!irStatus) {
                        scaleTiming = true;
                    }
                }

            }
        } else {
            try {
                // If creating or starting the compat manager throws, only a log line is written;
                // later sends then fail inside SendIR's catch and show the toast.
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());

                mCIR.start();
            } catch (Exception e) {

                Log.e("IR", "Error HTC IR API 19.");
            }
        }

    }

    private int checkProjectorInList() {
        return 0;
    }

    /**
     * Marks the button filled when the saved list holds a Projectors entry with the same item and
     * remote number; it never clears it, so the state set in onCreate stays otherwise.
     */
    private void setFavButton() {
        getFavouriteData();

        if (ConstValue.listSavedAddress != null && ConstValue.listSavedAddress.size() != 0) {
            for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {

                FavModel favModel = ConstValue.listSavedAddress.get(i);

                if (favModel.getCat_Type().equals("Projectors")) {
                    if (favModel.getItem_company().equals(itemString)) {
                        if (favModel.getRemote_nos() == position) {
                            fav_value = 1;
                            btnFav.setImageResource(R.drawable.btn_favorite);
                            break;
                        }
                    }
                }
            }
        }
        return;
    }

    /**
     * Replaces the shared static list with what is stored. With nothing saved, the default ""
     * makes Gson return null, which is why callers check for null.
     */
    private void getFavouriteData() {
        SharedPreferences sharedPref = getSharedPreferences("2131623981", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPref.getString("favouriteList", "");
        Type type = new TypeToken<ArrayList<FavModel>>() {
        }.getType();
        ConstValue.listSavedAddress = gson.fromJson(json, type);
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Commits an empty string first, then the serialised list in a second commit, so the stored
     * value ends as the list's JSON.
     */
    private void savedFavouriteData(List<FavModel> list) {
        SharedPreferences sharedPref = getSharedPreferences("2131623981", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = "";
        editor.putString("favouriteList", json);
        editor.commit();

        json = gson.toJson(list);

        editor.putString("favouriteList", json);
        editor.commit();

    }

    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        try {
            boolean vibOn = preferences.getBoolean("vib", false);

            if (vibOn) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(40);
            }
            SendIR(currentRemote.getString(view.getTag().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        getFavouriteData();
        savedFavouriteData(ConstValue.listSavedAddress);
        finish();
    }

    /**
     * Integer division truncates, so small sizes on narrow screens round down, and can round down
     * to 0.
     */
    public int w(int size) {
        return width * size / 1080;
    }

    public int h(int size) {
        return height * size / 1920;
    }
}
