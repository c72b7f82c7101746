/*
 * Drives an on-screen air-conditioner remote. It loads one remote's key-to-code JSON object
 * through Utils, keeps power, mode, fan, swing and temperature counters, and turns each button
 * press into an infrared transmission. Public handlers that take a View step a counter, update a
 * label and pass a key name to SendIRFunction. SendIRFunction looks the code string up in
 * currentRemote and hands it to sendIRCode. sendIRCode parses the string into a carrier frequency
 * and a pulse pattern, then sends it through whichever IR interface checkSupport set up for the
 * device's manufacturer and API level, so checkSupport must run before any send. Favourites are a
 * static list in ConstValue that is reloaded from a preferences file and written back to it as
 * Gson JSON.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvetro.Helper.ConstValue;
import com.fenvetro.Helper.ConsumerIrManagerCompat;
import com.fenvetro.Helper.HelperResizer;
import com.fenvetro.Helper.Utils;
import com.fenvetro.Helper.ir.obd.infrared.InfraRed;
import com.fenvetro.Helper.ir.obd.infrared.log.Logger;
import com.fenvetro.Helper.ir.obd.infrared.patterns.PatternAdapter;
import com.fenvetro.Model.FavModel;
import com.fenvetro.R;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance serves one remote, chosen by the "item" and "position" intent extras. All state
 * lives in instance fields except ConstValue.listSavedAddress, which is static and shared with
 * other screens.
 */
public class AIRTEL_ACRemoteActivity extends AppCompatActivity {

    ///////////////////******************Variables Declaration Region****************///////////////////////
    //*********************************************************************************************//
    int defaultTemperature = 26;
    String modelCode= "F1";
    String temperatureUnit = "C";
    int minTemperature = 18;
    /**
     * Set by checkSupport from CIR.hasIrEmitter, and only on the ConsumerIrManager branch. On
     * every other branch it stays false.
     */
    public boolean hasIrEmitter = false;
    int maxTemperature=30;
    /**
     * checkSupport fills at most one of CIR, mCIR and mIR, and sendIRCode chooses between them by
     * repeating the same manufacturer and API tests.
     */
    ConsumerIrManager CIR;
    private PatternAdapter patternAdapter;
    /**
     * currentapiVersion copies Build.VERSION.SDK_INT in checkSupport. width and height are screen
     * pixels read in init and used by w and h.
     */
    int currentapiVersion,width, height;
    ConsumerIrManagerCompat mCIR;
    Context mContext;
    String manufacturer;
    private InfraRed infraRed;
    private Logger logger;
    private IRBlaster mIR;
    /**
     * Both writeIrsendMethod and irService are looked up again on every SIR call, so they only
     * hold the latest lookup.
     */
    Method writeIrsendMethod;
    Object irService;
    /**
     * lgIrStatus is read from the "LGIRst" preference, defaulting to true, and is one input to
     * choosing the IRBlaster branch.
     */
    boolean lgIrStatus = false, lgIrSecondStatus = false;
    ArrayList<String> codeList = new ArrayList();
    ArrayList<String> nameList = new ArrayList();
    Boolean enabled = true;
    LinearLayout LinearLayoutadContainer;
    private Toast toast;
    public SharedPreferences.Editor editor;
    /**
     * When true, sendIRCode converts pattern values from carrier cycles to microseconds before
     * CIR.transmit.
     */
    boolean scaleTimings = false;
    /**
     * Stays null until loadCurrentRemote succeeds. The stepping handlers test it for null, while
     * onClick and SendIRFunction fall into their catch blocks instead.
     */
    JSONObject currentRemote = null;
    LinearLayout action_bar, leftLayout, rightLayout, layout2;
    ImageView btnBack, btnFav, id_power_on_off, id_mode, id_swing, id_tempture_up, id_tempture_up1, id_tempture_down, id_tempture_down1;
    TextView textFan, tv_degree_symbol, textTemp, textMode, id_swing_view;
    private TextView type, name;
    //*********************************************************************************************//
    @SuppressLint("PrivateResource")
    public int counterFan = 0, counterMode = 0, counterSwing = 0 , counterTemp = 17;
    /**
     * vibrate mirrors the "vib" preference as 0 or 1. power_on_off is 1 while on, and the mode,
     * fan, swing and temperature handlers refuse to act while it is 0. fav_value is 1 while this
     * remote is a favourite. The counters above hold the current step of each control.
     */
    int vibrate, power_on_off = 0,fav_value;
    //*********************************************************************************************//
    TextView tv_title;
    String modelname, defaultRemote;
    private String typeString, favString, itemString;
    /**
     * position is zero-based. It is the array index and the inner key in the remote file, and also
     * the remote number stored in favourites.
     */
    int position, temprature = 18, remotenumber;
    RelativeLayout temp_lay, ac_top;
    boolean swingMode = false;
    ImageView iv_vibrate;
    Bundle savedInstanceState;
    String path, savedRemote, bannerValue;
    public boolean lockM = false;
    String fanMode = "auto";
    //*********************************************************************************************//
    RelativeLayout row2;
    /**
     * The "spwremote" file holds "vib", "LGIRst" and "IRst". init assigns it before checkSupport
     * reads the IR flags.
     */
    @SuppressLint("PrivateResource")
    SharedPreferences preferences;
    //*********************************************************************************************//


    ///////////////////******************EndVariables Declaration Region****************///////////////////////
    //*********************************************************************************************//
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before init, because init looks up every view with findViewById.
        setContentView(R.layout.activity_airtel__acremote);
        mContext= this;
        // init must run before resize, because resize reads width and height and sizes the views
        // that init finds.
        init();
        resize();
    }

    //*********************************************************************************************//
    private void init() {
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        ac_top = findViewById(R.id.ac_top);
        temp_lay = findViewById(R.id.temp_lay);
        tv_title = findViewById(R.id.tv_title);
        action_bar = findViewById(R.id.action_bar);
        btnBack = (ImageView) findViewById(R.id.btnBack);
        leftLayout = (LinearLayout) findViewById(R.id.lay1);
        rightLayout = (LinearLayout) findViewById(R.id.lay2);
        id_swing_view = (TextView) findViewById(R.id.id_swing_view);
        btnFav = (ImageView) findViewById(R.id.btnFav);
        id_power_on_off = (ImageView) findViewById(R.id.id_power_on_off);
        id_mode = (ImageView) findViewById(R.id.id_mode);
        id_swing = (ImageView) findViewById(R.id.id_swing);
        id_tempture_up = (ImageView) findViewById(R.id.id_tempture_up);
        id_tempture_up1 = (ImageView) findViewById(R.id.id_tempture_up1);
        id_tempture_down = (ImageView) findViewById(R.id.id_tempture_down);
        id_tempture_down1 = (ImageView) findViewById(R.id.id_tempture_down1);
        iv_vibrate = (ImageView) findViewById(R.id.iv_vibrate);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        textMode = (TextView) findViewById(R.id.textView1);
        textFan = (TextView) findViewById(R.id.textView2);
        textTemp = (TextView) findViewById(R.id.textView3);
        /////
        tv_degree_symbol = (TextView) findViewById(R.id.tv_degree_symbol);
        type = (TextView) findViewById(R.id.tv_type);
        name = (TextView) findViewById(R.id.tv_name);
        /////

        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // "type" is used only in the title. A non-empty "fav" marks an opening from favourites.
        // "item" names both the remote file and the favourite's company.
        typeString = getIntent().getStringExtra("type");
        favString = getIntent().getStringExtra("fav");
        itemString = getIntent().getStringExtra("item");
        position = getIntent().getIntExtra("position",0);

        // Sets the first favourite state from the "fav" extra. setFavButton can then raise it to 1
        // when a stored entry matches this company and remote number.
        if (favString != null && favString.length() != 0) {
            fav_value = 1;
            btnFav.setImageResource(R.drawable.btn_favorite);
        } else {
            fav_value = 0;
            btnFav.setImageResource(R.drawable.btn_favorite_un);
        }

        setFavButton();
        // The mode label reads off until PowerOn replaces it.
        textMode.setText("A/C OFF");

        // Also called from onResume, so currentRemote is reread from the file each time the screen
        // returns.
        loadCurrentRemote(itemString, position);
        // Must run before any button can send, since it sets manufacturer, currentapiVersion and
        // the IR interface that sendIRCode uses.
        checkSupport();
        onClickPart();

        tv_title.setText(typeString + " Remote");
        name.setText(""+itemString);
        // The label counts from one: position 0 shows "Remote 1".
        type.setText("Remote " + (position+1));

        // In the off case vibrate keeps its initial 0, so the field and the preference agree
        // either way.
        if (preferences.getBoolean("vib", false)) {
            vibrate = 1;
            iv_vibrate.setImageResource(R.drawable.vibration_on);
            HelperResizer.setSize(iv_vibrate, 84, 84);
        } else {
            iv_vibrate.setImageResource(R.drawable.vibration_off);
            HelperResizer.setSize(iv_vibrate, 84, 84);
        }
    }

    //*********************************************************************************************//
    @Override
    public void onBackPressed() {
        // Reloads the stored favourites and writes them straight back before finishing, so the
        // stored list and ConstValue.listSavedAddress match on exit.
        getFavouriteData();
        savedFavouriteData(ConstValue.listSavedAddress);
        finish();
    }
 

    //*********************************************************************************************//
    public void resize() {

        // Primes HelperResizer with the screen size and a base of 1080 before its setSize and
        // setMargin calls below. The LayoutParams built directly use w and h instead.
        HelperResizer.getheightandwidth(mContext);
        HelperResizer.setHeight(1080);

        // Sizes come from a 1080 by 1920 design. On a 720 by 1280 screen the action bar is 720
        // wide and h(150) = 100 pixels tall.
        action_bar.setLayoutParams(new LinearLayout.LayoutParams(width, h(150)));
        ac_top.setLayoutParams(new LinearLayout.LayoutParams(width, h(200)));
        temp_lay.setLayoutParams(new LinearLayout.LayoutParams(w(1060), h(600)));
        HelperResizer.setMargin(temp_lay, 0, 30, 0, 0);
        btnBack.setLayoutParams(new LinearLayout.LayoutParams(w(90),w(90)));
        btnFav.setLayoutParams(new LinearLayout.LayoutParams(w(90),w(90)));

        // The vibration icon is pinned to its parent's right edge, with a scaled top margin of
        // h(40) and a fixed 20 pixel right margin.
        RelativeLayout.LayoutParams relativeParams=new RelativeLayout.LayoutParams(w(84), w(84));
        relativeParams.setMargins(0, h(40), 20,0);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv_vibrate.setLayoutParams(relativeParams);

        HelperResizer.setSize(leftLayout, 184, 434, true);
        HelperResizer.setMargin(leftLayout, 35, 0, 0, 0);
        HelperResizer.setSize(rightLayout, 184, 434, true);
        HelperResizer.setMargin(rightLayout, 0, 0, 35, 0);
        HelperResizer.setSize(id_tempture_up, 68, 68, true);
        HelperResizer.setSize(id_tempture_down, 68, 68, true);
        HelperResizer.setSize(id_tempture_down1, 68, 68, true);
        HelperResizer.setSize(id_tempture_up1, 68, 68, true);
        HelperResizer.setSize(id_swing, 274, 144, true);
        HelperResizer.setMargin(id_swing, 40, 0, 0, 0);
        HelperResizer.setSize(id_mode, 274, 144, true);
        HelperResizer.setMargin(id_mode, 0, 0, 40, 0);
        HelperResizer.setSize(id_power_on_off, 165, 165, true);


    }
    //*********************************************************************************************//
    public int w(int width1) {
        // Scales a width from a 1080-pixel design. Multiplying before dividing keeps integer
        // precision: on a 720-pixel screen, w(90) = 720 * 90 / 1080 = 60.
        return (this.width * width1) / 1080;
    }
    //*********************************************************************************************//
    public int h(int height1) {
        // Scales a height from a 1920-pixel design. On a 1280-pixel screen, h(150) = 1280 * 150 /
        // 1920 = 100.
        return (this.height * height1) / 1920;

    }
    //*********************************************************************************************//

    @Override
    public void onResume() {
        // Rereads the remote before super.onResume, so a changed file takes effect on return.
        loadCurrentRemote(itemString, position);


        super.onResume();
    }
    //*********************************************************************************************//
    private void loadCurrentRemote(String remoteName, int id) {
        // The file holds a JSON array. Element id is an object whose single lookup key is id as
        // text, so position 2 reads array[2].get("2"). On any exception the stack trace is printed
        // and currentRemote keeps its earlier value, which is null on first load.
        try {
            currentRemote = (JSONObject) ((JSONObject) Utils.getJSONArrayFromFile(mContext, remoteName, "Ac/").get(id)).get(String.valueOf(id));
            setTitle(currentRemote.getString("id"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //*********************************************************************************************//
    private void onClickPart() {
        // The vibration icon toggles haptic feedback on button presses.
        iv_vibrate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editor = preferences.edit();
                HelperResizer.getheightandwidth(mContext);
                HelperResizer.setHeight(1080);
                // The vibrate field decides the new state. The result is written to "vib", which
                // the send handlers read directly rather than reading this field.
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
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // The view's tag names the key in currentRemote: a tag of "Power On" sends the code stored
        // under that key. A missing tag, a missing key or a null currentRemote throws, the
        // exception is caught, and nothing is sent. The 40 ms vibration happens first, so it still
        // fires on failure.
        try {
            String key = view.getTag().toString();
            if (preferences.getBoolean("vib", false)) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
            }
            sendIRCode(this.currentRemote.getString(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Scans the stored favourites for an "Ac" entry with this company and this remote number. The
     * first match sets fav_value to 1 and shows the filled icon. If there is no match, or the list
     * is null or empty, the state from init stays.
     */
    private void setFavButton(){
        getFavouriteData();
        if (ConstValue.listSavedAddress != null && ConstValue.listSavedAddress.size() != 0) {
            for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {

                FavModel favModelList = ConstValue.listSavedAddress.get(i);

                if (favModelList.getCat_Type().equals("Ac") && favModelList.getItem_company().equals(itemString) && favModelList.getRemote_nos()==position) {
                    fav_value = 1;
                    btnFav.setImageResource(R.drawable.btn_favorite);
                    return;
                }
            }
        }
    }
    //*********************************************************************************************//
    public void PowerOn(View view) {
        if (this.power_on_off == 0) {
            // power_on_off is set to 1 before the helper calls, because Mode, TempUp, FanUp and
            // swingmode do nothing while it is 0. The seeds are chosen so each helper's single
            // step lands on the defaults: counterMode 0 steps to 1 (Cool), counterTemp 23 steps to
            // 24, counterFan 3 steps to 4 (Fan Auto), and counterSwing 0 steps to the first swing
            // step.
            this.power_on_off = 1;
            this.id_power_on_off.setImageResource(R.drawable.btn_power_on);
            SendIRFunction("Power On");
            // Sends Fan Auto directly, before the counter steps below run.
            SendIRFanAuto();
            this.counterTemp = 23;
            this.counterMode = 0;
            this.counterSwing = 0;
            this.counterFan = 3;
            Mode(this.id_mode);
            TempUp(this.id_tempture_up);
            FanUp(this.id_tempture_up1);
            swingmode(this.id_swing);
            // These labels are set after the helpers and overwrite theirs. "24" matches
            // counterTemp after TempUp's step.
            this.textMode.setText("Power On  Cool ");
            this.textFan.setText("Fan Auto");
            this.textTemp.setText("24");
            this.tv_degree_symbol.setVisibility(View.VISIBLE);
            return;
        }
  
        // Power off sends "Power Off" and reseeds the mode, temperature and fan counters to the
        // power-on values. counterSwing and the fan and swing labels keep their last state.
        this.power_on_off = 0;
        this.id_power_on_off.setImageResource(R.drawable.power_off_state_pressed);
        SendIRFunction("Power Off");
        this.textMode.setText("A/C OFF");
        this.counterTemp = 23;
        this.counterMode = 0;
        this.counterFan = 3;
        this.tv_degree_symbol.setVisibility(View.GONE);
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    public void SendIRFunction(String name) {
        // Vibration comes before the lookup. getString throws when the remote has no such key, and
        // the exception is caught, so a button whose key is missing buzzes but sends nothing.
        try {
            if (this.preferences.getBoolean("vib", false)) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
            }
            sendIRCode(this.currentRemote.getString(name));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //*********************************************************************************************//
    @SuppressLint({"WrongConstant", "NewApi"})
    public void sendIRCode(String toSend) {
        // A null code string is ignored, so nothing is parsed or sent.
        int[] buttonCodes;
        int frequency;
        if (!(toSend == null)) {
            // The presence of "raw" in the remote JSON selects the parse rule. Without it, spaces
            // are not stripped, so a field holding a space makes parseInt throw to the caller's
            // catch.
            if (this.currentRemote.has("raw")) {
                // Raw codes may contain spaces. These are stripped before splitting on commas, and
                // field 0 is read as the carrier frequency; the fields after it are the pattern.
                String[] dataSplit = toSend.replace(" ", "").split(",");
                frequency = Integer.parseInt(dataSplit[0]);
                buttonCodes = new int[dataSplit.length - 1];
                for (int i = 1; i < dataSplit.length; i++) {
                    buttonCodes[i - 1] = Integer.parseInt(dataSplit[i]);
                }
            } else {
                // Strings starting with "0000" are converted by Utils. The code below then treats
                // the first comma field of the result as the frequency.
                if (toSend.startsWith("0000")) {
                    toSend = Utils.convertProntoHexStringToIntString(toSend);
                }
                String[] dataSplit = toSend.split(",");
                // Fields after index 0 become the pattern. For example, "38000,100,200" gives a
                // frequency of 38000 and buttonCodes [100, 200].
                ArrayList<String> microSecondsList = new ArrayList();
                for (int i = 0; i < dataSplit.length; i++) {
                    if (i != 0) {
                        microSecondsList.add(dataSplit[i]);
                    }
                }
                frequency = Integer.parseInt(dataSplit[0]);
                dataSplit = microSecondsList.toArray(new String[microSecondsList.size()]);
                buttonCodes = new int[dataSplit.length];
                for (int i = 0; i < dataSplit.length; i++) {
                    buttonCodes[i] = Integer.parseInt(dataSplit[i]);
                }
            } 
            // These branch tests must match those in checkSupport, because mCIR, mIR and CIR are
            // each created only in the matching branch there. manufacturer must already hold
            // Build.MANUFACTURER, so checkSupport has to run before any button can send.
            if (!"HTC".equals(this.manufacturer) || Build.VERSION.SDK_INT == 23) {
                if (!this.manufacturer.equalsIgnoreCase("lge") || Build.VERSION.SDK_INT >= 23 || this.lgIrStatus) {
                    // On API 19 and up the ConsumerIrManager path is used. Below that, SIR
                    // receives the code text instead of the parsed array.
                    if (this.currentapiVersion >= 19) {
                        try {
                            if (buttonCodes.length != 0) {
                                // Converts cycles to microseconds. For example, 100 cycles at
                                // 38000 Hz gives 100 * 1000000 / 38000 = 2631.57, and the cast
                                // truncates this to 2631.
                                if (this.scaleTimings) {
                                    for (int j = 0; j < buttonCodes.length; j++) {
                                        buttonCodes[j] = (int) ((((float) buttonCodes[j]) * 1000000.0f) / ((float) frequency));
                                    }
                                }
                                // An empty pattern skips the transmit. Any exception from CIR,
                                // including when it is null, is logged and reported through
                                // getToast.
                                this.CIR.transmit(frequency, buttonCodes);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log.e(" IR ", "Error IR transmitting.");
                            getToast();
                        }
                    } else {
                        // SIR receives toSend after any Pronto conversion for non-raw remotes, or
                        // the string as read for raw ones.
                        SIR(toSend);
                    }
                } else {
                    try {
                        if (buttonCodes.length != 0) {
                            // The IRBlaster path always converts cycles to microseconds with the
                            // same formula, whatever scaleTimings holds.
                            for (int j = 0; j < buttonCodes.length; j++) {
                                buttonCodes[j] = (int) ((((float) buttonCodes[j]) * 1000000.0f) / ((float) frequency));
                            }
                            // If checkSupport found no blaster, mIR is null, and the resulting
                            // exception is caught and reported through getToast.
                            this.mIR.sendIRPattern(frequency, buttonCodes);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.e(" IR ", "Error LGE IR transmitting.");
                        getToast();
                    }
                }
            } else {
                try {
                    if (buttonCodes.length != 0) {
                        // The compat manager path sends the pattern without any timing conversion.
                        this.mCIR.transmit(frequency, buttonCodes);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    getToast();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                }
            }
        }
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    public void SIR(String IRData) {
        // Looks up the system service named "irda" and calls its write_irsend(String) by
        // reflection. A null service, a missing method or a failing invoke is caught and reported
        // through getToast.
        try {
            this.irService = getSystemService("irda");
            this.writeIrsendMethod = this.irService.getClass().getMethod("write_irsend", String.class);
            this.writeIrsendMethod.invoke(this.irService, IRData);
        } catch (Exception ex) {
            ex.printStackTrace();
            getToast();
        }
    }
    //*********************************************************************************************//
    private void getToast() {
        // A new toast is built only when none exists or the last one is no longer showing, so
        // repeated failures don't queue a string of messages. The "Turn On AC First" blocks share
        // the same field and the same test.
        if (this.toast == null) {
            this.toast = Toast.makeText(mContext, getResources().getText(R.string.toast_text), Toast.LENGTH_LONG);
            this.toast.show();
        } else if (this.toast != null && !this.toast.getView().isShown()) {
            this.toast = Toast.makeText(mContext, getResources().getText(R.string.toast_text), Toast.LENGTH_LONG);
            this.toast.show();
        }
    }
    //*********************************************************************************************//
    public void onClickFav(View view) {

            // The two outer branches add a favourite the same way and differ only in how they
            // remove one.
            if (favString != null && favString.length() != 0) {
                if (fav_value == 0) {
                    fav_value = 1;
                    btnFav.setImageResource(R.drawable.btn_favorite);
                    getFavouriteData();
                    // getFavouriteData leaves the list null when nothing has been saved yet, so it
                    // is created here before use.
                    if (ConstValue.listSavedAddress == null) {
                        ConstValue.listSavedAddress = new ArrayList<FavModel>();
                    }
                    // Matching "Ac" entries for this company are removed as the loop meets them.
                    // One entry with the current remote number is then appended, so the company's
                    // favourite points at this remote.
                    for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                        FavModel map = ConstValue.listSavedAddress.get(i);
                        if (map.getCat_Type().equals("Ac") && map.getItem_company().equals(itemString)) {
                            ConstValue.listSavedAddress.remove(map);
                        }
                    }
                    FavModel model = new FavModel();
                    model.setCat_Type("Ac");
                    model.setItem_company(itemString);
                    model.setRemote_nos(position);
                    ConstValue.listSavedAddress.add(model);

                    // The list is saved at once, so the favourite survives even if the screen is
                    // killed without a back press.
                    savedFavouriteData(ConstValue.listSavedAddress);
                    Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_LONG).show();

                } else {

                    getFavouriteData();
                    fav_value = 0;
                    // position is the remote number, not an index into the favourites list
                    for (int i = ConstValue.listSavedAddress.size() - 1; i >= 0; i--) {
                        // Walking from the end keeps the indices still to visit valid after
                        // remove(i), so every entry matching company and remote number is dropped.
                        FavModel device = ConstValue.listSavedAddress.get(i);
                        if (device.getCat_Type().equals("Ac") && device.getItem_company().equals(itemString)
                                && device.getRemote_nos() == position) {
                            ConstValue.listSavedAddress.remove(i);
                        }
                    }
                    savedFavouriteData(ConstValue.listSavedAddress);
                    btnFav.setImageResource(R.drawable.btn_favorite_un);
                    Toast.makeText(mContext, "Removed from favourite...", Toast.LENGTH_LONG).show();

                }
            } else {

                // Same add path as above, used when the screen was not opened from favourites.
                if (fav_value == 0) {
                    fav_value = 1;
                    btnFav.setImageResource(R.drawable.btn_favorite);
                    getFavouriteData();
                    if (ConstValue.listSavedAddress == null) {
                        ConstValue.listSavedAddress = new ArrayList<FavModel>();
                    }
                    for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                        FavModel map = ConstValue.listSavedAddress.get(i);
                        if (map.getCat_Type().equals("Ac") && map.getItem_company().equals(itemString)) {
                            ConstValue.listSavedAddress.remove(map);
                        }
                    }
                    FavModel model = new FavModel();
                    model.setCat_Type("Ac");
                    model.setItem_company(itemString);
                    model.setRemote_nos(position);
                    ConstValue.listSavedAddress.add(model);

                    savedFavouriteData(ConstValue.listSavedAddress);
                    Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_LONG).show();

                } else {

                    getFavouriteData();
                    fav_value = 0;

                    // Stops at the first entry matching type, company and remote number, then
                    // removes it, saves, and shows the empty icon. Each non-matching entry visited
                    // before it sets fav_value to 1 and the filled icon again. With no match
                    // nothing is saved, yet the toast below still shows.
                    for (int i=0;i<ConstValue.listSavedAddress.size();i++) {
                        FavModel favModel = ConstValue.listSavedAddress.get(i);
                        if (favModel.getCat_Type().equals("Ac")){
                            if (favModel.getItem_company().equals(itemString)) {
                                if (favModel.getRemote_nos() == position) {
                                    fav_value = 0;
                                    getFavouriteData();
                                    ConstValue.listSavedAddress.remove(i);

                                    savedFavouriteData(ConstValue.listSavedAddress);

                                    btnFav.setImageResource(R.drawable.btn_favorite_un);
                                    break;
                                }else{
                                    fav_value = 1;
                                    btnFav.setImageResource(R.drawable.btn_favorite);
                                }
                            }else {
                                fav_value = 1;
                                btnFav.setImageResource(R.drawable.btn_favorite);
                            }
                        }else{
                            fav_value = 1;
                            btnFav.setImageResource(R.drawable.btn_favorite);
                        }
                    }

                    Toast.makeText(mContext, "Removed from favourite...", Toast.LENGTH_LONG).show();

                }

            }
    }
    //*********************************************************************************************//
    private void savedFavouriteData(List<FavModel> p) {
        // A separate preferences file from "spwremote" holds the favourites. An empty value is
        // committed first, then the Gson JSON of the list, and both commits write synchronously.
        SharedPreferences preferences = getSharedPreferences("2131623981", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = preferences.edit();
        ed.putString("favouriteList", "");
        ed.commit();
        Gson gson = new Gson();
        String listString = gson.toJson(p);
        ed.putString("favouriteList", listString);
        ed.commit();
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    public void swingmode(View view) {
        // Swing, fan, temperature and mode changes all need the AC on first. Otherwise only the
        // shared toast shows.
        if (this.power_on_off == 1) {
            try {
                if (this.currentRemote != null) {
                    // A remote with both "raw" and "type" cycles four swing keys. Any other remote
                    // alternates between "Swing 1" and "Swing 2": counterSwing 2 resets to 0 and
                    // steps to 1.
                    if (!this.currentRemote.has("raw") || !this.currentRemote.has("type")) {
                        if (this.counterSwing >= 2) {
                            this.counterSwing = 0;
                        }
                        this.counterSwing++;
                        if (this.counterSwing == 1) {
                            this.id_swing_view.setText("Swing 1");
                            SendIRFunction("Swing 1");
                        } else if (this.counterSwing == 2) {
                            this.id_swing_view.setText("Swing 2");
                            SendIRFunction("Swing 2");
                        }
                    } else {
                        // 4 wraps the same way, so after "swing down" the next press sends "swing
                        // auto" again.
                        if (this.counterSwing >= 4) {
                            this.counterSwing = 0;
                        }
                        this.counterSwing++;
                        if (this.counterSwing == 1) {
                            SendIRSwingLow();
                        } else if (this.counterSwing == 2) {
                            SendIRSwingMiddle();
                        } else if (this.counterSwing == 3) {
                            SendIRSwingUp();
                        } else if (this.counterSwing == 4) {
                            SendIRSwingDown();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (this.toast == null) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            } else if (this.toast != null && !this.toast.getView().isShown()) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            }
        }
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    public void FanUp(View view) {
        if (this.power_on_off == 1) {
            try {
                if (this.currentRemote != null) {
                    // The fan level is capped at 4: counterFan 4 steps to 5, is set back to 4, and
                    // resends Fan Auto.
                    this.counterFan++;
                    if (this.counterFan >= 5) {
                        this.counterFan = 4;
                    }
                    // Both arms map 1 to Low, 2 to Medium, 3 to High and 4 to Auto.
                    if (!this.currentRemote.has("raw") || this.currentRemote.has("type")) {
                        if (this.counterFan == 1) {
                            SendIRFanLow();
                        } else if (this.counterFan == 2) {
                            SendIRFanMedium();
                        } else if (this.counterFan == 3) {
                            SendIRFanHigh();
                        } else if (this.counterFan == 4) {
                            SendIRFanAuto();
                        }
                    } else if (this.counterFan == 1) {
                        SendIRFanLow();
                    } else if (this.counterFan == 2) {
                        SendIRFanMedium();
                    } else if (this.counterFan == 3) {
                        SendIRFanHigh();
                    } else if (this.counterFan == 4) {
                        SendIRFanAuto();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (this.toast == null) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            } else if (this.toast != null && !this.toast.getView().isShown()) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            }
        }
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    public void FanDown(View view) {
        if (this.power_on_off == 1) {
            try {
                if (this.currentRemote != null) {
                    // The fan level has a floor of 1: counterFan 1 steps to 0, is set back to 1,
                    // and resends Fan Low.
                    this.counterFan--;
                    if (this.counterFan <= 0) {
                        this.counterFan = 1;
                    }
                    if (!this.currentRemote.has("raw") || this.currentRemote.has("type")) {
                        if (this.counterFan == 1) {
                            SendIRFanLow();
                        } else if (this.counterFan == 2) {
                            SendIRFanMedium();
                        } else if (this.counterFan == 3) {
                            SendIRFanHigh();
                        } else if (this.counterFan == 4) {
                            SendIRFanAuto();
                        }
                    } else if (this.counterFan == 1) {
                        SendIRFanLow();
                    } else if (this.counterFan == 2) {
                        SendIRFanMedium();
                    } else if (this.counterFan == 3) {
                        SendIRFanHigh();
                    } else if (this.counterFan == 4) {
                        SendIRFanAuto();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (this.toast == null) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            } else if (this.toast != null && !this.toast.getView().isShown()) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            }
        }
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    public void TempDown(View view) {
        if (this.power_on_off != 1) {
            if (this.toast == null) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            } else if (this.toast != null && !this.toast.getView().isShown()) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            }
        } else if (this.currentRemote != null) {
            // The pre-clamp makes 16 the floor after the decrement: 16 becomes 17, then drops back
            // to 16.
            if (this.counterTemp <= 16) {
                this.counterTemp = 17;
            }
            this.counterTemp--;
            // Cool and heat keys have a floor of 18: 18 drops to 17, is clamped back to 18, and
            // resends "Cool Temp 18".
            if (!this.currentRemote.has("raw") || !this.currentRemote.has("type")) {
                if (this.counterTemp <= 18) {
                    this.counterTemp = 18;
                }
                this.textTemp.setText("" + this.counterTemp);
                // "Heat Temp N" is used only in Heat mode (counterMode 2 on raw remotes, 4 on
                // others) when the remote defines "Heat Temp 18". Otherwise the cool key is sent.
                if (this.counterMode != (this.currentRemote.has("raw") ? 2 : 4) || !this.currentRemote.has("Heat Temp 18")) {
                    SendIRFunction("Cool Temp " + this.counterTemp);
                } else {
                    SendIRFunction("Heat Temp " + this.counterTemp);
                }
            } else {
                // Remotes with both "raw" and "type" use "Temp N" keys, with N from 16 to 30.
                SendIRFunction("Temp " + this.counterTemp);
                this.textTemp.setText("" + this.counterTemp);
            }
        }
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    public void TempUp(View view) {
        if (this.power_on_off != 1) {
            if (this.toast == null) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            } else if (this.toast != null && !this.toast.getView().isShown()) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            }
        } else if (this.currentRemote != null) {
            // 30 is the ceiling: 30 is set to 29, steps back to 30, and the key for 30 is resent.
            if (this.counterTemp >= 30) {
                this.counterTemp = 29;
            }
            this.counterTemp++;
            if (!this.currentRemote.has("raw") || !this.currentRemote.has("type")) {
                // The floor of 18 also applies going up: a counter of 16 left by the "Temp N"
                // range steps to 17 and is raised to 18.
                if (this.counterTemp <= 18) {
                    this.counterTemp = 18;
                }
                // Uses the same Heat test as TempDown, so the key family follows the current mode
                // step.
                if (this.counterMode != (this.currentRemote.has("raw") ? 2 : 4) || !this.currentRemote.has("Heat Temp 18")) {
                    this.textTemp.setText("" + this.counterTemp);
                    SendIRFunction("Cool Temp " + this.counterTemp);
                } else {
                    this.textTemp.setText("" + this.counterTemp);
                    SendIRFunction("Heat Temp " + this.counterTemp);
                }
            } else {
                SendIRFunction("Temp " + this.counterTemp);
                this.textTemp.setText("" + this.counterTemp);
            }
        }
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    public void Mode(View view) {
        // Modes step forward and wrap back to the first. Raw remotes cycle 1 Cool, 2 Heat, 3 Auto;
        // other remotes cycle 1 Cool, 2 Dry, 3 Fan, 4 Heat, 5 Auto. TempUp and TempDown check for
        // the Heat step (2 or 4) when choosing heat keys.
        if (this.power_on_off == 1) {
            try {
        
                if (this.currentRemote != null) {
                    // Only "raw" picks the three-step cycle here, whether or not "type" is
                    // present.
                    if ( this.currentRemote.has("raw")) {
                        // Resetting before the increment makes 3 wrap to 1, so the press after
                        // Auto sends Cool.
                        if (this.counterMode >= 3) {
                            this.counterMode = 0;
                        }
                        this.counterMode++;
                        if (this.counterMode == 1) {
                            SendIRModeCool();
                        }
                        if (this.counterMode == 2) {
                            SendIRModeHeat();
                        }
                        if (this.counterMode == 3) {
                            SendIRModeAuto();
                        }
                    } else {
                       
                        // With five steps, counterMode 5 resets to 0 and steps to 1 (Cool).
                        if (this.counterMode >= 5) {
                            this.counterMode = 0;
                        }
                        this.counterMode++;
                        if (this.counterMode == 1) {
                            SendIRModeCool();
                        }
                        if (this.counterMode == 2) {
                            SendIRModeDry();
                        }
                        if (this.counterMode == 3) {
                            SendIRModeFan();
                        }
                        if (this.counterMode == 4) {
                            SendIRModeHeat();
                        }
                        if (this.counterMode == 5) {
                            SendIRModeAuto();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (this.toast == null) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            } else if (this.toast != null && !this.toast.getView().isShown()) {
                this.toast = Toast.makeText(mContext, "Turn On AC First", Toast.LENGTH_SHORT);
                this.toast.show();
            }
        }
    }
    //*********************************************************************************************//
    private void getFavouriteData() {
        // Replaces the static list with a fresh parse of "favouriteList" on every call. A missing
        // key reads as an empty string, for which Gson returns null.
        SharedPreferences prefs = getSharedPreferences("2131623981", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("favouriteList", "");
        ConstValue.listSavedAddress = gson.fromJson(json, new TypeToken<ArrayList<FavModel>>() {
        }.getType());
    }
    //*********************************************************************************************//
    private void SendIRSwingLow() {
        // The swing helpers set the label and send a lowercase key, which must appear with exactly
        // that spelling in the remote JSON.
        this.id_swing_view.setText("Swing Auto");
        SendIRFunction("swing auto");
    }
    //*********************************************************************************************//
    private void SendIRSwingMiddle() {
        this.id_swing_view.setText("Swing Middle");
        SendIRFunction("swing middle");
    }
    //*********************************************************************************************//
    private void SendIRSwingUp() {
        this.id_swing_view.setText("Swing Up");
        SendIRFunction("swing up");
    }
    //*********************************************************************************************//
    private void SendIRSwingDown() {
        this.id_swing_view.setText("Swing Down");
        SendIRFunction("swing down");
    }
    //*********************************************************************************************//
    public void SendIRFanAuto() {
        // The fan helpers use the same text for the label and the key.
        this.textFan.setText("Fan Auto");
        SendIRFunction("Fan Auto");
    }
    //*********************************************************************************************//
    public void SendIRFanHigh() {
        this.textFan.setText("Fan High");
        SendIRFunction("Fan High");
    }
    //*********************************************************************************************//
    public void SendIRFanLow() {
        this.textFan.setText("Fan Low");
        SendIRFunction("Fan Low");
    }
    //*********************************************************************************************//
    public void SendIRFanMedium() {
        this.textFan.setText("Fan Medium");
        SendIRFunction("Fan Medium");
    }
    //*********************************************************************************************//
    public void SendIRModeAuto() {
        // The mode labels carry a "Power On" prefix, while the key sent is just the mode name.
        this.textMode.setText("Power On  Auto ");
        SendIRFunction("Auto");
    }
    //*********************************************************************************************//
    public void SendIRModeCool() {
        this.textMode.setText("Power On  Cool ");
        SendIRFunction("Cool");
    }
    //*********************************************************************************************//
    public void SendIRModeDry() {
        this.textMode.setText("Power On  Dry");
        SendIRFunction("Dry");
    }
    //*********************************************************************************************//
    public void SendIRModeFan() {
        this.textMode.setText("Power On  Fan ");
        SendIRFunction("Fan");
    }
    //*********************************************************************************************//
    public void SendIRModeHeat() {
        this.textMode.setText("Power On  Heat ");
        SendIRFunction("Heat");
    }
    //*********************************************************************************************//
    @SuppressLint("WrongConstant")
    private void checkSupport() {
        // Both loggers drop every message, so nothing logged through them reaches output.
        this.logger = new Logger("InfraRed v3.5.2") {  
            @Override
            public void error(String s, Exception e) {  
            } 

            @Override
            public void log(String s) {
            }

            @Override
            public void warning(String s) {
            }
        };
        this.infraRed = new InfraRed(this.mContext, new Logger("AAA") {  
            @Override
            public void error(String s, Exception e) {
            }

            @Override
            public void log(String s) {
            }

            @Override
            public void warning(String s) {
            }
        });
        // Both values are kept for sendIRCode, which repeats these branch tests.
        this.currentapiVersion = Build.VERSION.SDK_INT;
        this.manufacturer = Build.MANUFACTURER;
        // Because "LGIRst" defaults to true, the IRBlaster branch is taken only when that flag was
        // stored as false, on the matching manufacturer, below API 23.
        this.lgIrStatus = this.preferences.getBoolean("LGIRst", true);
        // The first manufacturer test is an exact string match and is skipped on API 23. A failure
        // to create or start the compat manager is only logged.
        if (this.manufacturer.equals("HTC") && this.currentapiVersion != 23) {
            try {
                this.mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                this.mCIR.start();
            } catch (Exception ex) {
                Log.e("IR", "Error HTC IR API 19.");
            }
        } else if (!this.manufacturer.equalsIgnoreCase("lge") || this.currentapiVersion >= 23 || this.lgIrStatus) {
            if (this.currentapiVersion >= 19) {

             
                // The service lookup can return null where the platform has no IR service.
                // hasIrEmitter is then left false.
                this.CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                if (!(this.CIR == null || Build.VERSION.SDK_INT < 19)) {
                    this.hasIrEmitter = this.CIR.hasIrEmitter();
                }
            }
            boolean irStatus = this.preferences.getBoolean("IRst", false);
            // Timing scaling is switched on only when the stored "IRst" flag is false, on API 21
            // and up or on Android 4.4.3 and 4.4.4. The flag defaults to false, so patterns are
            // converted from carrier cycles to microseconds there.
            if (Build.VERSION.RELEASE.equals("4.4.3") || Build.VERSION.RELEASE.equals("4.4.4") || this.currentapiVersion >= 21) {
                if (!irStatus) {
                    this.scaleTimings = true;
                }
            }
        } else {
            this.mIR = null;
            
            // The blaster is requested only when the library reports SDK support. Readiness
            // arrives later through mIrBlasterReadyCallback.
            if (com.lge.hardware.IRBlaster.IRBlaster.isSdkSupported(this)) {
                this.mIR = com.lge.hardware.IRBlaster.IRBlaster.getIRBlaster(this, this.mIrBlasterReadyCallback);
            }
            if (this.mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
            }
        }
    }
    /**
     * Set to true by the callback below once the blaster reports it is ready.
     */
    boolean mIR_ready = false;
    /**
     * Built at construction, before onCreate, so it exists when checkSupport passes it to
     * getIRBlaster. Only the ready event acts; failure, learn and device-id events are ignored.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            AIRTEL_ACRemoteActivity.this.mIR_ready = true;
        }

        @Override
        public void failure(int param) {
        }

        @Override
        public void learnIRCompleted(int irPatternKey) {
        }

        @Override
        public void newDeviceId(int id) {
        }
    };

    //*********************************************************************************************//
    public void onClickBack(View view) {
        // Routes through onBackPressed, so favourites are saved on this path as well.
        onBackPressed();
    }

}
