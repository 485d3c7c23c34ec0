/*
 * Shows a bottom-aligned dialog with one text input and a send control, using BaseDialog to
 * inflate the layout and to show and dismiss it. The constructor asks the window to show the
 * keyboard and to resize for it. showDialog then focuses the input. The send control trims the
 * text, clears the input, closes the dialog and passes the text to the listener.
 */
package com.dradetix.baseproject.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.base.BaseDialog;

/**
 * 底部输入框：输入文字后点“发送”交给监听
 */
public class EditTextDialog extends BaseDialog {

    public interface OnInputOkListener {
        void onInputOk(String content);
    }

    private final EditText editText;
    private OnInputOkListener onInputOkListener;

    /**
     * @param cancelOutside true to close the dialog when the user taps outside it
     */
    public EditTextDialog(Activity activity, boolean cancelOutside) {
        super(activity, R.layout.base_dialog_edit_text, cancelOutside);
        setGravity(Gravity.BOTTOM);
        // The dialog's window can be null, so the keyboard mode is set only when a window exists.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        editText = (EditText) getView(R.id.et_dialog_input);
        getView(R.id.tv_dialog_send).setOnClickListener(v -> send());
    }

    /**
     * Empty input is not sent; sent input is cleared and the dialog closes.
     */
    private void send() {
        // Trimmed, so input of only spaces counts as empty and is not sent; e.g. "  hi " is sent
        // as "hi".
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        editText.setText("");
        // The input is cleared and the dialog closed before the listener runs, so the next opening
        // starts with an empty field.
        dismissDialog();
        if (onInputOkListener != null) {
            onInputOkListener.onInputOk(content);
        }
    }

    public void setOnInputOkListener(OnInputOkListener listener) {
        onInputOkListener = listener;
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // Focus is requested after super shows the dialog, so the input has focus every time the
        // dialog opens.
        editText.requestFocus();
    }
}
