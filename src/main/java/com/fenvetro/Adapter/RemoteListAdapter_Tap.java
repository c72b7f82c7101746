/*
 * Shows a row of length tabs labelled "Remote 1", "Remote 2" and so on, and highlights the tab
 * whose index equals the shared ConstValue.counter. Taps go to the host through
 * RemoteListDotAdapter's listener. The highlight is set only at bind time, so the host must update
 * ConstValue.counter and rebind the rows before the highlight moves.
 */
package com.fenvetro.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.Helper.ConstValue;
import com.fenvetro.R;

import org.json.JSONException;

public class RemoteListAdapter_Tap extends RecyclerView.Adapter<RemoteListAdapter_Tap.UserHolder> {
    Context context;
    int length;
    /**
     * Typed with RemoteListDotAdapter's listener interface rather than RemoteMatchListner_Tap, so
     * one listener object can be passed to both adapters.
     */
    RemoteListDotAdapter.RemoteMatchListner listner;
    public interface RemoteMatchListner_Tap{
        void onClickRemoteItem(int position) throws JSONException;
    }

    public RemoteListAdapter_Tap(Context context, int length, RemoteListDotAdapter.RemoteMatchListner listner) {
        this.context=context;
        this.length=length;
        this.listner=listner;
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.lay_item,parent,false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        // Keeps holders out of the recycling pool, so each row keeps its own views.
        holder.setIsRecyclable(false);
        // Labels count from 1: position 0 shows "Remote 1".
        holder.tvItem.setText("Remote "+(position+1));

        if (ConstValue.counter==position)
        {
            holder.tvItem.setTextColor(context.getResources().getColor(R.color.dark_blue));
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        else
        {
            // An INVISIBLE line still takes up space, so the tabs do not shift when the selection
            // changes.
            holder.tvItem.setTextColor(Color.parseColor("#ffffff"));
            holder.viewLine.setVisibility(View.INVISIBLE);
        }
        holder.lay_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A JSONException thrown by the host's handler is only printed.
                    listner.onClickRemoteItem(position);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return length;
    }

    public class UserHolder extends RecyclerView.ViewHolder {
        LinearLayout lay_item;
        TextView tvItem;
        ImageView viewLine;

        public UserHolder(@NonNull View itemView) {
            super(itemView);

            lay_item=itemView.findViewById(R.id.lay_item);
            tvItem=itemView.findViewById(R.id.tvItem);
            viewLine=itemView.findViewById(R.id.viewLine);

            int w=(context.getResources().getDisplayMetrics().widthPixels);
            // Scaled against 1080 px: on a 720 px screen the tab is 200 by 86 px, and the line is
            // 133 by 3 px with a 6 px top margin, after integer division.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(w*300/1080,
                    w*130/1080);
            layoutParams.gravity=Gravity.CENTER;
            lay_item.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams lineParams=new LinearLayout.LayoutParams(w*200/1080,w*5/1080);
            lineParams.topMargin=w*10/1080;
            viewLine.setLayoutParams(lineParams);

        }
    }
}
