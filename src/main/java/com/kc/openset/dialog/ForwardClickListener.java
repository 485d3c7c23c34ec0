/*
 * Moves playback 15000 ahead, clamped at the track's duration, and then updates the progress state
 * the activity shares with the other controls: currentPosition, the time label's x, thumbX, the
 * percent and the progress bar. The label, bar and thumbX are updated the same way in the rewind
 * and drag handlers.
 */
package com.kc.openset.dialog;

import android.view.View;

import com.kc.openset.ximalaya.OSETXMLADetailsActivity;

public class ForwardClickListener implements View.OnClickListener {
  public final OSETXMLADetailsActivity activity;

  public ForwardClickListener(OSETXMLADetailsActivity activity) {
      this.activity = activity;
  }

  public void onClick(View v) {
      // Does nothing until the player has a play list.
      if (activity.player.getPlayList() != null) {
          // Clamps at the end: with duration 200000 and position 190000, the sum 205000 is too
          // large, so the seek goes to 200000.
          if (activity.currentPosition + 15000 > activity.duration) {
              activity.player.seekTo(activity.duration);
              activity.currentPosition = activity.duration;
          } else {
              activity.player.seekTo(activity.currentPosition + 15000);
              activity.currentPosition += 15000;
          }
          // Label x is position/duration of progressWidth past progressStartX; for example, 100000
          // of 200000 over 600 px starting at 40 gives 340.
          activity.timeView.setX(
                  (float) activity.currentPosition * 1.0f / (float) activity.duration * (float) activity.progressWidth
                          + activity.progressStartX);
          // thumbX is saved so the next drag starts from the label's new place.
          activity.thumbX = activity.timeView.getX();
          activity.progressPercent = ((float) activity.currentPosition * 100.0f / (float) activity.duration);
          activity.progressBar.setProgress((int) activity.progressPercent);
          activity.timeView.setText(
                  activity.formatTime(activity.currentPosition) + "/" + activity.formatTime(activity.player.getDuration()));
      }
  }
}
