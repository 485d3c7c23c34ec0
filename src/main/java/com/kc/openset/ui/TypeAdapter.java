/*
 * Lists category names as a row of labels, drawing the entry at selectedIndex in the selected
 * colour and fake bold and the rest plain. Clicks go through TypeClickListener to the shared
 * ItemClickListener. Changing selectedIndex does not redraw by itself; a message to handler, which
 * refreshes the whole list, does that.
 */
package com.kc.openset.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;
import com.kc.openset.news.ItemClickListener;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> types;
    public ItemClickListener listener;
    /**
     * Defaults to 0, so the first entry is shown selected until this is changed.
     */
    public int selectedIndex;

    public TypeAdapter(Context context, List<String> types, ItemClickListener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return types == null ? 0 : types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder viewHolder = (TypeViewHolder) holder;
        viewHolder.nameText.setText(types.get(position));
        viewHolder.itemView.setOnClickListener(new TypeClickListener(this, position));
        if (position == selectedIndex) {
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.oset_text_type_select));
            // Both branches set colour and boldness, because a recycled label may still carry the
            // other state.
            viewHolder.nameText.getPaint().setFakeBoldText(true);
        } else {
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.oset_text_type_unselect));
            viewHolder.nameText.getPaint().setFakeBoldText(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters on the layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.oset_item_information_type, null);
        return new TypeViewHolder(view);
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Any message, whatever its what value, triggers notifyDataSetChanged on the thread whose
     * Looper this Handler was created with.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };
}
