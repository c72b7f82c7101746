/*
 * Runs a home-theater infrared remote screen. onCreate reads the item name, remote number and
 * favourite flags from the intent, loads that remote's key codes from a JSON file, and picks a
 * transmit path by manufacturer and API level in checkSupport. Each key's view tag names an entry
 * in currentRemote, and sendIRCode parses the stored frequency and pattern and sends it through
 * the HTC, LG, system ConsumerIrManager or reflective irda path. Favourites live in the static
 * ConstValue.listSavedAddress, which is refilled from a preferences JSON string before each edit
 * and written back after it. Sizes are scaled from a 1080x1920 design.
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

public class AIRTEL_THEATERRemoteActivity extends AppCompatActivity {

    /**
     * Screen size in pixels, read in init(); w() and h() scale design sizes against these, so
     * init() must run before resize().
     */
    int height, width;
    ImageView red_btn, green_btn, yellow_btn, blue_btn;
    RelativeLayout ac_top;
    TextView tv_title;
    RelativeLayout middle;
    LinearLayout action_bar;
    ImageView btnBack, btnFav;
    ImageView iv_vibrate;
    public String  cat_type;
    LinearLayout lay_remote_bg, lay1, lay2;
    ScrollView remote_scroll_view;
    public SharedPreferences.Editor editor;
    ImageView imageImageView1, imageImageView6, imageImageView9, imageImageView10, imageImageView11, imageImageView12,
            imageImageView13, imageImageView14, imageImageView15, imageImageView16, imageImageView17,
            imageImageView18, imageImageView19, imageImageView20, imageImageView2, imageImageView3,
            imageImageView7, imageImageView8, imageImageView4, imageImageView5, imageImageView21,
            imageImageView27, imageImageView28, imageImageView23, imageImageView25, imageImageView22,
            imageImageView24, imageImageView26, imageImageView29, imageImageView30, imageImageView31,
            imageImageView32, imageImageView33, imageImageView34, imageImageView35, imageImageView38,
            imageImageView36, imageImageView37;

    RelativeLayout layout1;
    Bundle savedInstanceState;
    String defaultRemote;
    SharedPreferences preferences;
    Context mContext;
    View header_line;
    RelativeLayout r2;
    String androidVersion;
    String manufacturer;
    ConsumerIrManagerCompat mCIR;
    private Toast toast;
    public boolean hasIrEmitter = false;
    Object irdaService;
    Method writeIrsendMethod;
    TextView name, type;
    /**
     * Copied from the "LGIRst" preference in checkSupport(); when true, LG devices skip the
     * IRBlaster setup and the LG send branch.
     */
    boolean lgIrStatus = false;
    boolean lgIrSecondStatus = false;
    /**
     * Set in checkSupport() for API 21+ or Android 4.4.3/4.4.4 unless the "IRst" preference is
     * true; sendIRCode() then converts the pattern before calling the system IR manager.
     */
    boolean useMicrosecondScale = false;
    int count = 0;
    ConsumerIrManager CIR;
    LinearLayout LinearLayoutadContainer;
    /**
     * Maps each button's tag to its code string; stays null if loadCurrentRemote() fails, so key
     * presses only print a stack trace.
     */
    JSONObject currentRemote = null;
    /**
     * 1 while the favourite star is shown filled, 0 when it is empty; onClickFav() branches on it
     * to decide between adding and removing.
     */
    int fav_value = 0;
    public String typeString;
    String scanRemote;
    String scanRemote1 = "TV 00";
    /**
     * Tracks the vibration icon state; the key handlers read the "vib" preference instead of this
     * field.
     */
    int vibrate = 0;
    /**
     * Flipped between 0 and 1 by the imageImageView6 handler; both values lead to the same send.
     */
    int vol = 0;
    private String favString;

    private String itemString;

    int position;
    int currentapiVersion;

    /**
     * LG IRBlaster callback; only readiness is handled, by setting mIR_ready, and the other events
     * are ignored.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback()
    {
        @Override
        public void IRBlasterReady()
        {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }

        @Override
        public void newDeviceId(int newId)
        {
        }

        @Override
        public void learnIRCompleted(int status)
        {
        }

        @Override
        public void failure(int error)
        {
        }
    };

    boolean mIR_ready = false;

    /**
     * LG emitter, created in checkSupport() only on LG devices below API 23 without "LGIRst", and
     * only if IRBlaster.isSdkSupported() reports true.
     */
    private IRBlaster mIR;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to be called before setContentView, which is why it comes first
        // here.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_airtel__theaterremote);
        mContext=this;
        // init() binds the views and reads the screen size, so it must precede resize(),
        // setFavButton() and onClickPart(), which all use those fields.
        init();
        resize();
        layout1 = findViewById(R.id.layout1);
        // preferences must be set here, before checkSupport() reads "LGIRst"/"IRst" and before the
        // vibration state is restored below.
        preferences = this.getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        scanRemote = preferences.getString("TVRemote", "Samsung Smart TV");
        preferences.getInt("count", 0);

        typeString = getIntent().getStringExtra("type");
        favString = getIntent().getStringExtra("fav");
        itemString = getIntent().getStringExtra("item");
        cat_type = getIntent().getStringExtra("cat_type");
        // position selects both the entry in the remote's JSON file and the remote number stored
        // with a favourite; it defaults to 0.
        position=getIntent().getIntExtra("position",0);

        // A non-empty "fav" extra starts the star filled; setFavButton() can then turn it on from
        // saved data but never turns it off.
        if (favString != null && favString.length() != 0)
        {
            fav_value = 1;
            btnFav.setImageResource(R.drawable.btn_favorite);
        }
        else
        {
            fav_value = 0;
            btnFav.setImageResource(R.drawable.btn_favorite_un);
        }
        setFavButton();
        loadCurrentRemote(itemString,position);
        // checkSupport() sets manufacturer and the emitter objects that sendIRCode() needs. It runs
        // before the click handlers are attached.
        checkSupport();
        onClickPart();
        tv_title.setText("Home Theater" + " Remote");
        name.setText(itemString + "");
        // The label is one-based: position 0 shows "Remote 1".
        type.setText("Remote "+ (position+1));
        // Restores the vibration icon and field from the "vib" preference that the toggle in
        // onClickPart() writes.
        if (preferences.getBoolean("vib", false))
        {
            vibrate = 1;
            iv_vibrate.setImageResource(R.drawable.vibration_on);
            HelperResizer.setSize(iv_vibrate,84,84);
        }
        else
        {
            iv_vibrate.setImageResource(R.drawable.vibration_off);
            HelperResizer.setSize(iv_vibrate,84,84);
        }
    }

    /**
     * Reads the display size first because resize() scales every view against width and height.
     */
    private void init()
    {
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
        imageImageView23=findViewById(R.id.imageImageView23);
        imageImageView29=findViewById(R.id.imageImageView29);
        imageImageView30=findViewById(R.id.imageImageView30);
        imageImageView31=findViewById(R.id.imageImageView31);
        imageImageView32=findViewById(R.id.imageImageView32);
        imageImageView33=findViewById(R.id.imageImageView33);
        imageImageView34=findViewById(R.id.imageImageView34);
        imageImageView35=findViewById(R.id.imageImageView35);
        imageImageView38=findViewById(R.id.imageImageView38);
        imageImageView36=findViewById(R.id.imageImageView36);
        imageImageView37=findViewById(R.id.imageImageView37);
        type = findViewById(R.id.tv_type);
        name = findViewById(R.id.tv_name);

    }

    /**
     * Reloads the saved favourites and fills the star at the first entry whose category is
     * "HomeThe", whose company equals itemString and whose remote number equals position; when
     * nothing matches, the star is left as onCreate set it.
     */
    private void setFavButton() {
        getFavouriteData();
        if (ConstValue.listSavedAddress != null && ConstValue.listSavedAddress.size() != 0) {
            for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                FavModel item = ConstValue.listSavedAddress.get(i);
                if ((item.getCat_Type()).equals("HomeThe") && (item.getItem_company()).equals(itemString) && item.getRemote_nos() == position) {
                    fav_value = 1;
                    btnFav.setImageResource(R.drawable.btn_favorite);
                    return;
                }
            }
        }
    }

    /**
     * Reads the JSON array for the given title from the "HomeThe/" folder, takes the element at
     * position and then the object stored under the position as a string key, so position 2 reads
     * remotesArray[2].get("2"). Its "id" becomes the activity title. Any failure is caught and
     * printed, leaving currentRemote unchanged.
     */
    @SuppressWarnings("deprecation")
    private void loadCurrentRemote(String title, int position)
    {
        try
        {
            JSONArray remotesArray = Utils.getJSONArrayFromFile(mContext, title, "HomeThe/");
            JSONObject jsonobject = (JSONObject) remotesArray.get(position);
            currentRemote = (JSONObject) jsonobject.get(String.valueOf(position));
            setTitle(currentRemote.getString("id"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shared click handler for the remote keys: optionally buzzes, then looks up the view's tag in
     * currentRemote and sends that code. A missing tag, missing key or null currentRemote throws
     * inside the try and is only printed.
     */
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        try {
            // Vibrate for 40 milliseconds
            if (preferences.getBoolean("vib", false)) {
                Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(40);
            }
            sendIRCode(currentRemote.getString(v.getTag().toString()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a code string of the form "frequency,duration,duration,..." and transmits it on the
     * emitter chosen by checkSupport(). The branch order here matches the order used there, so
     * each path uses the object set up for it; a null code sends nothing.
     */
    public void sendIRCode(String code)
    {
        if (code != null)
        {
            // Codes that start with "0000 " are treated as Pronto hex and converted to the comma
            // form before parsing.
            if (code.startsWith("0000 "))
            {
                code = Utils.convertProntoHexStringToIntString(code);
            }

            // Example: "38000,100,50" gives frequency 38000 and pattern {100, 50}; spaces inside
            // each duration are stripped before parsing, and a non-numeric part throws a
            // NumberFormatException that is not caught here.
            String[] patternStringArray = code.split(",");
            int frequency = Integer.parseInt(patternStringArray[0]);
            int[] pattern = new int[patternStringArray.length - 1];

            for (int i = 0; i < patternStringArray.length - 1; i++)
            {
                pattern[i] = Integer.parseInt(patternStringArray[i + 1].replace(" ", ""));
            }

            // HTC devices below API 23 use the ConsumerIrManagerCompat instance started in
            // checkSupport(); the pattern is passed without conversion.
            if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < 23)
            {
                try
                {
                    mCIR.transmit(frequency, pattern);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    getToast();
                }
            }
            else
                if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < 23 && !lgIrStatus || lgIrSecondStatus)
                {
                    // The && terms bind before ||, so this branch runs for LG below API 23 without
                    // "LGIRst", or whenever lgIrSecondStatus is true, whatever the manufacturer.
                    try
                    {
                        int i = 0;
                        for (int tmp : pattern)
                        {
                            // Converts each value from carrier cycles to microseconds in place: 38
                            // cycles at 38000 Hz becomes 38 * 1000000 / 38000 = 1000.
                            pattern[i] = (int) ((tmp * 1000000.0f) / frequency);
                            i++;
                        }

                        mIR.sendIRPattern(frequency, pattern);

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Log.e(" IR ", "Error LGE IR transmitting.");
                        getToast();
                    }
                }
                else
                    if (currentapiVersion >= 19)
                    {
                        // API 19+ devices that are not on the HTC or LG paths send through the
                        // system ConsumerIrManager obtained in checkSupport().
                        try
                        {
                            // Same cycle-to-microsecond conversion as the LG path, applied only
                            // when checkSupport() set useMicrosecondScale; otherwise the parsed
                            // values go out as they are.
                            if (useMicrosecondScale)
                            {
                                int i = 0;
                                for (int tmp : pattern)
                                {
                                    pattern[i] = (int) ((tmp * 1000000.0f) / frequency);
                                    i++;
                                }

                                CIR.transmit(frequency, pattern);
                            }
                            else
                            {
                                CIR.transmit(frequency, pattern);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Log.e(" IR ", "Error IR transmitting.");
                            getToast();
                        }
                    }
                    else
                    {
                        // Below API 19 the whole code string is handed to SIR(), already converted
                        // if it was Pronto hex.
                        SIR(code);
                    }
        }
    }

    /**
     * Sends through the system service named "irda" by calling its write_irsend(String) method via
     * reflection. Any failure, including a null service, is caught, logged and reported with the
     * error toast.
     */
    @SuppressLint({"PrivateApi", "WrongConstant"})
    public void SIR(String code)
    {
        try
        {
            irdaService = getSystemService("irda");
            writeIrsendMethod = irdaService.getClass().getMethod("write_irsend", String.class);

            writeIrsendMethod.invoke(irdaService, new Object[] { code });

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            getToast();
        }
    }

    /**
     * Shows the error toast when none has been made yet, or when the previous one is no longer on
     * screen, so repeated send failures do not queue a stack of toasts.
     */
    @SuppressLint("WrongConstant")
    private void getToast()
    {
        if (toast == null)
        {
            toast = Toast.makeText(mContext, getResources().getText(R.string.toast_text), Toast.LENGTH_SHORT);
            toast.show();
        }
        else
            if (toast != null && !toast.getView().isShown())
            {
                toast = Toast.makeText(mContext, getResources().getText(R.string.toast_text), Toast.LENGTH_SHORT);
                toast.show();
            }
    }

    /**
     * Toggles this remote as a favourite. Both outer branches add the same way; they differ in how
     * they remove. Each path reloads the list from preferences first, because the static list may
     * be stale or null.
     */
    public void onClickFav(View v)
    {
        if (favString != null && favString.length() != 0)
        {
            if (fav_value == 0)
            {
                fav_value = 1;
                btnFav.setImageResource(R.drawable.btn_favorite);


                getFavouriteData();
                if (ConstValue.listSavedAddress == null) {
                    ConstValue.listSavedAddress = new ArrayList<FavModel>();
                }
                // Drops entries for this category and company whatever their remote number, so
                // each company keeps at most one "HomeThe" favourite, the one added next.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel item = ConstValue.listSavedAddress.get(i);
                    if ((item.getCat_Type()).equals("HomeThe") && (item.getItem_company()).equals(itemString)) {
                        ConstValue.listSavedAddress.remove(item);
                    }
                }


                // The new favourite records the category, the company (itemString) and the remote
                // number (position), the same three fields setFavButton() matches on.
                FavModel favModel = new FavModel();
                favModel.setCat_Type("HomeThe");
                favModel.setItem_company(itemString);
                favModel.setRemote_nos(position);

                ConstValue.listSavedAddress.add(favModel);

                savedFavouriteData(ConstValue.listSavedAddress);
                Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_LONG).show();
            }
            else
            {
                getFavouriteData();
                fav_value = 0;
                // When opened with a cat_type, position is the remote number, not an index into
                // the favourites list.
                if (cat_type!= null)
                {
                    // Iterates from the end so removing index i does not shift the entries that
                    // are still to be checked.
                    for (int i = ConstValue.listSavedAddress.size() - 1; i >= 0; i--) {
                        FavModel device = ConstValue.listSavedAddress.get(i);
                        if (device.getCat_Type().equals("HomeThe") && device.getItem_company().equals(itemString)
                                && device.getRemote_nos() == position) {
                            ConstValue.listSavedAddress.remove(i);
                        }
                    }
                }
                // The list is saved and the star cleared even when cat_type is null and nothing
                // was removed.
                savedFavouriteData(ConstValue.listSavedAddress);
                btnFav.setImageResource(R.drawable.btn_favorite_un);
                Toast.makeText(mContext, "Removed from favourite...", Toast.LENGTH_LONG).show();
            }
        } else {

            // Same add path as above, used when the screen was opened without a "fav" extra.
            if (fav_value == 0)
            {
                fav_value = 1;
                btnFav.setImageResource(R.drawable.btn_favorite);


                getFavouriteData();
                if (ConstValue.listSavedAddress == null) {
                    ConstValue.listSavedAddress = new ArrayList<FavModel>();
                }
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel item = ConstValue.listSavedAddress.get(i);
                    if ((item.getCat_Type()).equals("HomeThe") && (item.getItem_company()).equals(itemString)) {
                        ConstValue.listSavedAddress.remove(item);
                    }
                }

                FavModel favModel = new FavModel();
                favModel.setCat_Type("HomeThe");
                favModel.setItem_company(itemString);
                favModel.setRemote_nos(position);

                ConstValue.listSavedAddress.add(favModel);

                savedFavouriteData(ConstValue.listSavedAddress);
                Toast.makeText(mContext, "Added to favourite...", Toast.LENGTH_LONG).show();
            }
            else
            {
                getFavouriteData();
                fav_value = 0;
                // Only an entry matching category, company and remote number is removed and saved.
                // Entries scanned before it set the star on; the loop stops at the removal, so the
                // star ends off.
                for (int i = 0; i < ConstValue.listSavedAddress.size(); i++) {
                    FavModel item = ConstValue.listSavedAddress.get(i);
                    if ((item.getCat_Type()).equals("HomeThe")) {
                        if ((item.getItem_company()).equals(itemString)) {
                            if (item.getRemote_nos() == position) {
                                fav_value = 0;
                                getFavouriteData();
                                ConstValue.listSavedAddress.remove(i);
                                savedFavouriteData(ConstValue.listSavedAddress);
                                btnFav.setImageResource(R.drawable.btn_favorite_un);
                                break;
                            }else
                                {
                                fav_value = 1;
                                btnFav.setImageResource(R.drawable.btn_favorite);
                            }
                        } else
                            {
                            fav_value = 1;
                            btnFav.setImageResource(R.drawable.btn_favorite);
                        }
                    }else
                        {
                        fav_value = 1;
                        btnFav.setImageResource(R.drawable.btn_favorite);
                    }
                }


                Toast.makeText(mContext, "Removed from favourite...", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Wires the vibration toggle, the imageImageView6 key and the scroll logger; the other keys
     * are not given listeners here.
     */
    private void onClickPart() {

        iv_vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips the icon and the field and writes "vib", which every key press
                // reads back from preferences before buzzing.
                editor = preferences.edit();

                HelperResizer.getheightandwidth(mContext);
                HelperResizer.setHeight(1080);

                if (vibrate == 0) {

                    vibrate = 1;
                    iv_vibrate.setImageResource(R.drawable.vibration_on);
                    HelperResizer.setSize(iv_vibrate,84,84);
                    editor.putBoolean("vib", true);
                } else {
                    vibrate = 0;
                    iv_vibrate.setImageResource(R.drawable.vibration_off);
                    HelperResizer.setSize(iv_vibrate,84,84);
                    editor.putBoolean("vib", false);
                }

                editor.apply();
                editor.commit();
            }
        });

        // imageImageView6 has its own listener, so its presses go through here rather than the
        // shared onClick; it buzzes like onClick and then sends the code named by its tag.
        imageImageView6.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Vibrate for 40 milliseconds
                if (preferences.getBoolean("vib", false)) {
                    Vibrator vibrator = (Vibrator) AIRTEL_THEATERRemoteActivity.this.getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(40);
                }
                // Both branches send the same code; only vol changes between presses.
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

        // View.setOnScrollChangeListener exists from API 23, so the scroll logger is attached only
        // there.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            remote_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.e("ScrollX",scrollX+"");
                    Log.e("ScrollY",scrollY+"");
                    Log.e("OldScrollX",oldScrollX+"");
                    Log.e("OldScrollY",oldScrollY+"");

                }
            });
        }
    }
    /**
     * Records the OS version, API level and manufacturer and sets up one emitter: the HTC compat
     * manager below API 23, the LG IRBlaster below API 23 when "LGIRst" is false, or otherwise the
     * system ConsumerIrManager on API 19+. The same conditions pick the branch in sendIRCode().
     */
    @SuppressLint("WrongConstant")
    private void checkSupport() {
        androidVersion = Build.VERSION.RELEASE; // OS Version
        currentapiVersion = Build.VERSION.SDK_INT; // API Version
        manufacturer = Build.MANUFACTURER; // Manufacturer
        lgIrStatus = preferences.getBoolean("LGIRst", false);

        if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < 23)
        {
            try
            {
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();
            }
            catch (Exception e)
            {
                Log.e("IR", "Error HTC IR API 19.");
            }
        }
        else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < 23 && !lgIrStatus)
        {
            // mIR stays null if the LG SDK is unsupported; the ready callback later sets mIR_ready
            // when the blaster is available.
            mIR = null;
            if (IRBlaster.isSdkSupported(mContext))
                mIR = IRBlaster.getIRBlaster(mContext, mIrBlasterReadyCallback);

            if (mIR == null)
            {
                Log.e("IR", "No IR Blaster in this device");
            }
        }
        else
        {
            if (currentapiVersion >= 19)
            {
                // CONSUMER_IR_SERVICE exists from API 19, so the manager is only requested at that
                // level.
                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                if (CIR != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                {
                    hasIrEmitter = CIR.hasIrEmitter();
                }
            }
            // A true "IRst" preference turns off the microsecond conversion even on the versions
            // listed below.
            boolean irStatus = preferences.getBoolean("IRst", false);
            if ((androidVersion.equals("4.4.3") || androidVersion.equals("4.4.4") || currentapiVersion >= 21) && !irStatus)
            {
                // These versions take the pattern in microseconds
                useMicrosecondScale = true;
            }

        }

    }

    /**
     * Replaces ConstValue.listSavedAddress with the list parsed by Gson from the "favouriteList"
     * JSON string, discarding any unsaved in-memory changes; callers check the result for null
     * before use.
     */
    private void getFavouriteData() {
        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("2131623981",
                Context.MODE_PRIVATE);
        String jsonPreferences = prefs.getString("favouriteList", "");
        ConstValue.listSavedAddress = gson.fromJson(jsonPreferences,
                new TypeToken<ArrayList<FavModel>>() {
                }.getType());

    }

    /**
     * Serialises the list with Gson and stores it under "favouriteList" in the same preferences
     * file that getFavouriteData() reads; commit() writes synchronously.
     */
    private void savedFavouriteData(List<FavModel> savedFavList) {
        Gson gson = new Gson();
        SharedPreferences settings = getSharedPreferences("2131623981",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("favouriteList", "");
        editor.commit();
        editor.putString("favouriteList", gson.toJson(savedFavList));
        editor.commit();
    }


    /**
     * Scales a width from the 1080-pixel design: on a 720-pixel-wide screen, w(90) = 720 * 90 /
     * 1080 = 60. Integer division rounds down.
     */
    public int w(int a) {
        return (width * a) / 1080;
    }

    /**
     * Scales a height from the 1920-pixel design: on a 1280-pixel-tall screen, h(150) = 1280 * 150
     * / 1920 = 100.
     */
    public int h(int b) {
        return (height * b) / 1920;
    }

    /**
     * Reloads the remote's codes each time the screen returns to the foreground, so on first
     * launch they are read twice, once here and once in onCreate.
     */
    public void onResume() {
        loadCurrentRemote(itemString,position);
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onClickBack(View view) {
        onBackPressed();
    }
    /**
     * Reloads and re-saves the favourites list, then closes the activity with finish() without
     * calling the superclass method.
     */
    public void onBackPressed()
    {
        getFavouriteData();
        savedFavouriteData(ConstValue.listSavedAddress);
        finish();
    }

    /**
     * Sizes the views from design pixels through w() and h(). Most keys use w() for both sides so
     * they stay square whatever the screen's aspect ratio.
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

        // The remote background is 918 by 2639 design pixels, both scaled by width, so it keeps
        // its shape and is taller than most screens.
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
        // These keys mix w() and h(), so their aspect ratio follows the screen's rather than
        // staying fixed.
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

        // The OK key is centred in the middle layout, which is 571 design pixels square.
        RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(w(217), w(217));
        okParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageImageView25.setLayoutParams(okParams);

        // The four 60-pixel arrow keys sit at the top centre, left centre, right centre and bottom
        // centre of the same layout through RelativeLayout rules.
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
        // lay1 and lay2 are sized through HelperResizer after it is set up with the display size,
        // instead of through w().
        HelperResizer.setSize(lay1, 148, 360, true);
        HelperResizer.setSize(lay2, 148, 360, true);



    }
}
