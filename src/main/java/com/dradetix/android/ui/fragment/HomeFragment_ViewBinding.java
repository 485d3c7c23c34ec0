/*
 * Connects HomeFragment to its inflated layout. The constructor looks up the four annotated views
 * and stores them on the fragment, then attaches debounced click listeners to the search and cart
 * views that call HomeFragment.onClick. unbind reverses this and may be called only once.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.widget.VerticalTextSwitcher;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {

    private HomeFragment target;

    /**
     * Kept so unbind can detach the click listeners after the fragment fields are cleared.
     */
    private View viewFlSearch;
    private View viewIvCart;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type. The quoted text names the
        // field in the error raised when it does not.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicatorBanner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'indicatorBanner'", IndicatorContainerView.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'textSwitcher'", VerticalTextSwitcher.class);

        viewFlSearch = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
        viewFlSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        viewIvCart = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClick'");
        viewIvCart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before nulling the field lets this call still clear the
        // fragment's views. A second call finds null and throws.
        HomeFragment target = this.target;
        if (target != null) {
            this.target = null;

            target.banner = null;
            target.indicatorBanner = null;
            target.rvMenu = null;
            target.textSwitcher = null;

        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }

        viewFlSearch.setOnClickListener(null);
        viewFlSearch = null;
        viewIvCart.setOnClickListener(null);
        viewIvCart = null;

    }
}
