/*
 * An EditText set up in code: multi-line text with a 100-character cap, read back as a plain
 * string.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line input for the profile intro (个人简介), limited to 100 characters.
 */
public class UserInfoInroduceInputView extends AppCompatEditText {

    private static final int MAX_LENGTH = 100;

    public UserInfoInroduceInputView(Context context) {
        this(context, null);
    }

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // setFilters replaces any filter set from XML, including android:maxLength, so this cap
        // wins. LengthFilter cuts pasted text to fit instead of refusing it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }

    /**
     * @return the typed intro, "" when empty
     */
    public String getInputContent() {
        return getText() == null ? "" : getText().toString();
    }
}
