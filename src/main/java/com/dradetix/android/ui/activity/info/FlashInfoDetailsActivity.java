/*
 * Shows one flash news item, passed in the intent, with its title, content, time, bull and bear
 * counts and a two-part ratio bar. It also fetches the user's invite link to draw a QR code. The
 * share button captures the scroll content as a bitmap and shares it. start opens the screen from
 * whatever activity is current.
 */
package com.dradetix.android.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.account.InviteShareInfo;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.util2.DateUtils;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.android.util2.StringUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.NoDefaultPaddingTextView;

public class FlashInfoDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_bull)
    TextView tvBull;
    @BindView(R.id.tv_bear_news)
    TextView tvBearNews;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info_title)
    NoDefaultPaddingTextView tvInfoTitle;
    @BindView(R.id.tv_info_content)
    NoDefaultPaddingTextView tvInfoContent;
    @BindView(R.id.view_bull)
    View vBull;
    @BindView(R.id.view_fall)
    View vFall;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.flash_details_sv)
    ScrollView scrollView;

    private InfoListBean getInfoBean() {
        // The key "info" must match the one used in start.
        return (InfoListBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_info_details;
    }

    @Override
    protected void initData() {
        InfoListBean infoBean = getInfoBean();
        tvBull.setText("利好" + infoBean.getDigg_count());
        tvBearNews.setText("利空" + infoBean.getUndigg_count());
        tvTime.setText(DateUtils.formatFriendlyDateString(infoBean.getCreated_at()));
        tvInfoTitle.setText(infoBean.getTitle());
        tvInfoContent.setText(infoBean.getContent());

        int sum = infoBean.getDigg_count() + infoBean.getUndigg_count();
        // With no votes both bar halves get weight 1, so the bar splits evenly instead of both
        // halves having weight zero.
        if (sum == 0) {
            ((LinearLayout.LayoutParams) vBull.getLayoutParams()).weight = 1;
            ((LinearLayout.LayoutParams) vFall.getLayoutParams()).weight = 1;
        } else {
            ((LinearLayout.LayoutParams) vBull.getLayoutParams()).weight = (sum - infoBean.getDigg_count());
            ((LinearLayout.LayoutParams) vFall.getLayoutParams()).weight = (sum - infoBean.getUndigg_count());
        }

        // The QR code appears only after this request succeeds; until then the image view keeps
        // its layout default.
        ServiceLocator.getUserRepository().getInviteShareInfo()
                .subscribe(new ProgressSubscriber<InviteShareInfo>(this, this) {
                    @Override
                    protected void onSuccess(InviteShareInfo info) {
                        showQrCode(info);
                    }
                });
    }

    private void showQrCode(InviteShareInfo info) {
        // The bitmap is drawn at the size of the flash_qrcode_img_size dimension so it fits the
        // image view without scaling.
        Bitmap qrCode = ImageHelper.createQrCode(info.user_url, getResources().getDimensionPixelSize(
                R.dimen.flash_qrcode_img_size), null);
        ivQrCode.setImageBitmap(qrCode);
    }

    @Override
    protected void initView() {
        ((FrameLayout.LayoutParams) ivBack.getLayoutParams()).topMargin = ToastUtils.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams) ivShare.getLayoutParams()).topMargin = ToastUtils.getStatusBarHeight(this);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // The button is disabled while the capture and share run, so a second tap cannot
                // start another one.
                v.setEnabled(false);
                // The capture is taken once and cached in the view's tag; later shares reuse that
                // first bitmap.
                if (v.getTag() == null) {
                    v.setTag(StringUtils.captureView(scrollView));
                }
                ToastUtils.shareBitmap(this, (Bitmap) v.getTag());
                v.setEnabled(true);
                break;
        }
    }

    public static void start(InfoListBean infoBean) {
        Activity currentActivity = AppManager.getInstance().getCurrentActivity();
        // With no current activity there is nothing to launch from, and the call does nothing.
        if (currentActivity == null) {
            return;
        }

        Intent intent = new Intent(currentActivity, FlashInfoDetailsActivity.class);
        intent.putExtra("info", infoBean);
        currentActivity.startActivity(intent);
    }
}
