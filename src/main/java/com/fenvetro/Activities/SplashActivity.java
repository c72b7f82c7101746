/*
 * Shows a logo screen while asking for the VIBRATE and TRANSMIT_IR permissions at runtime on API
 * 23 and up. Once every permission is granted, it waits three seconds, opens MainActivity and
 * finishes. A denial, or an empty result, shows a toast and closes the app's activities. allow
 * records the outcome as 1 or 0. Because checkforPermission runs before init, on older devices the
 * delayed start is already queued while the views are being set up.
 */
package com.fenvetro.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.R;

public class SplashActivity extends AppCompatActivity {

    Context mContext;
    ImageView logo,text;

    public static final int REQUEST_CODE = 222;
    public int allow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_splash);
        mContext = this;
        checkforPermission();
        init();
        resize();
    }

    private void resize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width*433)/1080, (height*585)/1920);
        logo.setLayoutParams(params);
        params = new LinearLayout.LayoutParams((width*809)/1080, (height*91)/1920);
        text.setLayoutParams(params);
    }

    private void init() {
        logo = (ImageView)findViewById(R.id.logo);
        text = (ImageView)findViewById(R.id.text);
    }

    private void checkforPermission() {
        String[] permissions = new String[]{"android.permission.VIBRATE", "android.permission.TRANSMIT_IR"};
        // Runtime requests exist from API 23. On API 22 and below, permissions come with the
        // install, so the app goes straight on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestPermissions(permissions, REQUEST_CODE);
        } else {
            onSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result means the request was interrupted and is handled like a denial.
        // Otherwise, one denied permission is enough to close the app.
        if (grantResults.length > 0) {
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    closeNow();
                    return;
                }
            }
            onSuccess();
        } else {
            closeNow();
        }
    }

    private void closeNow() {
        Toast.makeText(mContext, "Permission Required", Toast.LENGTH_LONG).show();
        allow = 0;
        // finishAffinity closes this activity and the ones below it in the task. Before API 16,
        // only this screen is finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            this.finishAffinity();
        else
            finish();
    }

    private void onSuccess() {
        allow = 1;
        // MainActivity opens after 3000 ms, and this screen then finishes, so Back from
        // MainActivity does not return to the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        }, 3000);
    }
}
