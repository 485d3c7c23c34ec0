/*
 * Moves playback back 15000, never below zero, and only when the activity is unlocked and the
 * player has a play list. It then updates the shared progress state (currentPosition, label x,
 * thumbX, percent and bar) the same way the forward button does.
 */
package com.kc.openset.dialog;

import android.view.View;

import com.kc.openset.ximalaya.OSETXMLADetailsActivity;

public class RewindClickListener implements View.OnClickListener {
  public final OSETXMLADetailsActivity activity;

  public RewindClickListener(OSETXMLADetailsActivity activity) {
      this.activity = activity;
  }

  public void onClick(View v) {
      if (activity.unlocked && activity.player.getPlayList() != null) {
          // Example: position 10000 gives -5000, which is not above zero, so the seek goes to 0;
          // position 40000 seeks to 25000.
          if (activity.currentPosition - 15000 > 0) {
              activity.player.seekTo(activity.currentPosition - 15000);
              activity.currentPosition -= 15000;
          } else {
              activity.player.seekTo(0);
              activity.currentPosition = 0;
          }
          // This uses the same position-to-pixel mapping as dragging, so the label, thumbX and
          // percent stay consistent with each other.
          activity.timeView.setX(
                  (float) activity.currentPosition * 1.0f / (float) activity.duration * (float) activity.progressWidth
                          + activity.progressStartX);
          activity.thumbX = activity.timeView.getX();
          activity.progressPercent = ((float) activity.currentPosition * 100.0f / (float) activity.duration);
          activity.progressBar.setProgress((int) activity.progressPercent);
          activity.timeView.setText(
                  activity.formatTime(activity.currentPosition) + "/" + activity.formatTime(activity.player.getDuration()));
      }
  }
}
