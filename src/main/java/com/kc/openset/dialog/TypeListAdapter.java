/*
 * Renders a list of type names in which the row at selectedIndex gets the selected colour, bold
 * text and a visible marker, and every other row gets the unselected style. selectItem changes the
 * selection and defers the redraw through a Handler. Row taps reach itemListener through
 * TypeItemClickListener with the row's position.
 */
package com.kc.openset.dialog;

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
import com.kc.openset.model.ListItemData;
import com.kc.openset.news.ItemClickListener;

import java.util.List;

public class TypeListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ListItemData> items;
    public ItemClickListener  itemListener;
    /**
     * Defaults to 0, so the first row appears selected until selectItem is called.
     */
    public int                selectedIndex;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter. Any message it handles triggers a full redraw.
     */
    public Handler            handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };

    public TypeListAdapter(Context context, List<ListItemData> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.itemListener = listener;
    }

    /**
     * The index is stored at once, but rows redraw only when the queued message is handled on the
     * adapter's thread.
     */
    public void selectItem(int index) {
        selectedIndex = index;
        handler.sendEmptyMessage(1);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public View     selectView;
        public TextView nameView;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            selectView = itemView.findViewById(R.id.v_select);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        typeViewHolder.nameView.setText(items.get(position).getType());
        // Each bind attaches a fresh listener that captures this row's position, so a recycled
        // view reports the position it now shows.
        typeViewHolder.itemView.setOnClickListener(new TypeItemClickListener(this, position));
        if (position == selectedIndex) {
            typeViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.oset_txt_black));
            typeViewHolder.nameView.getPaint().setFakeBoldText(true);
            typeViewHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            typeViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.oset_text_xmly_unselect));
            typeViewHolder.nameView.getPaint().setFakeBoldText(false);
            typeViewHolder.selectView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oset_item_xmly_type, null);
        return new TypeViewHolder(view);
    }

}
