/*
 * Holds one static openUserInfo method that takes an Activity and a UserInfoBean; its body
 * contains no statements.
 */
package com.dradetix.android.ui.activity.account;

import android.app.Activity;

import com.dradetix.android.entity.account.UserInfoBean;

public class UserInfoNavigator {
    public static void openUserInfo(Activity activity, UserInfoBean userInfoBean){
    }
}
