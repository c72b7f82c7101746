/*
 * Shows length indicator dots, drawing slider1 for the index equal to ConstValue.counter and
 * slider2 for every other index. Taps pass the row position to the host's RemoteMatchListner. Like
 * the tab strip, it shows a new selection only after ConstValue.counter changes and the rows are
 * bound again.
 */
package com.fenvetro.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.Helper.ConstValue;
import com.fenvetro.Helper.HelperResizer;
import com.fenvetro.R;

import org.json.JSONException;

public class RemoteListDotAdapter extends RecyclerView.Adapter<RemoteListDotAdapter.UserHolder> {
    Context context;
    int length;
    RemoteMatchListner listner;
    /**
     * Also the listener type that RemoteListAdapter_Tap's constructor takes; a JSONException from
     * the handler is caught and printed by both adapters.
     */
    public interface RemoteMatchListner{
        void onClickRemoteItem(int position) throws JSONException;
    }

    public RemoteListDotAdapter(Context context, int length, RemoteMatchListner listner) {
        this.context=context;
        this.length=length;
        this.listner=listner;
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.lay_item2,parent,false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        // Keeps holders out of the recycling pool, so each dot keeps its own views.
        holder.setIsRecyclable(false);
        // The label is still set, but the holder makes tvItem INVISIBLE, so only the dot shows.
        holder.tvItem.setText("Remote "+(position+1));

        if (ConstValue.counter==position)
        {
            holder.viewLine.setImageResource(R.drawable.slider1);
        }
        else
        {
            holder.viewLine.setImageResource(R.drawable.slider2);
        }
        holder.lay_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes the position captured at bind time, the same index that decided which
                    // dot image to draw.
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

            HelperResizer.getheightandwidth(context);
            // Dot size goes through HelperResizer with 41 by 40 as its reference values.
            HelperResizer.setSize(viewLine,41,40);
            viewLine.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the text's layout space, so every row keeps the same size.
            tvItem.setVisibility(View.INVISIBLE);

        }
    }
}
