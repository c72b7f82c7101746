/*
 * Displays a privacy page bundled in the app assets inside a WebView, with a progress bar shown
 * until the page has loaded. onCreate configures the WebView for no caching, single-column layout
 * and DOM storage, picks a hardware or software layer by API level, and then calls init. init
 * loads the page and installs a client whose onPageFinished hides the bar. Pressing Back closes
 * the screen.
 */
package com.fenvetro.Activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.R;

public class PrivacyPolicy  extends AppCompatActivity {


    LinearLayout main_lay;
    WebView wv;
    Context context;
    ProgressBar pbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        pbar = (ProgressBar) findViewById(R.id.progress_bar);
        wv = (WebView) findViewById(R.id.wv_privacy_policy);
        main_lay = (LinearLayout) findViewById(R.id.main_lay);
        WebSettings webSettings = wv.getSettings();

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Caching is off, so each visit reads the page afresh instead of using a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setScrollbarFadingEnabled(true);
        // On API 19 and up the WebView draws on a hardware layer; older versions fall back to a
        // software layer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        init();
    }


    public void init() {
        wv.loadUrl("file:///android_asset/privacy.html");
        wv.requestFocus();
        // The bar is shown here and is hidden only by onPageFinished in the client below.
        pbar.setVisibility(View.VISIBLE);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    pbar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
