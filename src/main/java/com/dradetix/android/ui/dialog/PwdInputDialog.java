/*
 * Shows a bottom-aligned PIN entry dialog with six dot indicators, a 3-column grid of keys 1 to 9,
 * and separate keys for 0, delete and close. Every key press goes to the PwdInputView, which
 * reports back through this dialog's ResultCallback methods. onSuccess redraws the dots for the
 * current input, and onFailure hands the input to the caller's callback and closes the dialog.
 */
package com.dradetix.android.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.ui.widget.view.PwdInputView;
import com.dradetix.android.util.ResultCallback;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;

public class PwdInputDialog extends BaseDialog implements View.OnClickListener, ResultCallback {

    PwdInputView pwdInput;
    LinearLayout dotContainer;
    /**
     * The caller's callback. It may be null, in which case onFailure only closes the dialog.
     */
    ResultCallback listener;

    public PwdInputDialog(ResultCallback callback) {
        // The dialog is attached to whatever activity AppManager reports as current at
        // construction time.
        super(AppManager.getInstance().currentActivity(), R.layout.dialog_input_pwd, false);
        setGravity(Gravity.BOTTOM);

        listener = callback;

        pwdInput = (PwdInputView) getView(R.id.v_pwd_input);
        // Registering this dialog as the input view's listener is what routes its results to
        // onSuccess and onFailure below.
        pwdInput.setOnInputCompleteListener(this);

        dotContainer = (LinearLayout) getView(R.id.ll_dot);
        int padding = ActivityNavigator.dp2px(mContext, 20);
        int margin = ActivityNavigator.dp2px(mContext, 9);
        // Six equal-weight dots, each with a 9dp left gap except the first. They start invisible
        // and are revealed one per entered digit.
        for (int i = 0; i < 6; i++) {
            ImageView iv = new ImageView(mContext);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (i != 0) {
                lp.leftMargin = margin;
            }
            iv.setPadding(padding, padding, padding, padding);
            iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_pwd_dot));
            iv.setVisibility(View.INVISIBLE);
            dotContainer.addView(iv, lp);
        }

        getTextView(R.id.tv0).setText("0");

        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.addItemDecoration(new GridInsetDecoration(3, ActivityNavigator.dp2px(mContext, 8), true));
        // The grid holds only 1 to 9 in order, so a tap at position p enters digit p+1. The digit
        // 0 lives on the separate tv0 key.
        MultiItemTypeAdapter<Integer> adapter = new CommonAdapter<Integer>(mContext, R.layout.item_keyboard, Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9)) {
            @Override
            protected void convert(ViewHolder holder, Integer item, int position) {
                TextView tv = (TextView) holder.getConvertView();
                tv.setText(String.valueOf(item));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                pwdInput.makeInput((position + 1) + "");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);

        getView(R.id.iv_close).setOnClickListener(this);
        getView(R.id.iv_del).setOnClickListener(this);
        getView(R.id.tv0).setOnClickListener(this);
    }

    @Override
    public void onSuccess(String pwd) {
        int length = pwd.length();
        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            View child = dotContainer.getChildAt(i);
            child.setVisibility(i < length ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onFailure(String pwd) {
        // Passes the completed PIN on if a callback was given, then closes the dialog in either case.
        if (null != listener) {
            listener.onFailure(pwd);
        }

        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // Close dismisses without calling the caller's callback. Delete and 0 act on the same
        // input view as the grid keys.
        switch (v.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.iv_del:
                pwdInput.delInput();
                break;
            case R.id.tv0:
                pwdInput.makeInput("0");
                break;
            default:
                break;
        }
    }
}
