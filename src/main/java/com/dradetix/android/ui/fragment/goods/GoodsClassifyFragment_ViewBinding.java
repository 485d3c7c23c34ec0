/*
 * Connects GoodsClassifyFragment's fields and click handler to the inflated layout, and undoes
 * that in unbind. The constructor looks up the required views into the fragment's fields and
 * routes clicks on the search area to onClick. unbind clears those fields and detaches the
 * listener, and it may be called once per binding.
 */
package com.dradetix.android.ui.fragment.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.antvillage.android.R;

public class GoodsClassifyFragment_ViewBinding implements Unbinder {
    private GoodsClassifyFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View searchView;

    @UiThread
    public GoodsClassifyFragment_ViewBinding(final GoodsClassifyFragment target, View source) {
        this.target = target;

        View view;
        target.mRvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'mRvParent'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
        searchView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding them to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the other fields, so a second unbind call fails the check
        // above.
        this.target = null;

        target.mRvParent = null;
        target.tvTitle = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
