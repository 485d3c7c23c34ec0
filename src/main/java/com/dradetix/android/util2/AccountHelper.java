/*
 * Static account helpers that read the AccountRepository from ApiFactory and the shared data
 * cache. They cover who is signed in, signing out, the code-resend countdown and user-specific
 * values. getUserId prefers the cached profile and falls back to the auth record, so it still
 * answers when only the auth record is present.
 */
package com.dradetix.android.util2;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.antvillage.android.R;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.DataCacheUtils;

/**
 * 当前账户的辅助方法
 */
public class AccountHelper {

    /**
     * 验证码倒计时秒数
     */
    private static final int COUNTDOWN_SECONDS = 60;

    /**
     * 登出：清除Session与缓存的登录信息，跳转到登录页面
     */
    public static void logout() {
        // The session is cleared and the cached auth_info and user_info removed before login
        // starts. NEW_TASK with CLEAR_TASK ends every existing activity, so Back can't return to a
        // signed-in screen.
        ApiFactory.get(AccountRepository.class).clearSession();
        DataCacheUtils.getInstance().remove("auth_info");
        DataCacheUtils.getInstance().remove("user_info");
        Intent intent = new Intent(AppManager.getInstance().getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityNavigator.startActivity(intent);
    }

    /**
     * 最近一次发送验证码返回的标识
     */
    public static String getSmsRemark() {
        return DataCacheUtils.getInstance().getString("sms_remark");
    }

    public static UserInfoBean getCurrentUser() {
        return ApiFactory.get(AccountRepository.class).getUserInfo();
    }

    /**
     * @return 当前用户id，未登录时为0
     */
    public static long getUserId() {
        UserInfoBean user = getCurrentUser();
        if (user != null) {
            return user.getUser_id();
        }
        AuthBean auth = ApiFactory.get(AccountRepository.class).getAuth();
        return auth == null ? 0 : auth.getUser_id();
    }

    /**
     * 是否已登录
     */
    public static boolean hasAuthInfo() {
        return ApiFactory.get(AccountRepository.class).getAuth() != null;
    }

    /**
     * True if any argument is null or empty. Whitespace-only text counts as filled, and calling it
     * with no arguments gives false.
     */
    public static boolean anyEmpty(String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发送验证码后的倒计时：按钮不可点并显示剩余秒数，结束后恢复原文字
     */
    public static void startCountdown(TextView view, Activity activity) {
        final CharSequence text = view.getText();
        // Disabled first, so taps during the countdown can't start another timer.
        view.setEnabled(false);
        new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops updating a view whose activity is going away. A cancelled timer never
                // calls onFinish, so the view stays disabled.
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                // Rounds up: 59400 ms left shows 60, and 400 ms left shows 1.
                view.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                view.setText(text);
                view.setEnabled(true);
            }
        }.start();
    }

    /**
     * 任务详情页地址
     */
    public static String buildMissionUrl(String taskId) {
        // getUserId is read at call time, so a URL built while signed out carries user_id=0.
        return "http://task.test.example/task/#/mission?task_id=" + taskId + "&user_id=" + getUserId();
    }

    /**
     * 会员等级图标
     */
    public static int getVipIconRes() {
        // The same drawable for every user, whatever the level.
        return R.drawable.data_ic_vip;
    }
}
