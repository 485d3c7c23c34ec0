/*
 * Row of single-character EditText boxes for a numeric code, one box per inv_item_count. Boxes are
 * filled left to right: getInputData collects the non-empty boxes, and their count is taken as the
 * index of the next box to fill. Any text change runs notifyItemChange through the shared
 * TextWatcher, which restyles the boxes, moves focus and the enabled state to the active box when
 * the system keyboard is used, and reports the joined text to the ResultCallback. Every box starts
 * disabled; startInput triggers the first refresh. Without the system keyboard the boxes stay
 * disabled and text is set through makeInput and delInput.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.util.ResultCallback;
import com.dradetix.baseproject.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局输入框
 */
public class InputView extends LinearLayout implements View.OnKeyListener {

    /**
     * Defaults to true when the attribute is absent.
     */
    boolean useSystemKeyboard;
    int itemCount;
    Drawable bgDrawable;
    Drawable bgSelectedDrawable;
    int itemSpacing;
    ResultCallback onInputListener;

    public InputView(@NonNull Context context) {
        this(context,null);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,com.dradetix.android.R.styleable.InputView);
        itemCount = typedArray.getInt(com.dradetix.android.R.styleable.InputView_inv_item_count,0);
        bgDrawable = typedArray.getDrawable(com.dradetix.android.R.styleable.InputView_inv_bg);
        bgSelectedDrawable = typedArray.getDrawable(com.dradetix.android.R.styleable.InputView_inv_bg_selected);
        itemSpacing = typedArray.getDimensionPixelSize(com.dradetix.android.R.styleable.InputView_inv_item_spacing,0);
        useSystemKeyboard = typedArray.getBoolean(com.dradetix.android.R.styleable.InputView_inv_use_system_keyboard,true);
        typedArray.recycle();

        setOrientation(HORIZONTAL);
        int i = 0;
        // Each box takes an equal weight share of the width; only boxes after the first get the
        // left spacing.
        while (i < itemCount) {
            View view = createItemView();
            LinearLayout.LayoutParams params = new LayoutParams(0,LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            if(i != 0) {
                params.leftMargin = itemSpacing;
            }
            // Disabled until notifyItemChange enables the active box.
            view.setEnabled(false);
            addView(view,params);
            i ++;
        }
    }

    /**
     * Empty boxes are skipped, so the list holds only filled characters, in box order.
     */
    private List<String> getInputData() {
        List<String> data = new ArrayList<>();
        for(int i=0; i < getChildCount(); i++) {
            String input = ((EditText)getChildAt(i)).getText().toString();
            if(!TextUtils.isEmpty(input)) {
                data.add(input);
            }
        }
        return data;
    }

    private int getInputLength() {
        return getInputData().size();
    }

    /**
     * One watcher shared by every box, so an edit in any box triggers a full refresh.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            notifyItemChange();
        }
    };

    private void notifyItemChange() {
        // 获取当前输入的长度
        final int inputLength = getInputLength();
        // 设置输入框的状态
        // 目标输入下标 inputLength
        // 已输入下标(小于)
        if(inputLength < itemCount) {
            // 处于可输入状态
            if(useSystemKeyboard) {
                // With itemCount 6 and two boxes filled, inputLength is 2, so box 2 is enabled,
                // focused and highlighted.
                getChildAt(inputLength).setEnabled(true);
                getChildAt(inputLength).requestFocus();
            }
            getChildAt(inputLength).setBackground(bgSelectedDrawable);
        }
        for(int i=0; i < itemCount; i++) {
            // Boxes up to and including the active one use the selected background: inputLength 2
            // highlights boxes 0 to 2 and leaves 3 to 5 plain.
            getChildAt(i).setBackground(i <= inputLength ? bgSelectedDrawable : bgDrawable);
            if(useSystemKeyboard) {
                // Exactly one box stays enabled: the active one, or the last box once all are
                // filled, so the delete key still reaches a box.
                getChildAt(i).setEnabled(inputLength == i ||
                        ((inputLength == itemCount) && i == itemCount - 1));
            }
        }
        if(onInputListener != null) {
            StringBuilder content = new StringBuilder();
            for(String s : getInputData()) {
                content.append(s);
            }
            // onSuccess gets the joined text on every change, deletions and an empty result
            // included.
            onInputListener.onSuccess(content.toString());
            if(inputLength == itemCount) {
                // When every box is filled, onFailure is also called with the same full text,
                // right after onSuccess.
                onInputListener.onFailure(content.toString());
            }
        }
    }

    protected View createItemView() {
        EditText item = new EditText(getContext());
        item.setGravity(Gravity.CENTER);
        if(bgDrawable != null) item.setBackground(bgDrawable);
        setInputType(item);
        // Limits each box to one character.
        item.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        // This view handles keys for every box, so deletion works from whichever box has focus.
        item.setOnKeyListener(this);
        item.setGravity(Gravity.CENTER);
        item.addTextChangedListener(textWatcher);
        return item;
    }

    /**
     * 删除一个输入
     */
    public void delInput() {
        ((EditText)getChildAt(Math.max(0, getInputLength() - 1))).setText("");
    }

    /**
     * 输入一个数字
     */
    public void makeInput(String number) {
        ((EditText)getChildAt(Math.min(getInputLength(), itemCount - 1))).setText(number);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Delete clears the last filled box on key-up; returning true for both down and up
        // consumes the event, so the EditText's own delete does not run as well.
        if(keyCode == KeyEvent.KEYCODE_DEL) {
            if(event.getAction() == KeyEvent.ACTION_UP) {
                // 抬起事件
                int length = getInputLength();
                // With nothing filled there is nothing to clear, but the event is still consumed.
                if(length <= 0) return true;
                ((EditText)getChildAt(Math.max(0, length - 1))).setText("");
            }
            return true;
        }
        return false;
    }

    /**
     * Called from createItemView during construction, so an override runs before its subclass
     * constructor body.
     */
    protected void setInputType(EditText oneText) {
        oneText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 设置完成输入的回调事件
     */
    public void setOnInputCompleteListener(ResultCallback onInputListener) {
        this.onInputListener = onInputListener;
    }

    public void startInput() {
        // With no boxes there is nothing to refresh or focus.
        if(itemCount <= 0) return;
        // Posted so the first refresh runs after the view is attached and laid out.
        InputView.this.post(this::notifyItemChange);
        if(useSystemKeyboard) {
            View firstInputView = getChildAt(0);
            // The keyboard is opened for box 0 on that view's next message-loop pass.
            firstInputView.post(() -> ToastUtils.showKeyboard(firstInputView));
        }
    }

}
