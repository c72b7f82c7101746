/*
 * Lets the user choose a remote category. Five fixed image buttons each store the chosen category
 * name and reset a count to 0 in the "spwremote" preferences. Each button then opens
 * RemoteMatchingActivity with that category's asset folder and the company string. A two-column
 * grid is also filled: init gives it an adapter with six drawables, and onResume replaces that
 * adapter with one built only from categories whose asset folder contains an entry named exactly
 * like the company string. The same index is used across folderName, getListCat and the drawable
 * lists, so their orders must stay in line.
 */
package com.fenvetro.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.Adapter.MainRemoteCategoryAdapter;
import com.fenvetro.Helper.ConstValue;
import com.fenvetro.R;

import java.io.IOException;
import java.util.ArrayList;

public class SelectOptionActivity extends AppCompatActivity {

    RecyclerView rv_cat_List;
    LinearLayout top_bar;
    ImageView ac;
    ImageView dvd;
    ImageView projectr;
    ImageView tv;
    ImageView set_top;
    ImageView back;
    Context mContext;
    SharedPreferences preferences;
    int[] drw_arr;
    ArrayList<Integer> integers;
    ArrayList<String> remote_names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_select_option);
        mContext = this;
        init();
        resize();

    }

    private void resize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Sizes come from a 1080x1920 design. On a 720x1280 screen the bar is 1280*150/1920 =
        // 100px high, Back is 60x60, and each tile is 300x296, because 1280*445/1920 truncates
        // from 296.67.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (height * 150) / 1920);
        top_bar.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(
                (width * 90) / 1080,
                (width * 90) / 1080);
        back.setLayoutParams(params);

        // All five tiles share one params object and therefore one size: 450x445 on the design
        // grid.
        params = new LinearLayout.LayoutParams((width * 450) / 1080, (height * 445) / 1920);
        ac.setLayoutParams(params);
        dvd.setLayoutParams(params);
        projectr.setLayoutParams(params);
        tv.setLayoutParams(params);
        set_top.setLayoutParams(params);
    }

    private void init() {

        ac = (ImageView) findViewById(R.id.ac);
        dvd = (ImageView) findViewById(R.id.dvd);
        projectr = (ImageView) findViewById(R.id.projectr);
        tv = (ImageView) findViewById(R.id.tv);
        top_bar = (LinearLayout) findViewById(R.id.top_bar);
        back = (ImageView) findViewById(R.id.back);
        set_top = (ImageView) findViewById(R.id.set_top);
        rv_cat_List = (RecyclerView) findViewById(R.id.rv_cat_List);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Holds the chosen category under TVRemote and a count value that the click handlers reset
        // to 0.
        preferences = mContext.getSharedPreferences("spwremote", MODE_PRIVATE);

        // Six pressed-state drawables, one per category in folderName order. This first adapter is
        // replaced in onResume, which always follows onCreate.
        int[] drawables = new int[]{R.drawable.ac_state_pressed, R.drawable.dvd_state_pressed,
                R.drawable.projector_state_pressed, R.drawable.tv_state_pressed,
                R.drawable.set_top_state_pressed,R.drawable.home_the_state_pressed};

        MainRemoteCategoryAdapter catAdapter = new MainRemoteCategoryAdapter(mContext, ConstValue.getListCat(), SelectOptionActivity.this, drawables);
        rv_cat_List.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_cat_List.setAdapter(catAdapter);

        ac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five handlers differ only in their index, 0 to 4, which selects the category
                // name and the folder extra. commit writes synchronously, so the values are saved
                // before RemoteMatchingActivity starts.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("TVRemote", ConstValue.getListCat().get(0));
                editor.putInt("count", 0);
                editor.commit();
                // The item extra is the same company string that onResume uses to decide which
                // folders appear in the grid.
                mContext.startActivity(new Intent(mContext, RemoteMatchingActivity.class).putExtra("type", ConstValue.folderName[0]).putExtra("item", getResources().getString(R.string.remote_company)));
            }
        });
        dvd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("TVRemote", ConstValue.getListCat().get(1));
                editor.putInt("count", 0);
                editor.commit();
                mContext.startActivity(new Intent(mContext, RemoteMatchingActivity.class).putExtra("type", ConstValue.folderName[1]).putExtra("item", getResources().getString(R.string.remote_company)));
            }
        });
        projectr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("TVRemote", ConstValue.getListCat().get(2));
                editor.putInt("count", 0);
                editor.commit();
                mContext.startActivity(new Intent(mContext, RemoteMatchingActivity.class).putExtra("type", ConstValue.folderName[2]).putExtra("item", getResources().getString(R.string.remote_company)));
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("TVRemote", ConstValue.getListCat().get(3));
                editor.putInt("count", 0);
                editor.commit();
                mContext.startActivity(new Intent(mContext, RemoteMatchingActivity.class).putExtra("type", ConstValue.folderName[3]).putExtra("item", getResources().getString(R.string.remote_company)));
            }
        });
        set_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("TVRemote", ConstValue.getListCat().get(4));
                editor.putInt("count", 0);
                editor.commit();
                mContext.startActivity(new Intent(mContext, RemoteMatchingActivity.class).putExtra("type", ConstValue.folderName[4]).putExtra("item", getResources().getString(R.string.remote_company)));
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Fresh lists are made on every resume, so the grid reflects the assets as they are now
        // and tiles from earlier visits never pile up.
        integers = new ArrayList<Integer>();
        remote_names = new ArrayList<>();
        integers.clear();
        remote_names.clear();
        boolean is_ac, is_dvd, is_projectr, is_tv, is_set_top,is_home_theatre;
        AssetManager manager = getResources().getAssets();

        // One try block covers all six checks. If listing a folder throws, the later categories
        // are skipped and the grid shows only those found before the failure.
        try {
            // A category is shown only when its asset folder holds an entry named exactly like the
            // company string.
            is_ac = (SelectOptionActivity.exists(manager, ConstValue.folderName[0], getResources().getString(R.string.remote_company)));
            if (is_ac) {
                integers.add(R.drawable.ac_state_pressed);
                remote_names.add("Ac");
            }
            is_dvd = (SelectOptionActivity.exists(manager, ConstValue.folderName[1], getResources().getString(R.string.remote_company)));
            if (is_dvd) {
                integers.add(R.drawable.dvd_state_pressed);
                remote_names.add("DVD");
            }

            is_projectr = (SelectOptionActivity.exists(manager, ConstValue.folderName[2], getResources().getString(R.string.remote_company)));
            if (is_projectr == true) {
                integers.add(R.drawable.projector_state_pressed);
                remote_names.add("Projectors");

            }
            is_tv = (SelectOptionActivity.exists(manager, ConstValue.folderName[3], getResources().getString(R.string.remote_company)));

            if (is_tv) {
                integers.add(R.drawable.tv_state_pressed);
                remote_names.add("Tv");
            }

            is_set_top = (SelectOptionActivity.exists(manager, ConstValue.folderName[4], getResources().getString(R.string.remote_company)));
            if (is_set_top) {
                integers.add(R.drawable.set_top_state_pressed);
                remote_names.add("SetTop");
            }

            // Home theatre uses index 5, which has a grid tile but no fixed image button above.
            is_home_theatre = (SelectOptionActivity.exists(manager, ConstValue.folderName[5], getResources().getString(R.string.remote_company)));
            if (is_home_theatre) {
                integers.add(R.drawable.home_the_state_pressed);
                remote_names.add("HomeThe");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The drawable list and the name list grow together, so index i in one matches index i in
        // the other. For example, if only the DVD and Tv folders match, the grid shows two tiles:
        // DVD, then Tv.
        MainRemoteCategoryAdapter mainRemoteCategoryAdapter = new MainRemoteCategoryAdapter(this, ConstValue.getListCat(), SelectOptionActivity.this, integers, remote_names);
        rv_cat_List.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_cat_List.setAdapter(mainRemoteCategoryAdapter);

    }

    /**
     * Checks only the direct entries of path in assets. The match is exact and case-sensitive.
     */
    public static boolean exists(AssetManager am, String path, String name) throws IOException {
        String[] list = am.list(path);

        // Stops at the first match; an empty listing returns false.
        for (String folder : list) {
            if (folder.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
