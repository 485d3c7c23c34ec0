/*
 * Stand-in for the ad SDK's missing audio player page (com.kc.openset.ximalaya.OSETXMLADetailsActivity)
 * for the "albumId" extra. Its controls are the tree's listeners: play/pause, rewind and forward
 * 15 s, a draggable time label over the progress bar, and a track list button (TrackListDialog).
 * Playing needs an unlock: the tree's RewardDialog offers a reward video (position: the "posId"
 * extra) whose reward unlocks through UnlockListener.
 */
package com.kc.openset.ximalaya;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.kc.openset.dialog.ActivityClickListener;
import com.kc.openset.dialog.ForwardClickListener;
import com.kc.openset.dialog.PlayPauseClickListener;
import com.kc.openset.dialog.ProgressTouchListener;
import com.kc.openset.dialog.RewardDialog;
import com.kc.openset.dialog.RewindClickListener;
import com.kc.openset.dialog.TrackListDialog;
import com.kc.openset.dialog.UnlockListener;
import com.kc.openset.OSETRewardVideo;
import com.kc.openset.listener.RewardCallback;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OSETXMLADetailsActivity extends Activity {

    /** How many tracks one watched reward video unlocks (shown in the prompt). */
    public static final int UNLOCK_TRACKS = 1;

    public XmPlayerManager player;
    public int currentPosition;
    public int duration;
    public TextView timeView;
    public ProgressBar progressBar;
    public float thumbX;
    public float touchStartX = -1000.0f;
    public float progressStartX;
    public float progressPercent;
    public int progressWidth;
    public boolean unlocked;
    public Activity hostActivity;
    public OSETRewardVideo rewardAd = new OSETRewardVideo();
    public String albumId;
    public String rewardPosId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        player = XmPlayerManager.getInstance(this);
        albumId = getIntent().getStringExtra("albumId");
        rewardPosId = getIntent().getStringExtra("posId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar);
        timeView = new TextView(this);
        timeView.setText(formatTime(0) + "/" + formatTime(0));
        timeView.setOnTouchListener(new ProgressTouchListener(this));
        root.addView(timeView);
        addButton(root, "播放/暂停", new PlayPauseClickListener(this));
        addButton(root, "后退15秒", new RewindClickListener(this));
        addButton(root, "前进15秒", new ForwardClickListener(this));
        addButton(root, "列表", new ActivityClickListener(this));
        setContentView(root);
    }

    private void addButton(LinearLayout root, String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setOnClickListener(listener);
        root.addView(view);
    }

    /** Milliseconds as "mm:ss". */
    public String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Loads the album's first page and makes the track at index current; plays it once unlocked. */
    public void loadTracks(final int index) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);
        params.put("sort", "asc");
        params.put("page", "1");
        params.put("count", "20");
        CommonRequest.getTracks(params, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList result) {
                select(result.getTracks(), index);
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(OSETXMLADetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void select(List<Track> tracks, int index) {
        player.playList(tracks, index);
        currentPosition = 0;
        duration = player.getDuration();
        timeView.setText(formatTime(0) + "/" + formatTime(duration));
        if (unlocked) {
            player.play();
        } else {
            requestUnlock();
        }
    }

    /** Offers the reward video that unlocks playing. */
    public void requestUnlock() {
        new RewardDialog(this, UNLOCK_TRACKS, new RewardCallback() {
            @Override
            public void onConfirm() {
                rewardAd.load(hostActivity, rewardPosId, new UnlockListener(OSETXMLADetailsActivity.this));
            }
        }).show();
    }

    /** The track list button: picks a track of the album. */
    public static void handleClick(final OSETXMLADetailsActivity activity) {
        new TrackListDialog(activity, activity.albumId, new TrackSelectCallback() {
            @Override
            public void onTrackSelected(List<Track> tracks, int position) {
                activity.select(tracks, position);
            }
        }).show();
    }

    public static void setUnlocked(OSETXMLADetailsActivity activity, boolean unlocked) {
        activity.unlocked = unlocked;
    }

    @Override
    protected void onDestroy() {
        rewardAd.destroy();
        super.onDestroy();
    }
}
