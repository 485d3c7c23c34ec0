/*
 * A static no-op that sets up no events for the fragment.
 */
package com.dradetix.baseproject.contract;

import com.dradetix.baseproject.fragment.BaseFragment;

/**
 * Default of ListHost.initEvents for fragments: no events to set up.
 */
public class ViewHelper {

    public static void initEvents(BaseFragment fragment) {
    }
}
