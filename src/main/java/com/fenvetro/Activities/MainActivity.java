/*
 * Builds the home screen and sends the user on from it. onCreate makes the window full screen,
 * without a title bar and kept awake, then inflates the layout. init then finds the three image
 * controls and gives each one a click listener that starts its own activity. resize then sizes the
 * three controls from the screen's pixel size. init has to run before resize, because resize sets
 * layout params on the fields that init fills.
 */
package com.fenvetro.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.R;

/**
 * The home screen the splash opens: one control each for the categories, My Remotes and the
 * privacy policy.
 */
public class MainActivity extends AppCompatActivity {

    Context mContext;
    ImageView remotes, my_remotes, privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        // Kept so the click listeners can build their Intents from the activity rather than from
        // the anonymous listener.
        mContext = this;
        init();
        // If this were called before init, the three fields would still be null and
        // setLayoutParams would throw.
        resize();
    }

    private void init() {
        remotes = (ImageView) findViewById(R.id.remotes);
        my_remotes = (ImageView) findViewById(R.id.my_remotes);
        privacy = (ImageView) findViewById(R.id.privacy);
        remotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SelectOptionActivity.class));
            }
        });
        my_remotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyRemotesActivity.class));
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, PrivacyPolicy.class));
            }
        });
    }

    /**
     * Integer division truncates every value. For example, on a 720x1280 screen each control is
     * 720*800/1080 = 533 by 1280*240/1920 = 160 pixels, with a top margin of 1280*40/1920 = 26.
     */
    private void resize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // The three controls share one params object: 800x240 on the 1080x1920 design, 40 apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width * 800) / 1080, (height * 240) / 1920);
        // Only the top margin is set, so the first control is also pushed down from whatever sits
        // above it.
        params.setMargins(0, (height * 40) / 1920, 0, 0);
        // Because the three controls share this object, a later change to params would resize all
        // of them at once.
        remotes.setLayoutParams(params);
        my_remotes.setLayoutParams(params);
        privacy.setLayoutParams(params);
    }
}
