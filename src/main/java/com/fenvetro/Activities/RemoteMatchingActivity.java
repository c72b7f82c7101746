/*
 * Lets the user try each stored code set for one device type and item until a power press visibly
 * works, then opens the matching full remote screen. onCreate loads a JSON array chosen by the
 * "type" and "item" extras and builds one PowerButtonFragment per entry in a ViewPager. It keeps
 * two horizontal index lists, the arrows and the pager in step through jsonItemPosition,
 * ConstValue.counter and setPager. A power press comes back through OnClickPower, which re-runs
 * checkForSupport and hands the entry's "Power On" code to sendIRCoderaw. That method picks a
 * transmit path from the manufacturer, the API level and stored preferences. The check button asks
 * whether the code worked; yes starts the remote activity for the type at the current position.
 */
package com.fenvetro.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.Adapter.RemoteListAdapter_Tap;
import com.fenvetro.Adapter.RemoteListDotAdapter;
import com.fenvetro.Adapter.RemotePagerAdapter;
import com.fenvetro.Fragments.PowerButtonFragment;
import com.fenvetro.Helper.ConstValue;
import com.fenvetro.Helper.ConsumerIrManagerCompat;
import com.fenvetro.Helper.HelperResizer;
import com.fenvetro.Helper.Utils;
import com.fenvetro.Helper.ir.obd.infrared.InfraRed;
import com.fenvetro.Helper.ir.obd.infrared.log.Logger;
import com.fenvetro.Helper.ir.obd.infrared.patterns.PatternAdapter;
import com.fenvetro.Helper.ir.obd.infrared.patterns.PatternConverter;
import com.fenvetro.Helper.ir.obd.infrared.patterns.PatternType;
import com.fenvetro.Helper.ir.obd.infrared.transmit.TransmitInfo;
import com.fenvetro.R;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteMatchingActivity extends AppCompatActivity implements PowerButtonFragment.PowerListener, RemoteListDotAdapter.RemoteMatchListner {

    /**
     * Flipped between 0 and 1 on each power press and reset to 0 by setPager, onClickRemoteItem
     * and onBackPressed; being static, its value is shared by every instance.
     */
    public static int powerValue;
    /**
     * Filled from ConsumerIrManager.hasIrEmitter by initValues and checkForSupport when the
     * platform IR service is used.
     */
    public boolean hasIrEmitter = false;
    /**
     * Passed to IRBlaster.getIRBlaster; only the ready event does anything, setting mIR_ready to
     * true.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }


        @Override
        public void newDeviceId(int arg0) {
        }

        @Override
        public void learnIRCompleted(int arg0) {
        }

        @Override
        public void failure(int arg0) {
        }
    };
    /**
     * 0 lets OnClickPower send; the unsupported-device dialogs set it to 1 when their button
     * finishes the activity.
     */
    public int status = 0;
    /**
     * Index of the entry being tried; setPager, the arrows, item taps and the "position" extra in
     * goToRemoteActivity all read or write it.
     */
    public int jsonItemPosition = 0;
    /**
     * Platform IR service, used on the default path when the API level is 19 or above.
     */
    ConsumerIrManager CIR;
    /**
     * Used only on the branch for the manufacturer served by ConsumerIrManagerCompat (API level
     * other than 23).
     */
    ConsumerIrManagerCompat mCIR;
    Bundle savedInstanceState;
    RecyclerView rv_remoteList, rv_Tap_List;
    Object irService;
    Method writeIrsendMethod;
    /**
     * Inner object of the entry in use, read for "Power On" and checked for a "raw" key in
     * sendIRCoderaw.
     */
    JSONObject currentObject;
    /**
     * Entry i is an object read through the key String.valueOf(i), so entry 2 is read as
     * jsonArray[2]["2"].
     */
    JSONArray jsonArray;
    JSONObject currentRemote;
    LinearLayout LinearLayoutadContainer, action_bar, layLeft, layRight, lay_Tap;
    ImageView iv_left_arrow, iv_right_arrow;
    TextView tv_title;
    ImageView btnBack, btnWorkCheck;
    String androidVersion;
    SharedPreferences preferences;
    int currentapiVersion;
    boolean mIR_ready;
    ViewPager viewPager;
    ArrayList<Fragment> fragments;
    RemoteListAdapter_Tap remoteListAdapter_tap;
    RemoteListDotAdapter remoteListAdapter;
    /**
     * Copy of the stored "LGIRst" flag; when true the IRBlaster SDK path is skipped for the
     * platform service.
     */
    boolean lgIrStatus;
    /**
     * When true, sendIRCoderaw converts pattern values to microseconds before the platform
     * transmit.
     */
    boolean needsPulseScaling;
    RelativeLayout layout1, row2;
    String manufacturer;
    String typeString, itemString;
    int height, width;
    private IRBlaster mIR;
    private InfraRed infraRed;
    private PatternAdapter patternAdapter;
    private int frequency;
    private int currentValue;
    private Logger logger;


    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance.
     */
    public static Context mContext;

    /**
     * Sets the starting flags; currentRemote stays null and the frequency field starts at 40000.
     */
    public RemoteMatchingActivity() {
        this.currentRemote = null;
        this.needsPulseScaling = false;
        this.lgIrStatus = false;
        this.mIR_ready = false;
        this.frequency = 40000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_remote_matching);
        // Has to be set before init, resize and setData, which all use mContext.
        mContext = this;
        init();
        resize();
        // Loaded before initValues reads "LGIRst" and "IRst" and before sendIRCoderaw reads "vib".
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        typeString = getIntent().getStringExtra("type");
        itemString = getIntent().getStringExtra("item");

        tv_title.setText(typeString + " Remote Match");
        // setData must come before the pager and both list adapters, since each is sized from
        // jsonArray.length().
        setData();
        onClickPart();
        setPagerAdapter();
        setAdapterCounter();
        setAdapterCounter_tap();
        // Runs last so the IR objects exist before any power press reaches sendIRCoderaw.
        initValues();
    }

    private void init() {
        // Cached for w() and h(), which scale a 1080×1920 design size to the screen.
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;

        tv_title = findViewById(R.id.tv_title);
        action_bar = findViewById(R.id.action_bar);
        btnBack = findViewById(R.id.btnBack);

        rv_Tap_List = findViewById(R.id.rv_Tap_List);
        lay_Tap = findViewById(R.id.lay_Tap);
        iv_left_arrow = findViewById(R.id.iv_left_arrow);
        iv_right_arrow = findViewById(R.id.iv_right_arrow);

        btnWorkCheck = findViewById(R.id.btnWorkCheck);
        viewPager = findViewById(R.id.viewpager);
        rv_remoteList = findViewById(R.id.rv_remoteList);

        layLeft = findViewById(R.id.layLeft);
        layRight = findViewById(R.id.layRight);
    }

    private void setData() {
        // Loads the array from the folder named by the type plus a trailing slash and the item
        // name.
        jsonArray = Utils.getJSONArrayFromFile(mContext, itemString, typeString + "/");
        try {
            // Starts on entry 0; an empty array throws JSONException here, which is caught, so
            // currentObject stays unset.
            currentObject = (JSONObject) jsonArray
                    .get(0);
            currentObject = (JSONObject) currentObject.get(String.valueOf(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void setAdapterCounter() {
        // The dot list gets the entry count and this activity as listener, so a tap on a dot comes
        // back through onClickRemoteItem.
        remoteListAdapter = new RemoteListDotAdapter(mContext, jsonArray.length(), this);
        rv_remoteList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_remoteList.setAdapter(remoteListAdapter);
        rv_remoteList.setHasFixedSize(true);
    }

    @SuppressLint("WrongConstant")
    private void setAdapterCounter_tap() {
        // Built the same way as the dot list with the same count and listener, so both lists index
        // entries alike.
        remoteListAdapter_tap = new RemoteListAdapter_Tap(mContext, jsonArray.length(), this);
        rv_Tap_List.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_Tap_List.setAdapter(remoteListAdapter_tap);
    }

    private void setPagerAdapter() {
        fragments = new ArrayList<>();
        // An entry whose JSON fails is skipped, so the pager may hold fewer pages than the array
        // length, while each fragment still gets its own index i and the full length.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String itemString = ((JSONObject) ((JSONObject) jsonArray
                        .get(i)).get(String.valueOf(i))).getString("id");
                fragments.add(new PowerButtonFragment(mContext, i, itemString, jsonArray.length()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        RemotePagerAdapter remotePagerAdapter = new RemotePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(remotePagerAdapter);
        viewPager.setCurrentItem(0);
        // Reset so the shared counter matches page 0 shown above.
        ConstValue.counter = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // A swipe moves the position first, then setPager reloads currentObject, resets
                // powerValue and scrolls both lists to match.
                jsonItemPosition = position;
                ConstValue.counter = position;
                try {
                    setPager();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void onClickPart() {
        btnWorkCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRemoteWorkingCheck(v);
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void initValues() {
        // Discards every message; this logger is handed to PatternAdapter.
        logger = new Logger("InfraRed v3.5.2") {
            @Override
            public void log(String s) {
            }

            @Override
            public void warning(String s) {
            }

            @Override
            public void error(String s, Exception e) {

            }
        };
        // A second silent logger, used only by InfraRed.
        infraRed = new InfraRed(mContext, new Logger("AAA") {
            @Override
            public void log(String s) {
            }

            public void warning(String s) {
            }

            public void error(String s, Exception e) {
            }
        });
        patternAdapter = new PatternAdapter(logger);
        this.androidVersion = Build.VERSION.RELEASE;
        this.currentapiVersion = Build.VERSION.SDK_INT;
        this.manufacturer = Build.MANUFACTURER;
        this.lgIrStatus = this.preferences.getBoolean("LGIRst", false);
        // Chooses a sender: ConsumerIrManagerCompat for its manufacturer below or above API 23;
        // the IRBlaster SDK for its manufacturer below API 23 without "LGIRst"; otherwise the
        // platform service.
        if (!"HTC".equals(this.manufacturer) || Build.VERSION.SDK_INT == 23) {
            if (!this.manufacturer.equalsIgnoreCase("lge") || Build.VERSION.SDK_INT >= 23 || this.lgIrStatus) {
                if (this.currentapiVersion >= 19) {
                    // Context.CONSUMER_IR_SERVICE exists only from API 19, hence the version
                    // guard.
                    this.CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                    if (this.CIR != null && Build.VERSION.SDK_INT >= 19) {
                        this.hasIrEmitter = this.CIR.hasIrEmitter();
                    }
                }
                // With "IRst" absent it defaults to false here, so on API 30 needsPulseScaling
                // becomes true; it stays false below 21 unless the release is 4.4.3 or 4.4.4.
                boolean irStatus = this.preferences.getBoolean("IRst", false);
                if ((this.androidVersion.equals("4.4.3") || this.androidVersion.equals("4.4.4") || this.currentapiVersion >= 21) && !irStatus) {
                    this.needsPulseScaling = true;
                    return;
                }
                return;
            }
            // Cleared first so a failed or unsupported SDK lookup leaves mIR null for the check
            // below.
            this.mIR = null;
            if (IRBlaster.isSdkSupported(mContext)) {
                this.mIR = IRBlaster.getIRBlaster(mContext, this.mIrBlasterReadyCallback);
            }
            if (this.mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                return;
            }
            return;
        }
        try {
            // Created and started once here; sendIRCoderaw transmits through mCIR on the same
            // manufacturer branch, and a failure is only logged.
            this.mCIR = ConsumerIrManagerCompat.createInstance(mContext);
            this.mCIR.start();
        } catch (Exception e) {
            Log.e("IR", "Error HTC IR API 19.");
        }
    }

    /**
     * A JSONException from the lookup goes to the caller; the lists are refreshed only once the
     * dot adapter exists, which is true after onCreate.
     */
    public void setPager() throws JSONException {
        powerValue = 0;
        // The assignment inside the call sets ConstValue.counter and the visible page to
        // jsonItemPosition in one step.
        viewPager.setCurrentItem(ConstValue.counter = jsonItemPosition);
        currentObject = (JSONObject) ((JSONObject) jsonArray
                .get(jsonItemPosition)).get(String.valueOf(jsonItemPosition));

        if (remoteListAdapter != null) {
            remoteListAdapter.notifyDataSetChanged();
            // Scrolls so the highlighted index is on screen after the adapters redraw.
            rv_remoteList.getLayoutManager().scrollToPosition(ConstValue.counter);

            remoteListAdapter_tap.notifyDataSetChanged();
            rv_Tap_List.getLayoutManager().scrollToPosition(ConstValue.counter);
        }
    }

    public void onClickRemoteWorkingCheck(View view) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.working_dialog);
        LinearLayout popUp = dialog.findViewById(R.id.popup);
        ImageView ivNo = dialog.findViewById(R.id.no);
        ImageView ivYes = dialog.findViewById(R.id.yes);
        ImageView icon = dialog.findViewById(R.id.ic_icon);
        int widthDevice = getResources().getDisplayMetrics().widthPixels;
        int heightDevice = getResources().getDisplayMetrics().heightPixels;
        // Sizes are scaled from a 1080×1920 design; on a 720-pixel-wide screen the popup is 970 ×
        // 720 / 1080 = 646 pixels wide.
        popUp.setLayoutParams(new LinearLayout.LayoutParams(
                widthDevice * 970 / 1080, heightDevice * 446 / 1920));

        icon.setLayoutParams(new LinearLayout.LayoutParams(
                widthDevice * 59 / 1080, heightDevice * 97 / 1920));

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                widthDevice * 229 / 1080, heightDevice * 93 / 1920);
        ivNo.setLayoutParams(btnParams);
        ivYes.setLayoutParams(btnParams);
        // "No" only closes the dialog and suggests another code, leaving the position unchanged.
        ivNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Toast.makeText(mContext, "Try Another Remote", Toast.LENGTH_LONG).show();
            }
        });
        // "Yes" opens the full remote for the code that worked.
        ivYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                goToRemoteActivity();
            }
        });
        dialog.show();
    }

    @SuppressLint("WrongConstant")
    public void SIR(String pattern) {
        try {
            irService = getSystemService("irda");

            writeIrsendMethod = irService.getClass().getMethod("write_irsend", String.class);
            writeIrsendMethod.invoke(irService, pattern);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(mContext, "IR ???", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Passes the current type, item and position on; a type that matches none of these strings
     * starts nothing. For "Ac" at position 3, the AC activity gets position 3.
     */
    public void goToRemoteActivity() {
        if (typeString.equals("Tv")) {
            mContext.startActivity(new Intent(mContext, AIRTEL_TVRemoteActivity.class).putExtra("type", typeString).putExtra("item", itemString).putExtra("position", jsonItemPosition));
        } else if (typeString.equals("Ac")) {
            mContext.startActivity(new Intent(mContext, AIRTEL_ACRemoteActivity.class).putExtra("type", typeString).putExtra("item", itemString).putExtra("position", jsonItemPosition));
        } else if (typeString.equals("DVD")) {
            mContext.startActivity(new Intent(mContext, AIRTEL_DVDRemoteActivity.class).putExtra("type", typeString).putExtra("item", itemString).putExtra("position", jsonItemPosition));
        } else if (typeString.equals("Projectors")) {
            mContext.startActivity(new Intent(mContext, AIRTEL_PROJECTORRemoteActivity.class).putExtra("type", typeString).putExtra("item", itemString).putExtra("position", jsonItemPosition));
        } else if (typeString.equals("SetTop")) {
            mContext.startActivity(new Intent(mContext, AIRTEL_SETTOPRemoteActivity.class).putExtra("type", typeString).putExtra("item", itemString).putExtra("position", jsonItemPosition));
        } else if (typeString.equals("HomeThe")) {
            mContext.startActivity(new Intent(mContext, AIRTEL_THEATERRemoteActivity.class).putExtra("type", typeString).putExtra("item", itemString).putExtra("position", jsonItemPosition));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static context would otherwise keep this closed screen alive.
        if (mContext == this) {
            mContext = null;
        }
    }

    /**
     * Clamps at 0: pressing back on entry 0 stays on 0, but setPager still runs and resets
     * powerValue.
     */
    public void onClickPrev(View view) throws JSONException {
        if (jsonItemPosition <= 0) {
            jsonItemPosition = 0;
        } else {
            jsonItemPosition = jsonItemPosition - 1;
        }
        setPager();
    }

    /**
     * Clamps at the last index: with 5 entries, pressing next on index 4 stays on 4.
     */
    public void onClickNext(View view) throws JSONException {
        if (jsonItemPosition >= jsonArray.length() - 1) {
            jsonItemPosition = jsonArray.length() - 1;
        } else {
            jsonItemPosition = jsonItemPosition + 1;
        }
        setPager();
    }

    @Override
    public void OnClickPower(int position) throws JSONException {
        // Runs the support check on every press; it re-creates the sender objects each time.
        checkForSupport();
        if (status == 0) {
            // Reloaded from the position the fragment passes in, not from jsonItemPosition.
            currentObject = (JSONObject) ((JSONObject) jsonArray.get(position)).get(String.valueOf(position));
            if (powerValue == 0) {
                powerValue = 1;
            } else {
                powerValue = 0;
            }
            // A missing "Power On" key leaves an empty string; sendIRCoderaw then fails to parse
            // it, logs the error and sends nothing.
            String str = "";
            try {
                str = currentObject.getString("Power On");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendIRCoderaw(str);
        }
    }

    @SuppressLint("WrongConstant")
    private void checkForSupport() {
        this.androidVersion = Build.VERSION.RELEASE;
        this.currentapiVersion = Build.VERSION.SDK_INT;
        this.manufacturer = Build.MANUFACTURER;
        this.lgIrStatus = this.preferences.getBoolean("LGIRst", false);
        if (!"HTC".equals(this.manufacturer) || Build.VERSION.SDK_INT == 23) {
            if (!this.manufacturer.equalsIgnoreCase("lge") || Build.VERSION.SDK_INT >= 23 || this.lgIrStatus) {
                try {
                    if (this.currentapiVersion >= 19) {
                        this.CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                        // No IR service, or hasIrEmitter false, means nothing can send. The dialog
                        // and toast explain this before the press continues.
                        this.hasIrEmitter = this.CIR != null && this.CIR.hasIrEmitter();
                        if (!this.hasIrEmitter) {
                            // Shown without waiting; status changes only when the user taps the
                            // button.
                            AlertDialog.Builder build = new AlertDialog.Builder(mContext);
                            build.setMessage("Sorry! Your device not supported Infrared sensor for connecting remote.");
                            build.setCancelable(true);
                            build.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                    status = 1;
                                    finish();
                                }
                            });
                            build.create().show();
                            Toast.makeText(mContext, "API: " + this.currentapiVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
                        } else {
                            status = 0;
                        }
                    }
                } catch (Exception e) {

                }
                // "IRst" defaults to true here, so pulse scaling is turned on only when the flag
                // is stored as false.
                boolean irStatus = this.preferences.getBoolean("IRst", true);
                if ((this.androidVersion.equals("4.4.3") || this.androidVersion.equals("4.4.4") || this.currentapiVersion >= 21) && !irStatus) {
                    this.needsPulseScaling = true;
                    return;
                }
                return;
            }
            this.mIR = null;
            // On success status is reset to 0 so later presses can send.
            if (IRBlaster.isSdkSupported(this)) {
                this.mIR = IRBlaster.getIRBlaster(this, this.mIrBlasterReadyCallback);
                status = 0;
            }
            // No SDK or no blaster found: the dialog ends the activity once dismissed with its
            // button.
            if (this.mIR == null) {
                AlertDialog.Builder build = new AlertDialog.Builder(mContext);
                build.setMessage("Sorry! Your device not supported Infrared sensor for connecting remote.");
                build.setCancelable(true);
                build.setPositiveButton("Okay",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                status = 1;
                                finish();
                            }
                        });
                build.create().show();
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(mContext, "Error " + this.getResources().getString(R.string.remote_company) + " IR...Your " + this.getResources().getString(R.string.remote_company) + " has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
                return;
            }
            status = 0;
        } else {
            // Recreating and starting mCIR here replaces the instance made in initValues.
            try {
                this.mCIR = ConsumerIrManagerCompat.createInstance(mContext);
                this.mCIR.start();
                status = 0;
            } catch (Exception e) {
                AlertDialog.Builder build = new AlertDialog.Builder(mContext);
                build.setMessage("Sorry! Your device not supported Infrared sensor for connecting remote.");
                build.setCancelable(true);
                build.setPositiveButton("Okay",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                status = 1;
                                finish();
                            }
                        });
                build.create().show();
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(mContext, "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void sendIRCoderaw(String str) {
        Log.e("STR", str);

        if (!typeString.equals("Ac")) {
            // The "vib" preference defaults to false, so there is no 40 ms buzz unless it is
            // stored as true.
            boolean vib = preferences.getBoolean("vib", false);
            if (vib) {
                Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(40);
            }
            if (str != null) {
                // A code starting with "0000 " is converted by Utils so the rest of the method can
                // split it into comma-separated integers.
                if (str.startsWith("0000 ")) {
                    str = Utils.convertProntoHexStringToIntString(str);
                }
                try {
                    String[] split = str.split(",");
                    Log.e("SPLIT", String.valueOf(split));
                    // first element is the carrier frequency, the rest is the pattern
                    int frequencyInHz = Integer.parseInt(split[0]);

                    // Example: "38000,342,171" gives a frequency of 38000 and the pattern [342,
                    // 171]; spaces inside each value are removed before parsing.
                    int[] pattern = new int[split.length - 1];
                    for (int i = 0; i < split.length - 1; i++) {
                        pattern[i] = Integer.parseInt(split[i + 1].replace(" ", ""));
                    }
                    // Same branch order as checkForSupport, so the sender created there is the one
                    // used here.
                    if ("HTC".equals(manufacturer) && Build.VERSION.SDK_INT != 23) {
                        try {
                            mCIR.transmit(frequencyInHz, pattern);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(" IR ", "Error HTC IR transmitting.");
                        }
                    } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < 23 && !lgIrStatus) {
                        try {
                            for (int i = 0; i < pattern.length; i++) {
                                // Treats each value as a count of carrier cycles: 342 × 1,000,000
                                // / 38000 = 9000 microseconds.
                                pattern[i] = (int) (((float) pattern[i] * 1000000.0f) / ((float) frequencyInHz));
                            }
                            mIR.sendIRPattern(frequencyInHz, pattern);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(" IR ", "Error LGE IR transmitting.");
                        }
                    } else if (currentapiVersion >= 19) {
                        try {
                            if (needsPulseScaling) {
                                for (int i = 0; i < pattern.length; i++) {
                                    pattern[i] = (int) (((float) pattern[i] * 1000000.0f) / ((float) frequencyInHz));
                                }
                            }
                            if (Build.VERSION.SDK_INT >= 19) {
                                CIR.transmit(frequencyInHz, pattern);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(" IR ", "Error IR transmitting.");
                        }
                    } else {
                        // Below API 19 the unconverted string goes to SIR whole.
                        SIR(str);
                    }
                } catch (Exception e) {
                    Log.e("Power_click", e.toString());
                }
            }
        } else {
            // Raw codes are sent at a fixed 38000 Hz, and every value, the first included, becomes
            // part of the pattern: "100, 200" is sent as [100, 200].
            if (currentObject.has("raw")) {
                try {
                    str = str.replace(" ", "");
                    str = str.replace("\"", "");
                    final String[] list = str.split(",");
                    int[] rawIr = new int[list.length];
                    for (int i = 0; i < list.length; i++) {
                        rawIr[i] = Integer.parseInt(list[i]);
                    }
                    infraRed.transmit(new TransmitInfo(38000, rawIr));
                    // Returns after a raw send; a parse failure falls to the catch and sends
                    // nothing.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Same Pronto conversion as the other path, applied before the spaces are
                // stripped.
                if (str.startsWith("0000 ")) {
                    str = Utils.convertProntoHexStringToIntString(str);
                }

                try {
                    // Spaces are stripped so ", "-separated lists parse; an empty or broken code is
                    // logged and nothing is sent.
                    String[] split = str.replace(" ", "").split(",");
                    // Collects every element after the first, which is the frequency.
                    ArrayList<String> data = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        if (i != 0) {
                            data.add(split[i]);
                        }
                    }
                    int frequencyInHz = Integer.parseInt(split[0]);
                    String[] countData = data.toArray(new String[data.size()]);
                    int[] counts = new int[countData.length];
                    for (int i = 0; i < countData.length; i++) {
                        counts[i] = Integer.parseInt(countData[i]);
                    }
                    // The values are treated as cycle counts at the parsed frequency, and
                    // PatternAdapter turns them into a TransmitInfo for InfraRed.
                    infraRed.transmit(patternAdapter.createTransmitInfo(new PatternConverter(PatternType.Cycles, frequencyInHz, counts)));
                } catch (Exception e) {
                    Log.e("Power_click", e.toString());
                }
            }
        }
    }

    /**
     * Uses width and height from init, so it has to run after init.
     */
    public void resize() {
        HelperResizer.getheightandwidth(mContext);
        // The action bar takes the full width and 150/1920 of the screen height.
        action_bar.setLayoutParams(new LinearLayout.LayoutParams(width, h(150)));
        btnBack.setLayoutParams(new LinearLayout.LayoutParams(w(90), w(90)));

        HelperResizer.setHeight(1080);
        HelperResizer.setSize(layRight, 100, 500);
        HelperResizer.setSize(layLeft, 100, 500);
        HelperResizer.setSize(btnWorkCheck, 500, 135);
        HelperResizer.setHeight(mContext, lay_Tap, 130);
        HelperResizer.setHeight(mContext, viewPager, 600);

        iv_left_arrow.setLayoutParams(new LinearLayout.LayoutParams(w(50), w(65)));
        iv_right_arrow.setLayoutParams(new LinearLayout.LayoutParams(w(50), w(65)));
    }

    /**
     * Scales a width in design pixels: on a 720-pixel-wide screen w(90) = 720 × 90 / 1080 = 60.
     */
    public int w(int px) {
        return (width * px) / 1080;
    }

    /**
     * Scales a height in design pixels: on a 1280-pixel-tall screen h(150) = 1280 × 150 / 1920 =
     * 100.
     */
    public int h(int px) {
        return (height * px) / 1920;
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Resets status and the static powerValue before finishing, so the next visit starts with
        // a clean toggle.
        status = 0;
        powerValue = 0;
        finish();
    }

    @Override
    public void onClickRemoteItem(int position) throws JSONException {
        // A dot or tap list choice moves straight to that index and resets powerValue before
        // setPager syncs the pager.
        jsonItemPosition = position;
        ConstValue.counter = position;
        powerValue = 0;
        setPager();
    }
}
