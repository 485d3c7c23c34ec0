/*
 * Base screen that turns overridable hooks into window styling, watches touches to hide the
 * keyboard and to close the screen on an edge swipe, keeps one reusable loading dialog, and
 * releases subscriptions and view bindings in onDestroy. initWindow reads the boolean and colour
 * hooks once in onCreate, so answers that change later do not restyle the window. The permission
 * requester is created before initView, so subclasses can already use it there.
 */
package com.dradetix.baseproject.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.baseproject.permission.PermissionRequester;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ListHost;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity 基类：窗口样式、布局与视图绑定、加载框、权限申请、订阅管理
 * <p>
 * onCreate runs, in this order: the window hooks, the permission requester, the layout
 * (getLayoutId), ButterKnife, then initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, ListHost {

    /**
     * Created in onCreate; every permission result is also passed to it in
     * onRequestPermissionsResult.
     */
    protected PermissionRequester rxPermissions;
    /**
     * Created on the first addDisposable, and cleared rather than replaced in onDestroy.
     */
    private CompositeDisposable disposables;
    /**
     * Stays null when getLayoutId returns 0, since nothing is bound then.
     */
    private Unbinder unbinder;
    /**
     * Built on the first showLoading and reused after that; loadingText is made with it, so
     * loadingText is null until then.
     */
    private Dialog loadingDialog;
    private TextView loadingText;
    /**
     * x where a swipe from the left edge started, -1 when none is going on.
     */
    private float swipeStartX = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initRxPermissions();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding needs the content in place, so it comes right after setContentView.
            unbinder = ButterKnife.bind(this);
        }
        initView();
        initData();
    }

    // ------------------------------------------------------------------ layout, view and data hooks

    /**
     * @return the screen's layout; 0 leaves the content empty
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    // ------------------------------------------------------------------ theme and window hooks

    /**
     * Colour of the title bar and, by default, of the status bar.
     */
    public int getThemeColor() {
        return Color.WHITE;
    }

    /**
     * A light theme colour takes black text and icons, a dark one white.
     */
    public boolean isLightTheme() {
        // 0.5 splits light from dark: white has luminance 1.0, while 0xFF333333 is about 0.03 and
        // counts as dark.
        return ColorUtils.calculateLuminance(getThemeColor()) > 0.5;
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * @return true to draw the content under a transparent status bar
     */
    protected boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * @return true to draw the content under a transparent status bar with dark icons
     */
    protected boolean isStatusBarDark() {
        return false;
    }

    protected int getStatusBarColor() {
        return getThemeColor();
    }

    /**
     * @return true to resize the window for the soft keyboard, false to leave it as it is
     */
    protected boolean isKeyboardAdjustEnabled() {
        return true;
    }

    /**
     * @return true to hide the soft keyboard when the user touches outside the focused input
     */
    protected boolean isAutoHideKeyboard() {
        return false;
    }

    /**
     * @return true to close the screen with a swipe from the left edge
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    protected void initWindow() {
        Window window = getWindow();
        window.setSoftInputMode(isKeyboardAdjustEnabled() ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Full screen returns early, so the status bar colour and icon flags below are not
            // applied.
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags;
        // isStatusBarDark alone also makes the bar transparent; the layout flags let the content
        // draw under the bar, and LIGHT_STATUS_BAR turns its icons dark.
        if (isStatusBarTransparent() || isStatusBarDark()) {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (isStatusBarDark()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else {
            window.setStatusBarColor(getStatusBarColor());
            // A light bar colour gets dark icons, and a dark one keeps light icons (flag 0).
            flags = ColorUtils.calculateLuminance(getStatusBarColor()) > 0.5 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
        }
        // This sets the whole flag set and replaces any earlier system UI flags of the decor view.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (isAutoHideKeyboard()) {
                hideKeyboardOutside(ev);
            }
            // The edge zone is 16dp, which is 48 pixels at density 3.
            int edge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            // -1 means the touch began outside the edge zone or swiping back is off, so the
            // matching ACTION_UP is ignored.
            swipeStartX = isSwipeBackEnabled() && ev.getX() < edge ? ev.getX() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0) {
            // A swipe from the left edge over a third of the screen closes it.
            boolean swiped = ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f;
            // On a screen 1080 pixels wide the threshold is 360: a swipe from x 10 lifted at 400
            // covers 390 and closes the screen. The value is reset first so the next gesture
            // starts with no swipe.
            swipeStartX = -1;
            if (swiped) {
                finish();
                // Returning true consumes the ACTION_UP, so no child sees it; the moves before it
                // were still passed on.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyboardOutside(MotionEvent ev) {
        View focus = getCurrentFocus();
        // Only a focused EditText is handled; any other touch is left alone.
        if (!(focus instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        focus.getGlobalVisibleRect(rect);
        // Raw screen coordinates are compared with the field's on-screen rectangle, so a touch
        // inside the field keeps the keyboard open.
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    // ------------------------------------------------------------------ loading dialog

    public void showLoading() {
        showLoading("加载中...", true);
    }

    @Override
    public void showLoading(String info, boolean cancelable) {
        // A finishing screen gets no dialog, because its window is about to close.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // createLoadingDialog also sets loadingText, which the next line needs.
            loadingDialog = createLoadingDialog();
        }
        loadingText.setText(info);
        // A null or empty info hides the text and leaves only the spinner.
        loadingText.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        // Cancelable lets the back key close the dialog; taps outside never do, as set in
        // createLoadingDialog.
        loadingDialog.setCancelable(cancelable);
        // A call made while the dialog is showing only updates the text and the cancelable flag.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A modal box with a spinner and a line of text.
     */
    private Dialog createLoadingDialog() {
        // The padding is 20dp; the corner radius and the gap above the text are half of it, 10dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(this));
        loadingText = new TextView(this);
        loadingText.setTextColor(Color.WHITE);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadingText.setPadding(0, padding / 2, 0, 0);
        box.addView(loadingText);

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // The transparent window background means only the rounded box shows, and the screen
            // behind is not dimmed.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    // ------------------------------------------------------------------ permissions

    public PermissionRequester getRxPermissions() {
        return rxPermissions;
    }

    public void initRxPermissions() {
        rxPermissions = new PermissionRequester(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (rxPermissions != null) {
            // Passes each result on to the requester; the null check covers a subclass whose
            // initRxPermissions does not set it.
            rxPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // ------------------------------------------------------------------ subscriptions

    /**
     * 统一管理订阅，在onDestroy中清除
     */
    @Override
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so its window does not outlive the activity.
        hideLoading();
        if (disposables != null) {
            // clear disposes every subscription, so no callback reaches this screen's views after
            // destroy.
            disposables.clear();
        }
        // EMPTY has nothing bound; unbind clears the fields that ButterKnife set.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        super.onDestroy();
    }
}
