/*
 * Shows the saved favourite remotes in a two-column grid. The favourites live as one JSON string
 * in private SharedPreferences and are loaded into the shared static ConstValue.listSavedAddress.
 * The grid is rebuilt from that list on create, on every resume and after a delete. The adapter
 * reports a delete through onClickDeleteMyRemote with a position; the activity then reloads the
 * list, removes that entry, writes the JSON back and rebuilds the grid. Bar and button sizes are
 * scaled from a 1080x1920 design through w and h.
 */
package com.fenvetro.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvetro.Adapter.RemoteCategoryAdapter;
import com.fenvetro.Helper.ConstValue;
import com.fenvetro.Model.FavModel;
import com.fenvetro.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyRemotesActivity extends AppCompatActivity implements RemoteCategoryAdapter.MyRemoteListener {

    Context mContext;
    LinearLayout action_bar;
    TextView tv_title;
    ImageView btnBack;
    RecyclerView rv_item_List;
    int width, height;
    RemoteCategoryAdapter adapter;
    ProgressDialog loadingDialog, progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why these window calls
        // come first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_my_remotes);
        mContext = this;
        // init has to run before resize, because resize reads the screen size and the views that
        // init fills in.
        init();
        resize();
        try {
            setAdapter();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void init() {
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        tv_title = (TextView) findViewById(R.id.tv_title);
        action_bar = (LinearLayout) findViewById(R.id.action_bar);
        btnBack = (ImageView) findViewById(R.id.btnBack);
        rv_item_List = (RecyclerView) findViewById(R.id.rv_item_List);
        tv_title.setText("My Remote");
    }

    public void resize() {
        action_bar.setLayoutParams(new LinearLayout.LayoutParams(width, h(150)));
        btnBack.setLayoutParams(new LinearLayout.LayoutParams(w(90), w(90)));
    }

    private void getFavouriteData() {
        // Must use the same preferences file name and key as savedFavouriteData, or reads and
        // writes would drift apart. Gson returns null for the empty default, so with nothing saved
        // the shared list becomes null.
        SharedPreferences prefs = getSharedPreferences("2131623981", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("favouriteList", "");
        Gson gson = new Gson();
        ConstValue.listSavedAddress = gson.fromJson(restoredText, new TypeToken<ArrayList<FavModel>>() {
        }.getType());
    }

    private void setAdapter() throws IOException, JSONException {
        getFavouriteData();
        // A null list leaves the grid as it was. An empty list still gets a new adapter, so
        // removing the last favourite clears the grid, and the user also sees a toast.
        if (ConstValue.listSavedAddress != null) {
            if (ConstValue.listSavedAddress.size() == 0) {
                Toast.makeText(mContext, "No Remote As Fav", Toast.LENGTH_LONG).show();
            }
            adapter = new RemoteCategoryAdapter(mContext, ConstValue.listSavedAddress, MyRemotesActivity.this);
            rv_item_List.setLayoutManager(new GridLayoutManager(mContext, 2));
            rv_item_List.setAdapter(adapter);
        }
    }

    @Override
    public void onClickDeleteMyRemote(int position) {
        // Reloading first makes position index the list as it is currently stored, which is the
        // same list the grid was built from.
        getFavouriteData();
        ConstValue.listSavedAddress.remove(position);
        savedFavouriteData(ConstValue.listSavedAddress);
        try {
            setAdapter();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        try {
            setAdapter();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    private void savedFavouriteData(List<FavModel> favouriteList) {
        SharedPreferences prefs = getSharedPreferences("2131623981", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The key is first blanked and committed, then overwritten with the JSON and committed
        // again. Only the second value remains, so after this call the stored string matches
        // favouriteList.
        editor.putString("favouriteList", "");
        editor.commit();
        Gson gson = new Gson();
        String json = gson.toJson(favouriteList);
        editor.putString("favouriteList", json);
        editor.commit();

    }

    public void onBackActivity(View v) {
        onBackPressed();
    }

    public void onClickBack(View v) {
        onBackPressed();
    }

    // Scales a width given for a 1080px wide design to the screen.
    public int w(int x) {
        // Integer division truncates: on a 720px wide screen, w(90) = 720*90/1080 = 60.
        return width * x / 1080;
    }

    // Scales a height given for a 1920px high design to the screen.
    public int h(int y) {
        return height * y / 1920;
    }
}
