/*
 * Numeric code input that masks its characters: it keeps all of InputView's behavior and only adds
 * the number-password variation to each box's input type.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 密码输入框
 */
public class PwdInputView extends InputView {

    public PwdInputView(@NonNull Context context) {
        this(context, null);
    }

    public PwdInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setInputType(EditText oneText) {
        // Runs from InputView's constructor through createItemView and uses no fields of this
        // class, so being called before this constructor's body does not matter.
        oneText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

}
