/*
 * Plays a reward video ad for a task and reports the reward once the ad SDK grants it. start puts
 * the TaskListBean in the intent and launches from the current foreground activity. initView
 * creates the ad and loads it with this activity as listener, while initData starts the loading
 * animation. From then on the SDK drives the screen through the listener callbacks, and onDestroy
 * releases the ad and stops the animation.
 */
package com.dradetix.android.ui.activity.otc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.ToastUtils;
import com.google.gson.Gson;
import com.kc.openset.OSETRewardListener;
import com.kc.openset.OSETRewardVideo;

import timber.log.Timber;

/**
 * Reward screen. The onReward callback reports the task to the server, and the onClose and
 * onError callbacks close the screen.
 */
public class RewardVideoActivity extends BaseActivity implements OSETRewardListener
{
    private ImageView loadingView;
    /**
     * Set in initView; the null checks in onLoad and onDestroy cover the time before it exists.
     */
    OSETRewardVideo rewardAd;
    /**
     * Null when the activity was started without the "task" extra. start always sets it.
     */
    private TaskListBean getTask()
    {
        return (TaskListBean)getIntent().getSerializableExtra("task");
    }
    public static void start(TaskListBean task)
    {
        // With no current activity there is nothing to launch from, so the call returns without
        // starting anything.
        Activity activity = AppManager.getInstance().getCurrentActivity();
        if(activity==null) return;
        Intent intent = new Intent(activity, RewardVideoActivity.class);
        intent.putExtra("task",task);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_reward_video;
    }

    @Override
    protected void initView()
    {

        rewardAd = new OSETRewardVideo();
        // This activity is the listener, so every load and playback event below comes back here.
        rewardAd.load(this, "YOUR_REWARD_VIDEO_POS_ID", this);
    }

    @Override
    protected void initData()
    {
        loadingView = findViewById(R.id.iv_center_load);
        // post queues the start on the UI thread instead of running it during setup; the cast
        // assumes the ImageView's drawable is an AnimationDrawable.
        loadingView.post(()->((AnimationDrawable)loadingView.getDrawable()).start());
    }
    @Override
    public void onReward(String id) {
        // The task read from the intent is serialized with Gson and submitted; when getTask
        // returns null, Gson writes the JSON null.
        Timber.d("onReward:%s", id);
        /**
         * 向服务器发送奖励
         */
        ServiceLocator.getTaskRepository().submitTaskReward(new Gson().toJson(getTask()))
                .subscribe(new BaseResultSubscriber<BaseResponse>(null) {
                    // Empty, so a successful submit changes nothing on screen and closing still
                    // waits for onClose.
                    @Override
                    protected void onSuccess(BaseResponse response) {
                    }
                });
    }
    @Override
    public void onLoadError(String code, String message) {
        // Only logs: a load failure here neither shows a message nor finishes the screen, and back
        // presses are ignored.
        Timber.d("onError:s->%s,s1->%s", code, message);

    }
    /**
     * Relies on loadingView having been set in initData before onDestroy calls this.
     */
    private void stopLoadingAnimation(){
        ((AnimationDrawable)loadingView.getDrawable()).stop();
    }

    /**
     * super is not called, so back presses are ignored and the screen closes only through onClose or
     * onError.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void onClick() {
        Timber.d("onClick");
    }

    @Override
    public void onClose(String adId) {
        Timber.d("onClose:%s", adId);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The ad is released before the animation stops and before super.onDestroy runs.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        stopLoadingAnimation();
        super.onDestroy();

    }

    @Override
    public void onError(String code, String message) {
        Timber.d("onError:s->%s,s1->%s", code, message);
        // The SDK's message is shown to the user before the screen closes.
        ToastUtils.show(message);
        finish();
    }

    @Override
    public void onLoad() {
        Timber.d("onLoad");
        // show is called only after onLoad arrives, never straight after load.
        if (rewardAd != null) {
            rewardAd.show(this);
        }
    }

    @Override
    public void onShow() {
        Timber.d("onShow");
    }

    @Override
    public void onVideoEnd(String adId) {
        Timber.d( "onVideoEnd:%s", adId);
    }

    @Override
    public void onVideoStart() {
        Timber.d( "onVideoStart");
    }
}
