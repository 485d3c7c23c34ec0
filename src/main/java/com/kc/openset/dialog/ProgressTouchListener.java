/*
 * Turns horizontal finger travel into a label position and a percent of the duration, both kept on
 * the activity so the skip buttons see the same state. DOWN records where the finger started, MOVE
 * moves the label and bar, and UP seeks the player.
 */
package com.kc.openset.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.kc.openset.ximalaya.OSETXMLADetailsActivity;

// Drags the time label along the progress bar and seeks when released
public class ProgressTouchListener implements View.OnTouchListener {
  public final OSETXMLADetailsActivity activity;

  public ProgressTouchListener(OSETXMLADetailsActivity activity) {
      this.activity = activity;
  }

  public boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
          case MotionEvent.ACTION_UP:
              // Saving the label's x here makes the next drag measure from where this one ended.
              activity.thumbX = activity.timeView.getX();
              // Example: percent 50 with duration 200000 seeks to 100000.
              activity.player.seekTo((int) (activity.progressPercent / 100.0f * (float) activity.duration));
              // Reset so a stale start point is not reused before the next DOWN.
              activity.touchStartX = -1000.0f;
              // UP returns false while every other event returns true; consuming DOWN is what
              // makes the view deliver the later MOVE and UP events.
              return false;
          case MotionEvent.ACTION_DOWN:
              activity.touchStartX = event.getRawX();
              break;
          case MotionEvent.ACTION_MOVE:
              // The new x is thumbX plus the finger's travel since DOWN, clamped to the bar's
              // pixel range.
              if (activity.thumbX + event.getRawX() - activity.touchStartX < activity.progressStartX) {
                  activity.timeView.setX(activity.progressStartX);
                  activity.progressPercent = 0;
              } else if (activity.thumbX + event.getRawX() - activity.touchStartX
                      > activity.progressStartX + activity.progressWidth) {
                  activity.timeView.setX(activity.progressStartX + activity.progressWidth);
                  activity.progressPercent = 100;
              } else {
                  activity.timeView.setX(activity.thumbX + event.getRawX() - activity.touchStartX);
                  // Example: start 40, width 600, thumbX 190 and 150 px of travel give x 340 and
                  // percent (340-40)/600*100 = 50.
                  activity.progressPercent = (activity.thumbX + event.getRawX() - activity.touchStartX - activity.progressStartX)
                          / (float) activity.progressWidth * 100.0f;
              }
              // While dragging only the label and bar change; the player is not seeked until UP.
              activity.progressBar.setProgress((int) activity.progressPercent);
              activity.timeView.setText(
                      activity.formatTime((int) (activity.progressPercent / 100.0f * (float) activity.duration)) +
                              "/" + activity.formatTime(activity.player.getDuration())
              );
              break;
      }
      return true;
  }
}
