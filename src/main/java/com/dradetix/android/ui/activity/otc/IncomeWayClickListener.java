/*
 * Handles taps and long presses on the income-way list. In choose mode a tap returns the tapped
 * item to the caller as the "data" extra with RESULT_OK and closes the list; outside choose mode a
 * tap does nothing. A long press asks for confirmation and then passes the item to the activity's
 * deleteWay.
 */
package com.dradetix.android.ui.activity.otc;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;


import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;

class IncomeWayClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final IncomeWayListContent content;

    IncomeWayClickListener(IncomeWayListContent content) {
        this.content = content;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if(content.activity.isChooseMode()) {
            Intent data = new Intent();
            // The item is looked up by adapter position in the same list the adapter shows, and
            // cast to Parcelable for the intent extra.
            data.putExtra("data", (Parcelable) content.getDataList().get(position));
            content.activity.setResult(Activity.RESULT_OK, data);
            content.activity.finish();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        new AlertDialog.Builder(content.activity, R.style.FixedAlertDialog)
                .setTitle("提示")
                .setMessage("确认删除吗？")
                .setPositiveButton("删除", (dialog, which) -> content.activity.deleteWay(content.getDataList().get(position)))
                .setNegativeButton("取消", (dialog, which) -> {})
                .create()
                .show();
        // Consumes the long press, so the click (choosing the item) does not follow it.
        return true;
    }
}
