/*
 * Captcha callback for registration: when CaptchaManager delivers a captcha result, it requests
 * the SMS code for the stored phone together with that result and hands the response to
 * SendCodeObserver, which reads this object's view and activity.
 */
package com.dradetix.android.ui.activity.account;

import android.widget.TextView;

import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.util2.CaptchaManager.CaptchaCallback;
import com.dradetix.baseproject.net.api.ApiFactory;

class SendCodeListener implements CaptchaCallback {
    final RegisterActivity activity;
    final String phone;
    final TextView view;

    SendCodeListener(RegisterActivity activity, String phone, TextView view) {
        this.activity = activity;
        this.phone = phone;
        this.view = view;
    }

    @Override
    public void onCaptchaResult(String code) {
        // The SMS request starts only inside this callback, so no code is sent until the captcha
        // produces a result.
        ApiFactory.create(SystemConfigRepository.class)
                .sendLoginSms(phone, code)
                .subscribe(new SendCodeObserver(this, activity));
    }
}
