/*
 * Helpers that read and tap screens the way the tests need. They offer a tap that first lets the
 * main looper settle, a flat "|text|text|" dump of visible text views, and a search for the first
 * view of a class. Tests match whole texts with contains("|x|"), since every text is framed by
 * bars.
 */
package com.dradetix.android.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetix.baseproject.widget.TitleBar;

/** Reads what a screen shows, as a user sees it. */
final class Screens {

    private Screens() {
    }

    /** A user's tap on the view with the given id, after the screen has settled. */
    static void click(Activity activity, int id) {
        // Running pending main-looper work first lets async results and layout land before the
        // tap, so the view's listener sees the current state.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** A tap on the title bar's right button ("明细", "+"…). */
    static void clickTitleRight(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        find(activity, TitleBar.class).getRightTextView().performClick();
    }

    /** The texts of every shown TextView under the activity's window, each between "|". */
    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Starts with "|" and appends "|" after each text, so a tree showing "a" and "b" gives "|a|b|"
     * and a tree with no shown text gives "|".
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder("|");
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, so the children of a GONE container
        // are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first view of the given class under the activity's window. */
    static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /**
     * Depth-first pre-order: the view itself is checked before its children and the first match
     * wins; the result is null when nothing matches. Unlike collect, this ignores visibility.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
