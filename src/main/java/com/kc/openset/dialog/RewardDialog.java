/*
 * Shows a prompt stating how many audio items a fully watched video unlocks and wires its two
 * buttons. Cancel only closes the dialog, while confirm reports to the callback and then closes.
 */
package com.kc.openset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kc.openset.R;
import com.kc.openset.listener.RewardCallback;
import com.kc.openset.text.TextBuilder;

public class RewardDialog extends Dialog {
    public int rewardCount;
    public TextView descText;
    public TextView cancelButton;
    public TextView confirmButton;
    public RewardCallback listener;


    public RewardDialog(@NonNull Context context, int rewardCount, RewardCallback callback) {
        super(context, R.style.OSETDialogStyle);
        this.rewardCount = rewardCount;
        this.listener = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oset_dialog_xmly_reward);
        descText = findViewById(R.id.tv_desc);
        cancelButton = findViewById(R.id.tv_cencle);
        confirmButton = findViewById(R.id.tv_sure);
        // The count sits between the fixed prompt and the unit suffix, so a rewardCount of 5 gives
        // text ending in "可解锁5条声音".
        String desc = TextBuilder.newBuilder("收听精彩音频之前，先看段小视频放松一下吧，完整观看可解锁")
                .append(rewardCount).append("条声音").toString();
        descText.setText(desc);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires before dismiss, so it runs while the dialog is still showing.
                // The listener given to the constructor must be non-null because it is called
                // without a check.
                listener.onConfirm();
                dismiss();
            }
        });
    }
}
