/*
 * Resolves data-binding layouts to their generated binding classes. layoutIds turns an R.layout id
 * into a local constant from 1 to 5, and getDataBinder switches on that constant. It then checks
 * that the view's root tag is the expected "layout/<name>_0" string before building the matching
 * Impl. getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString maps BR
 * ids to property names. Layouts not listed here give null or 0, which leaves them to the mappers
 * returned by collectDependencies.
 */
package com.dradetix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antvillage.android.R;
import com.dradetix.android.databinding.ExchangeBindingImpl;
import com.dradetix.android.databinding.IdentityBindingImpl;
import com.dradetix.android.databinding.InputFormBindingImpl;
import com.dradetix.android.databinding.PayMethodsBindingImpl;
import com.dradetix.android.databinding.PointExchangeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean the layout is not one of these five.
     */
    final static int LAYOUT_ACTIVITYCERTIFICATE = 1;

    final static int LAYOUT_ACTIVITYOTCEXCHANGEPOINT = 2;

    final static int LAYOUT_ACTIVITYOTCEXCHANGESK = 3;

    final static int LAYOUT_ACTIVITYOTCFUELTRANSFER = 4;

    final static int LAYOUT_ACTIVITYOTCWALLET = 5;

    /**
     * Filled once in the static block and only read afterwards; adding a layout means a new
     * constant, a put here, a case in getDataBinder and a key in InnerLayoutIdLookup.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.activity_certificate, LAYOUT_ACTIVITYCERTIFICATE);
        layoutIds.put(R.layout.activity_otc_exchange_point, LAYOUT_ACTIVITYOTCEXCHANGEPOINT);
        layoutIds.put(R.layout.activity_otc_exchange_sk, LAYOUT_ACTIVITYOTCEXCHANGESK);
        layoutIds.put(R.layout.activity_otc_fuel_transfer, LAYOUT_ACTIVITYOTCFUELTRANSFER);
        layoutIds.put(R.layout.activity_otc_wallet, LAYOUT_ACTIVITYOTCWALLET);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: an id missing from layoutIds gives 0, skips the whole block and ends at the
        // null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag is treated as an error rather than as an
                // unknown layout.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCERTIFICATE: {
                    // The binding class names do not follow the layout names, so the pairing in
                    // each case is the only link between a layout and its Impl.
                    if ("layout/activity_certificate_0".equals(tag)) {
                        return new IdentityBindingImpl(component, view);
                    }
                    // A known layout with any other tag value throws, and the received tag is put
                    // into the message.
                    throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYOTCEXCHANGEPOINT: {
                    if ("layout/activity_otc_exchange_point_0".equals(tag)) {
                        return new ExchangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otc_exchange_point is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYOTCEXCHANGESK: {
                    if ("layout/activity_otc_exchange_sk_0".equals(tag)) {
                        return new PointExchangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otc_exchange_sk is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYOTCFUELTRANSFER: {
                    if ("layout/activity_otc_fuel_transfer_0".equals(tag)) {
                        return new InputFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otc_fuel_transfer is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYOTCWALLET: {
                    if ("layout/activity_otc_wallet_0".equals(tag)) {
                        return new PayMethodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otc_wallet is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts this mapper does not list.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup is made.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; no binding is built from an array, so every
            // path that does not throw returns null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gives 0, the same result as a tag that is not in the table.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Guards the unboxing, because HashMap.get returns null for an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not in InnerBrLookup.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // One new instance of each dependency mapper is created on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dradetix.baseproject.BaseDataBinderMapper());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Key 0 is "_all"; keys 1 to 3 are the bindable property names used by this module's
         * layouts.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "amount");
            sKeys.put(2, "fund");
            sKeys.put(3, "item");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The keys are exactly the tag strings that getDataBinder compares against, so the two
         * tables must stay in step.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_certificate_0", R.layout.activity_certificate);
            sKeys.put("layout/activity_otc_exchange_point_0", R.layout.activity_otc_exchange_point);
            sKeys.put("layout/activity_otc_exchange_sk_0", R.layout.activity_otc_exchange_sk);
            sKeys.put("layout/activity_otc_fuel_transfer_0", R.layout.activity_otc_fuel_transfer);
            sKeys.put("layout/activity_otc_wallet_0", R.layout.activity_otc_wallet);
        }
    }
}
