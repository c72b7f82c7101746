/*
 * Shows one category image per row and, on tap, saves the chosen category in the "spwremote"
 * preferences and opens RemoteMatchingActivity for it. Binding reads a drawable id from integers
 * and a category label from remote_names at the same position, so both lists must be set and
 * aligned index for index; only the five-argument constructor sets them. Each recognised label
 * maps to a fixed index used in both ConstValue.getListCat() and ConstValue.folderName, so those
 * two sources must list the categories in the same order.
 */
package com.fenvetro.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.Activities.MyRemotesActivity;
import com.fenvetro.Activities.RemoteMatchingActivity;
import com.fenvetro.Helper.ConstValue;
import com.fenvetro.Helper.HelperResizer;
import com.fenvetro.Model.FavModel;
import com.fenvetro.Model.RemoteCompanyModel;
import com.fenvetro.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainRemoteCategoryAdapter extends RecyclerView.Adapter<MainRemoteCategoryAdapter.UserViewHolder> {
    Context context;
    Activity activity;
    List<String> catList;
    int folderId;
    /**
     * Drawable resource ids, one per row; outside MyRemotesActivity the row count also comes from
     * this list.
     */
    ArrayList<Integer> integers;
    /**
     * Category labels checked on tap; entry i must describe the same row as integers.get(i).
     */
    ArrayList<String> remote_names;
    SharedPreferences preferences;

    int[] cat_list;
    MyRemoteListener myRemoteListener;
    /**
     * Starts as an empty list, so a constructor that does not replace it gives a size of 0 instead
     * of a null.
     */
    public List<FavModel> listFav = new ArrayList<>();

    ArrayList<RemoteCompanyModel> list1;

    /**
     * Callback through which a host can be told to delete the saved remote at a row position.
     */
    public interface MyRemoteListener {
        void onClickDeleteMyRemote(int position);
    }

    public MainRemoteCategoryAdapter(Context context, List<String> catList, int folderId, Activity activity) {
        this.context = context;
        this.catList = catList;
        this.folderId = folderId;
        this.activity = activity;
    }

    /**
     * The only constructor that sets integers and remote_names, which onBindViewHolder and the
     * default branch of getItemCount read; the other constructors leave both null.
     */
    public MainRemoteCategoryAdapter(Context context, List<String> catList, Activity activity, ArrayList<Integer> integers, ArrayList<String> remote_names) {
        this.context = context;
        this.catList = catList;
        this.activity = activity;
        this.integers = integers;
        this.remote_names = remote_names;
    }

    public MainRemoteCategoryAdapter(Context context, List<String> catList, Activity activity, int[] cat_list) {
        this.context = context;
        this.catList = catList;
        this.activity = activity;
        this.cat_list = cat_list;

    }

    /**
     * Supplies the favourites list that getItemCount counts when the host is MyRemotesActivity.
     */
    public MainRemoteCategoryAdapter(Context context, List<FavModel> listFav, MyRemotesActivity activity) {
        this.context = context;
        this.listFav = listFav;
        this.activity = activity;


    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cat_item, parent, false);
        return new UserViewHolder(itemview);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {

        // Fetched again on every bind; the click handlers below write the chosen category into
        // this preferences file.
        preferences = context.getSharedPreferences("spwremote", Context.MODE_PRIVATE);


        int w = (context.getResources().getDisplayMetrics().widthPixels);
        // Scales the image against a 1080 px reference width: a 720 px wide screen gives
        // 720*450/1080 = 300 by 720*445/1080 = 296 px, because integer division drops the .66.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w * 450 / 1080, w * 445 / 1080);
        holder.iv_cat.setLayoutParams(layoutParams);

        holder.iv_cat.setImageResource(integers.get(position));

        // The handler reads remote_names at the position captured when this row was bound.
        holder.lay_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels compare case-insensitively, so "ac", "Ac" and "AC" all take this branch
                // with index 0; a label that matches none of the six branches makes the tap do
                // nothing.
                if (remote_names.get(position).equalsIgnoreCase("AC")) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("TVRemote", ConstValue.getListCat().get(0));
                    // commit() writes synchronously, so the new category and the zero count are
                    // stored before RemoteMatchingActivity is started.
                    editor.putInt("count", 0);
                    editor.commit();

                    // type carries the folder name at the same index as the stored category; item
                    // carries the remote_company string resource.
                    context.startActivity(new Intent(context, RemoteMatchingActivity.class)
                            .putExtra("type", ConstValue.folderName[0])
                            .putExtra("item", context.getResources().getString(R.string.remote_company)));
                } else if (remote_names.get(position).equalsIgnoreCase("dvd")) {
                    // Each following branch repeats the AC steps with its own index: dvd 1,
                    // Projectors 2, tv 3, SetTop 4, HomeThe 5.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("TVRemote", ConstValue.getListCat().get(1));
                    editor.putInt("count", 0);
                    editor.commit();

                    context.startActivity(new Intent(context, RemoteMatchingActivity.class)
                            .putExtra("type", ConstValue.folderName[1])
                            .putExtra("item", context.getResources().getString(R.string.remote_company)));
                } else if (remote_names.get(position).equalsIgnoreCase("Projectors")) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("TVRemote", ConstValue.getListCat().get(2));
                    editor.putInt("count", 0);
                    editor.commit();

                    context.startActivity(new Intent(context, RemoteMatchingActivity.class)
                            .putExtra("type", ConstValue.folderName[2])
                            .putExtra("item", context.getResources().getString(R.string.remote_company)));
                } else if (remote_names.get(position).equalsIgnoreCase("tv")) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("TVRemote", ConstValue.getListCat().get(3));
                    editor.putInt("count", 0);
                    editor.commit();

                    context.startActivity(new Intent(context, RemoteMatchingActivity.class)
                            .putExtra("type", ConstValue.folderName[3])
                            .putExtra("item", context.getResources().getString(R.string.remote_company)));
                } else if (remote_names.get(position).equalsIgnoreCase("SetTop")) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("TVRemote", ConstValue.getListCat().get(4));
                    editor.putInt("count", 0);
                    editor.commit();

                    context.startActivity(new Intent(context, RemoteMatchingActivity.class)
                            .putExtra("type", ConstValue.folderName[4])
                            .putExtra("item", context.getResources().getString(R.string.remote_company)));
                } else if (remote_names.get(position).equalsIgnoreCase("HomeThe")) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("TVRemote", ConstValue.getListCat().get(5));
                    editor.putInt("count", 0);
                    editor.commit();

                    context.startActivity(new Intent(context, RemoteMatchingActivity.class)
                            .putExtra("type", ConstValue.folderName[5])
                            .putExtra("item", context.getResources().getString(R.string.remote_company)));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts listFav only when hosted by MyRemotesActivity, whose local class name keeps its
        // sub-package. Any other host counts integers, which must then be non-null.
        if (activity.getLocalClassName().equals("Activities.MyRemotesActivity")) {
            return listFav.size();
        }
        return integers.size();
    }

    /**
     * Checks whether the asset folder at the given path contains an entry with the given name.
     */
    public static boolean exists(AssetManager am, String path, String name) throws IOException {
        // An IOException from listing reaches the caller; the match is exact and case-sensitive,
        // so "A.png" does not find "a.png", and an empty listing returns false.
        String[] list = am.list(path);
        for (String file : list)
            if (file.equals(name))
                return true;
        return false;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        View view;
        LinearLayout lay_item;
        ImageView iv_cat;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;

            iv_cat = view.findViewById(R.id.iv_cat);
            lay_item = view.findViewById(R.id.lay_item);

            // Screen measurements are taken again for every holder created; onBindViewHolder then
            // assigns new LayoutParams to iv_cat, which set the size used on display.
            HelperResizer.getheightandwidth(context);
            HelperResizer.setSize(iv_cat, 368, 317);
        }
    }

}
