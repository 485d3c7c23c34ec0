/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.JLibrary), which no registry serves: the
 * device id service can't be had here. Loading the library does nothing.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
