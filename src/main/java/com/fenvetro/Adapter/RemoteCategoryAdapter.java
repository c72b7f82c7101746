/*
 * Lists the user's saved remotes from listFav, showing a category icon for each entry and opening
 * that category's remote-control screen on tap. The icon and the tap both depend on FavModel's
 * category type. The icon match ignores case, but the tap match is exact, so a tap only opens a
 * screen when the stored type is spelled Tv, Ac, DVD, Projectors, SetTop or HomeThe. A long press
 * passes the row position back to the host through MyRemoteListener, which only the
 * MyRemotesActivity constructor sets.
 */
package com.fenvetro.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.Activities.AIRTEL_ACRemoteActivity;
import com.fenvetro.Activities.AIRTEL_DVDRemoteActivity;
import com.fenvetro.Activities.AIRTEL_PROJECTORRemoteActivity;
import com.fenvetro.Activities.AIRTEL_SETTOPRemoteActivity;
import com.fenvetro.Activities.AIRTEL_THEATERRemoteActivity;
import com.fenvetro.Activities.AIRTEL_TVRemoteActivity;
import com.fenvetro.Activities.MyRemotesActivity;
import com.fenvetro.Helper.HelperResizer;
import com.fenvetro.Model.FavModel;
import com.fenvetro.Model.RemoteCompanyModel;
import com.fenvetro.R;

import java.util.ArrayList;
import java.util.List;

public class RemoteCategoryAdapter extends RecyclerView.Adapter<RemoteCategoryAdapter.UserViewHolder> {
    Context context;
    Activity activity;
    List<String> catList;
    int folderId;

    int[] cat_list;
    /**
     * Assigned only in the MyRemotesActivity constructor; the long-press handler calls it for
     * every row.
     */
    MyRemoteListener myRemoteListener;
    public List<FavModel> listFav = new ArrayList<>();

    ArrayList<RemoteCompanyModel> list1;
    SharedPreferences preferences;

    public interface MyRemoteListener {
        void onClickDeleteMyRemote(int position);
    }

    /**
     * With this constructor or the next, listFav stays empty, so getItemCount is 0 and no row is
     * bound.
     */
    public RemoteCategoryAdapter(Context context, List<String> catList, int folderId, Activity activity) {
        this.context = context;
        this.catList = catList;
        this.folderId = folderId;
        this.activity = activity;
    }

    public RemoteCategoryAdapter(Context context, List<String> catList, Activity activity, int[] cat_list) {
        this.context = context;
        this.catList = catList;
        this.activity = activity;
        this.cat_list = cat_list;

    }

    /**
     * The host activity also serves as the delete listener, which requires MyRemotesActivity to
     * implement MyRemoteListener.
     */
    public RemoteCategoryAdapter(Context context, List<FavModel> listFav, MyRemotesActivity activity) {
        this.context = context;
        this.listFav = listFav;
        this.activity = activity;
        this.myRemoteListener = activity;


    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cat_item, parent, false);
        return new UserViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        int w = (context.getResources().getDisplayMetrics().widthPixels);
        // Same width-relative sizing as the category grid: on a 1080 px wide screen the image is
        // 450 by 445 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w * 450 / 1080, w * 445 / 1080);
        holder.iv_cat.setLayoutParams(layoutParams);
        preferences = context.getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // The host's local class name is reused below as the prefix of the fav extra.
        final String className = activity.getLocalClassName();
        // The switch has only a default, so every row's image is made visible.
        switch (className) {

            default:

                holder.iv_cat.setVisibility(View.VISIBLE);

                break;
        }


        FavModel menuModel = listFav.get(position);
        // If the type matches none of the six names, the holder keeps whatever image it already
        // had, which may be the icon of a recycled row.
        if (menuModel.getCat_Type().equalsIgnoreCase("AC")) {
            holder.iv_cat.setImageResource(R.drawable.my_ac_state_pressed);
        } else if (menuModel.getCat_Type().equalsIgnoreCase("Tv")) {
            holder.iv_cat.setImageResource(R.drawable.tv_state_pressed);
        } else if (menuModel.getCat_Type().equalsIgnoreCase("Dvd")) {
            holder.iv_cat.setImageResource(R.drawable.dvd_state_pressed);
        } else if (menuModel.getCat_Type().equalsIgnoreCase("Projectors")) {
            holder.iv_cat.setImageResource(R.drawable.projector_state_pressed);
        } else if (menuModel.getCat_Type().equalsIgnoreCase("SetTop")) {
            holder.iv_cat.setImageResource(R.drawable.set_top_state_pressed);
        } else if (menuModel.getCat_Type().equalsIgnoreCase("HomeThe")) {
            holder.iv_cat.setImageResource(R.drawable.home_the_state_pressed);
        }

        holder.lay_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the entry at the captured position when the tap happens, so it gets the
                // list's current item at that index.
                FavModel menuModel = listFav.get(position);
                String cat_Type = menuModel.getCat_Type();

                String item_company = menuModel.getItem_company();
                int remoteNos = menuModel.getRemote_nos();


                if (cat_Type.equals("Tv")) {
                    // fav joins the host class name and the row position: with
                    // "Activities.MyRemotesActivity" as the class name, the third row sends
                    // "Activities.MyRemotesActivity2".
                    context.startActivity(new Intent(context, AIRTEL_TVRemoteActivity.class)
                            .putExtra("type", cat_Type)
                            .putExtra("item", item_company)
                            .putExtra("fav", className + position)
                            .putExtra("position", remoteNos)
                            .putExtra("cat_type", cat_Type)
                    );
                } else if (cat_Type.equals("Ac")) {
                    context.startActivity(new Intent(context, AIRTEL_ACRemoteActivity.class)
                            .putExtra("type", cat_Type)
                            .putExtra("item", item_company)
                            .putExtra("fav", className + position)
                            .putExtra("position", remoteNos)
                            .putExtra("cat_type", cat_Type)
                    );
                } else if (cat_Type.equals("DVD")) {
                    context.startActivity(new Intent(context, AIRTEL_DVDRemoteActivity.class)
                            .putExtra("type", cat_Type)
                            .putExtra("item", item_company)
                            .putExtra("fav", className + position)
                            .putExtra("position", remoteNos)
                            .putExtra("cat_type", cat_Type)
                    );
                } else if (cat_Type.equals("Projectors")) {
                    // The extras appear in a different order than in the branches above; this has
                    // no effect because extras are looked up by key.
                    context.startActivity(new Intent(context, AIRTEL_PROJECTORRemoteActivity.class)
                            .putExtra("type", cat_Type)

                            .putExtra("fav", className + position)
                            .putExtra("item", item_company)
                            .putExtra("position", remoteNos)
                            .putExtra("cat_type", cat_Type)
                    );

                } else if (cat_Type.equals("SetTop")) {
                    context.startActivity(new Intent(context, AIRTEL_SETTOPRemoteActivity.class)
                            .putExtra("type", cat_Type)
                            .putExtra("fav", className + position)
                            .putExtra("item", item_company)
                            .putExtra("position", remoteNos)
                            .putExtra("cat_type", cat_Type)
                    );

                } else if (cat_Type.equals("HomeThe")) {
                    context.startActivity(new Intent(context, AIRTEL_THEATERRemoteActivity.class)
                            .putExtra("type", cat_Type)
                            .putExtra("fav", className + position)
                            .putExtra("item", item_company)
                            .putExtra("position", remoteNos)
                            .putExtra("cat_type", cat_Type)
                    );

                }
            }
        });
        // A long press deletes the favourite through the host screen.
        holder.lay_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                myRemoteListener.onClickDeleteMyRemote(position);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {

        // Both paths return listFav.size(), so the host name check does not change the count.
        if (activity.getLocalClassName().equals("MyRemotesActivity")) {
            return listFav.size();
        }

        return listFav.size();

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

            HelperResizer.getheightandwidth(context);
            // onBindViewHolder later assigns new LayoutParams to iv_cat, which set the size used
            // on display.
            HelperResizer.setSize(iv_cat, 368, 317);
        }
    }
}
