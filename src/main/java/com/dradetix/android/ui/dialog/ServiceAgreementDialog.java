/*
 * Shows a non-cancelable agreement prompt whose body text holds two tappable titles, one for the
 * user agreement and one for the privacy policy. Those taps and the agree or decline choice are
 * forwarded to an AgreementCallback. The dialog does not dismiss itself; the callback receives the
 * dialog so the caller can close it.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.antvillage.android.R;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.util.span.ClickSpan;
import com.dradetix.baseproject.util.span.SpanHelper;

/**
 * 服务协议Dialog
 */

public class ServiceAgreementDialog extends BaseDialog {

    public ServiceAgreementDialog(Activity activity, AgreementCallback callback) {
        super(activity, R.layout.dialog_service_agreement, false);

        // With cancel turned off, back presses cannot close the prompt, so the user must pick
        // agree or decline.
        getDialog().setCancelable(false);

        getView(R.id.tv_yes).setOnClickListener(v -> callback.onAgreementChosen(this, true));
        getView(R.id.tv_no).setOnClickListener(v -> callback.onAgreementChosen(this, false));

        int color = ContextCompat.getColor(activity, R.color.theme_color);
        SpannableString ss = SpanHelper.createClickSpan("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分析等服务，我们需要收集你的设备信息、操作日志等个人信息。\n" +
                        "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务",
                "《用户协议》",
                color,
                new ClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        callback.onUserAgreementClick();
                    }
                });

        // Adds the second link to the span returned above, using the same text so both links end
        // up in one SpannableString.
        ss = SpanHelper.addClickSpan(ss, "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分析等服务，我们需要收集你的设备信息、操作日志等个人信息。\n" +
                        "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务",
                "《隐私政策》",
                color,
                new ClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        callback.onPrivacyPolicyClick();
                    }
                });
        getTextView(R.id.tv_content).setText(ss);
        // The links react to taps only through a link movement method.
        getTextView(R.id.tv_content).setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface AgreementCallback {
        void onUserAgreementClick();

        void onPrivacyPolicyClick();

        /**
         * isAgree is true for the tv_yes button and false for tv_no.
         */
        void onAgreementChosen(ServiceAgreementDialog dialog, boolean isAgree);
    }
}
