/*
 * Static helpers the info tests use to read what the screens show and to drive taps and pull-up
 * gestures. Reads go straight to the views by id or child index, while row and pullUp first lay
 * out the list or idle the main looper, so a RecyclerView has bound view holders before they are
 * looked up.
 */
package com.dradetix.android.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;



import java.util.ArrayList;
import java.util.List;

/** Reading and tapping the screens of the info area as a user sees them. */
final class Screens {

    /**
     * The private constructor leaves the class as a holder of static helpers only.
     */
    private Screens() {
    }

    /** The text shown in the title bar. */
    static String title(Activity activity) {
        // Relies on the title bar's layout: its second child must be the title TextView, or the
        // cast fails or another view's text is returned.
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.titlebar)).getChildAt(1)).getText().toString();
    }

    /** The button at the right of the title bar ("确定", "明细"). */
    static View rightButton(Activity activity) {
        // The third child of the title bar is a group whose second child is taken as the button.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.titlebar)).getChildAt(2)).getChildAt(1);
    }

    static String text(Activity activity, int id) {
        // The search starts at the decor view, so views outside the content view, such as a title
        // bar, are found as well.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at an adapter position, laid out so that it can be tapped. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView binds holders only for positions it can show, so an exact 1080 by 20000
        // layout binds every row that fits in that height; idling runs posted work first, and a
        // row beyond that height has no holder and fails with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end and pulls it up, as a user asks for the next page. */
    static void pullUp(RecyclerView list) {
        // The list is scrolled to its last row first, so the refresh layout sees it at its end.
        list.scrollToPosition(rows(list) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = list.getRootView().findViewById(R.id.refresh_layout);
        long time = SystemClock.uptimeMillis();
        // One gesture at x 100: down at y 300, move to 250, move to 0, up at 0, a 300 pixel upward
        // drag with every event stamped at the same time.
        for (float[] step : new float[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            MotionEvent event = MotionEvent.obtain(time, time, (int) step[0], 100, step[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Every text shown under a view, depth first (the tab titles of an indicator, say). */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
