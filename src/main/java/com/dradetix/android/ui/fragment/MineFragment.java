/*
 * Shows the user's profile summary and routes taps on its entries to native screens, web pages or
 * logout. initData fills the views from the user repository's stored info. refreshUserInfo fetches
 * fresh info when the fragment is shown or resumed, then rebinds through initData. A stored
 * Disposable keeps overlapping fetches from starting.
 */
package com.dradetix.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.InviteActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.activity.account.certificate.CertificationListActivity;
import com.dradetix.android.ui.activity.account.wallet.OtcWalletActivity;
import com.dradetix.android.ui.activity.info.AboutUsActivity;
import com.dradetix.android.ui.activity.otc.MyTeamActivity;
import com.dradetix.android.ui.activity.setting.KefuActivity;
import com.dradetix.android.ui.activity.setting.SettingsActivity;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.baseproject.fragment.BaseFragment;
import com.dradetix.baseproject.utils.ActivityNavigator;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class MineFragment extends BaseFragment {

    /**
     * Set in onSubscribe of each fetch and read only by refreshUserInfo's guard.
     */
    private Disposable disposable;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grow_up)
    TextView tvGrowUp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    protected void initData() {
        bindUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes when the fragment becomes shown again after being hidden; isAdded keeps a
        // detached fragment from fetching.
        if (isAdded() && !hidden) {
            refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible limits resume refreshes to when this fragment is the one on screen, so a
        // hidden tab does not fetch.
        if (isVisible()) {
            refreshUserInfo();
        }
    }

    private void refreshUserInfo() {
        // skip while a previous request is still running
        if (null != disposable && !disposable.isDisposed()) {
            return;
        }

        ServiceLocator.getUserRepository()
                .fetchUserInfo()
                .subscribe(new BaseResultSubscriber<UserInfoBean>(this) {

                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        initData();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Storing d here, before any result arrives, is what makes a refresh
                        // issued in the meantime see a live request and return.
                        disposable = d;
                    }

                });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindUserInfo() {
        // bean is dereferenced directly, so a user info object must be available whenever initData
        // runs.
        UserInfoBean bean = ServiceLocator.getUserRepository().getUserInfo();

        tvName.setText(bean.getName());
        ImageHelper.loadImage(ivHeader, bean.getAvatar());
        // Credit is inserted with %s under the default locale, so a credit of 80 shows the label
        // followed by 80.
        tvGrowUp.setText(String.format(Locale.getDefault(), "信用分：%s", bean.getCredit()));
        ivLevel.setImageDrawable(getResources().getDrawable(AccountHelper.getVipIconRes()));
    }

    @OnClick({R.id.iv_header, R.id.cb_certification, R.id.cb_wallet, R.id.cb_team, R.id.cb_order,
            R.id.itv_renwushangdian, R.id.itv_zhengzaijinxing, R.id.itv_yiwancheng, R.id.cb_recommend, R.id.tv_grow_up,
            R.id.cb_about, R.id.cb_kefu, R.id.cb_setting, R.id.tv_renwuzhuanqu, R.id.tv_logout})
    public void onViewClicked(View view) {
        // Native targets set activityClass and fall through to the single start call at the end.
        // Web targets, logout and unknown ids return early, so activityClass is always assigned
        // before it is used.
        Class<? extends Activity> activityClass;

        switch (view.getId()) {
            case R.id.cb_wallet:
                activityClass = OtcWalletActivity.class;
                break;
            case R.id.iv_header:
                activityClass = UserInfoActivity.class;
                break;
            case R.id.cb_recommend:
                activityClass = InviteActivity.class;
                break;
            case R.id.cb_team:
                activityClass = MyTeamActivity.class;
                break;
            case R.id.cb_certification:
                activityClass = CertificationListActivity.class;
                break;
            case R.id.cb_kefu:
                activityClass = KefuActivity.class;
                break;
            case R.id.cb_about:
                activityClass = AboutUsActivity.class;
                break;
            case R.id.cb_setting:
                activityClass = SettingsActivity.class;
                break;
            case R.id.tv_grow_up:
                WebActivity.launch(1200);
                return;
            case R.id.cb_order:
                WebActivity.launch(1304);
                return;
            case R.id.itv_renwushangdian:
            // Both ids open the same web code.
            case R.id.tv_renwuzhuanqu:
                WebActivity.launch(1203);
                return;
            case R.id.itv_zhengzaijinxing:
                WebActivity.launch(1204);
                return;
            case R.id.itv_yiwancheng:
                WebActivity.launch(1205);
                return;
            case R.id.tv_logout:
                AccountHelper.logout();
                return;
            default:
                return;
        }

        ActivityNavigator.startActivity(activityClass);
    }
}
