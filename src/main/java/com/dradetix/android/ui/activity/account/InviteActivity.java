/*
 * Shows the user's invite data. initData fetches an InviteShareInfo, and showInviteInfo stores it
 * and keeps both QR URLs as tags on the QR ImageView. refreshQrCode then redraws the QR bitmap and
 * the code text for whichever of the two codes is chosen. Taps on itvZhituima and itvPaixianma
 * switch between the codes through onClick. The title bar's right-hand text captures the whole
 * share container as a bitmap and passes it to ToastUtils.shareImage. shareInfo and the two view
 * tags are the state shared between these methods, and both are set by showInviteInfo.
 */
package com.dradetix.android.ui.activity.account;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.entity.account.InviteShareInfo;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.ui.widget.view.IconTextView;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.android.util2.StringUtils;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;

public class InviteActivity extends TitleActivity {

    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.rl_share_container)
    RelativeLayout rlShareContainer;
    @BindView(R.id.itv_zhituima)
    IconTextView itvZhituima;
    @BindView(R.id.itv_paixianma)
    IconTextView itvPaixianma;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {
        // ProgressSubscriber receives this activity twice, and only onSuccess is overridden, so
        // failures go through ProgressSubscriber's own handling.
        ServiceLocator.getUserRepository().getInviteShareInfo()
                .subscribe(new ProgressSubscriber<InviteShareInfo>(this,this) {
                    @Override
                    protected void onSuccess(InviteShareInfo response) {
                        showInviteInfo(response);
                    }
                });
    }

    @Override
    protected void initView() {

    }

    /**
     * Null until the request succeeds; refreshQrCode skips the code-text update while it is null
     * and only redraws the QR.
     */
    InviteShareInfo shareInfo = null;

    private void showInviteInfo(InviteShareInfo info) {
        shareInfo = info;
        tvInviteCode.setText(info.user_code);
        // The URLs live on the view as tags so refreshQrCode can rebuild either QR later from the
        // view alone, without the response object.
        ivQrCode.setTag(R.id.tag1, info.user_url);
        ivQrCode.setTag(R.id.tag2, info.cable_code_url);
        // Starts on the user_code QR, which sets tvInviteCode to the same user_code already
        // written above.
        refreshQrCode(true);
        itvZhituima.setText("直推码："+info.user_code);
        itvPaixianma.setText("排线码："+info.cable_code);
    }

    // true shows the direct-referral code, false the line code
    private void refreshQrCode(boolean zhituima) {
        String userUrl = (String) ivQrCode.getTag(R.id.tag1);
        String cableUrl = (String) ivQrCode.getTag(R.id.tag2);
        // The QR size is 82 dp converted to pixels for the current screen; the third argument is
        // passed as null.
        Bitmap bitmap = ImageHelper.createQrCode(zhituima ? userUrl : cableUrl, ActivityNavigator.dpToPx(this, 82.0F), null);
        ivQrCode.setImageBitmap(bitmap);
        if(shareInfo != null) {
            tvInviteCode.setText(zhituima ? shareInfo.user_code : shareInfo.cable_code);
        }
    }

    @Override
    public String getRightText() {
        return "分享";
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The share text is disabled around capture and share and re-enabled as soon as shareImage
        // returns.
        titleBar.getRightTextView().setEnabled(false);
        // Captures rlShareContainer as currently drawn, so the shared image shows whichever QR and
        // code are selected at that moment.
        Bitmap bitmap = StringUtils.captureView(rlShareContainer);
        ToastUtils.shareImage(this, bitmap);
        titleBar.getRightTextView().setEnabled(true);
    }

    @Override
    public String getTitleText() {
        return "邀请分享";
    }

    @OnClick({R.id.itv_zhituima, R.id.itv_paixianma})
    public void onClick(View view) {
        // Any id other than itv_zhituima, which here can only be itv_paixianma, selects the
        // cable_code QR.
        refreshQrCode(view.getId() == R.id.itv_zhituima);
    }

}
