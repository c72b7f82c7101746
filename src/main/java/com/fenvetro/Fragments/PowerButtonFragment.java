/*
 * Shows one remote page with a power icon, the company name, a count label and the id text, and
 * reports a tap on the icon to the host activity through PowerListener with the page's position.
 * The host must implement PowerListener, because both constructors and onAttach cast the context
 * to it. The position, id and size travel in the fragment arguments, so onAttach can restore them
 * before onCreateView reads them.
 */
package com.fenvetro.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvetro.Activities.RemoteMatchingActivity;
import com.fenvetro.Helper.HelperResizer;
import com.fenvetro.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PowerButtonFragment extends Fragment {
    public int position;
    String type;
    Context context;
    TextView btnRemote, tv_Size, name;
    JSONObject listOBj;
    PowerListener powerListener;
    Activity activity;
    ArrayList<File> list;
    private String id;
    private int size = 0;

    /**
     * The form the system uses to rebuild a page after a rotation or a restore: onAttach takes
     * the host and the arguments the page was first given.
     */
    public PowerButtonFragment() {
    }

    /**
     * Keeps the values in the fields and in the arguments Bundle. Only the Bundle survives when
     * the system rebuilds the page through the empty constructor.
     */
    public PowerButtonFragment(Context context, int pos, String id, int size) {
        this.context = context;
        this.powerListener = (PowerListener) context;
        this.position = pos;
        this.id = id;
        this.size = size;
        Bundle args = new Bundle();
        args.putInt("position", pos);
        args.putString("id", id);
        args.putInt("size", size);
        setArguments(args);
    }

    /**
     * Sets no arguments, so for a page built this way position and size stay 0 and id stays null.
     */
    public PowerButtonFragment(Context context, JSONObject listOBj) {
        this.context = context;
        this.powerListener = (PowerListener) context;
        this.listOBj = listOBj;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.powerListener = (PowerListener) context;
        // Arguments are null when a page was made without setArguments, and then the fields keep
        // their current values.
        if (getArguments() != null) {
            this.position = getArguments().getInt("position");
            this.id = getArguments().getString("id");
            this.size = getArguments().getInt("size");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_power, container, false);

        final ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
        btnRemote = (TextView) v.findViewById(R.id.btnRemote);
        tv_Size = (TextView) v.findViewById(R.id.tv_size);
        name = (TextView) v.findViewById(R.id.tv_name);
        name.setText("Company: " + context.getResources().getString(R.string.remote_company));
        // Reads the size that onAttach restored from the arguments. A page created with size 12
        // still reports 12 after a restore.
        tv_Size.setText("Total Remote Found For " + context.getResources().getString(R.string.remote_company) + " remote  are : " + this.size);
        btnRemote.setText(id);
        int screenwidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenheight = context.getResources().getDisplayMetrics().heightPixels;
        HelperResizer.getheightandwidth(context);
        HelperResizer.setHeight(1080);
        HelperResizer.setSize(imageView, 256, 256);
        HelperResizer.setMargin(imageView, 0, 50, 0, 0);

        imageView.setImageResource(R.drawable.power_icon);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (RemoteMatchingActivity.powerValue == 0) {
                    imageView.setImageResource(R.drawable.power_icon);
                } else {
                    imageView.setImageResource(R.drawable.power_icon);
                }

                // OnClickPower may throw JSONException, which is only logged here, so a failed tap
                // leaves the page unchanged.
                try {
                    powerListener.OnClickPower(position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return v;
    }

    /**
     * Implemented by the host activity, which learns from position which page's power button was
     * tapped.
     */
    public interface PowerListener {
        void OnClickPower(int position) throws JSONException;
    }

}
