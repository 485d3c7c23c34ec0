/*
 * Wraps each screen's content in a shared title-bar frame. setContentView inflates the frame
 * layout, places the requested layout inside its content container, then sets up the title bar and
 * divider through overridable hooks. The hooks cover title text, icons, right text, colors and
 * click handlers, with defaults taken from the theme or from TitleBarHelper. initTitleBar reads
 * the hooks once, during setContentView, so later changes in their values are not applied to the
 * bar.
 */
package com.dradetix.baseproject.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.contract.TitleBarConfig;
import com.dradetix.baseproject.contract.TitleBarHelper;
import com.dradetix.baseproject.widget.TitleBar;

/**
 * titlebar & 内容布局
 */
public abstract class TitleActivity extends BaseActivity implements TitleBarConfig {
    protected TitleBar titleBar;
    protected View divider;
    /**
     * Set in setContentView and null before it runs.
     */
    private FrameLayout contentContainer;

    protected FrameLayout getContentContainer() {
        return contentContainer;
    }

    public int getBackgroundColor() {
        return getThemeColor();
    }

    /**
     * The returned layout must contain fl_contenview, because the container is used without a null
     * check; titlebar and v_line are optional.
     */
    protected int getTitleBarLayout() {
        return R.layout.activity_title_bar;
    }

    public int getTitleTextColor() {
        return isLightTheme() ? Color.BLACK : Color.WHITE;
    }

    protected void initTitleBar() {
        titleBar.setBackgroundColor(getBackgroundColor());
        titleBar.setTitleTextColor(getTitleTextColor());
        // A zero icon id hides the back button entirely, so a subclass can return 0 from
        // getBackIcon to remove it.
        if (getBackIcon() != 0) {
            titleBar.setLeftVisible(true);
            titleBar.setLeftDrawable(getBackIcon());
            titleBar.setLeftClick(v -> onBackClick());
        } else {
            titleBar.setLeftVisible(false);
        }
        // The size of 17 is applied only together with a non-empty title.
        if (!TextUtils.isEmpty(getTitleText())) {
            titleBar.setTitleText(getTitleText());
            titleBar.setTitleTextSize(17);
        }
        // The right slot is filled when either an icon or text is given; with neither, it is left
        // untouched.
        if (getRightIcon() != 0 || !TextUtils.isEmpty(getRightText())) {
            titleBar.setRightTextColor(isLightTheme() ? Color.BLACK : Color.WHITE);
            titleBar.setRightImageAndClick(getRightIcon(), getRightText(), v -> onRightClick());
        }
        if (getRightSecondIcon() != 0) {
            titleBar.setRightSecImageAndClick(getRightSecondIcon(), null, v -> onRightSecondClick());
        }
    }

    /**
     * Only an exact Color.WHITE background counts as light, and this decides whether the divider
     * under the bar is shown.
     */
    public boolean isLightBackground() {
        return getBackgroundColor() == Color.WHITE;
    }

    public boolean shouldShowTitleBar() {
        return true;
    }

    public void onBackClick() {
        finish();
    }

    public int getBackIcon() {
        return isLightTheme() ?
                R.mipmap.topbar_back_black :
                R.mipmap.topbar_back_white;
    }

    public void onRightClick() {

    }

    @Override
    public int getRightIcon() {
        return TitleBarHelper.getRightIcon(this);
    }

    public void onRightSecondClick() {

    }

    public String getRightText() {
        return "";
    }

    @Override
    public String getTitleText() {
        return TitleBarHelper.getTitleText(this);
    }

    @Override
    public int getRightSecondIcon() {
        return TitleBarHelper.getRightSecondIcon(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(getTitleBarLayout());
        // Inflated without a parent so it can be added to the container; the explicit MATCH_PARENT
        // params stand in for the ones a parent would supply.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentContainer = findViewById(R.id.fl_contenview);
        contentContainer.addView(view);
        titleBar = findViewById(R.id.titlebar);
        divider = findViewById(R.id.v_line);
        if (titleBar != null) {
            if (shouldShowTitleBar()) {
                titleBar.setVisibility(View.VISIBLE);
                initTitleBar();
            } else {
                titleBar.setVisibility(View.GONE);
            }
        }
        if (divider != null) {
            divider.setVisibility(isLightBackground() ? View.VISIBLE : View.GONE);
        }
    }
}
