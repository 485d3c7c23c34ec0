/*
 * Edits the signed-in user's profile. Fields are filled from the cached "user_info" UserInfoBean
 * and can be changed by typing, by a sex popup, by a city picker dialog or by a map pick (long
 * press on the city row). Pressing the title bar's right button saves them. On save, onRightClick
 * compares each field with the cached bean and sends only the changed ones to updateUserInfo,
 * using null or -1 for untouched values. The avatar follows its own path: pick an image, crop it
 * in onActivityResult, then upload it at once. The tag on mTvSex carries the chosen numeric sex
 * from setSex to onRightClick.
 */
package com.dradetix.android.ui.activity.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.ui.activity.LocationActivity;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.android.ui.widget.citypicker.CityPickerDialog;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.DataCacheUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.popupwindow.ActionPopupWindow;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class UserInfoActivity extends TitleActivity {

    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.et_user_name)
    EditText mEtUseName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_user_introduce)
    UserInfoInroduceInputView mEtUserIntroduce;

    /**
     * Built by createSexPopup on the first sex tap and reused after that.
     */
    private ActionPopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        // A long press on the city row picks the place on the map (LocationActivity, result 120).
        findViewById(R.id.ll_city_container).setOnLongClickListener(v -> {
            startActivityForResult(new Intent(this, LocationActivity.class), 120);
            // Returning true consumes the long press, so the tap handler's city picker dialog does
            // not open as well.
            return true;
        });
    }

    @Override
    protected void initData() {
        // If nothing is cached, every field keeps its layout value and mTvSex stays untagged,
        // which onRightClick then treats as an unchanged sex.
        UserInfoBean userInfoBean = DataCacheUtils.getInstance().getObject("user_info", UserInfoBean.class);
        if (userInfoBean == null) return;
        ImageHelper.loadImage(mIvHeadIcon, userInfoBean.getAvatar());
        mEtUseName.setText(userInfoBean.getName());
        setSex(userInfoBean.getSex());
        setCity(userInfoBean.getLocation());
        mEtUserIntroduce.setText(getDisplayIntro(userInfoBean));
    }

    /**
     * Maps the stored intro for display: the default placeholder text is shown as an empty input,
     * so an untouched intro reads as empty and onRightClick does not count it as a change. A null
     * bean yields the placeholder itself, though initData never passes null.
     */
    private String getDisplayIntro(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return getString(R.string.intro_default);
        }
        String intro = userInfoBean.getIntro();
        if (getString(R.string.intro_default).equals(intro)) {
            intro = "";
        }
        return intro;
    }

    @OnClick({R.id.rl_change_head_container,
            R.id.ll_sex_container,
            R.id.ll_city_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_head_container:
                // The picked image comes back through onActivityResult, which starts cropping and
                // then uploads the crop.
                ImageHelper.pickImage(this, null);
                break;
            case R.id.ll_sex_container:
                // The popup is built only on the first tap; later taps reuse it.
                createSexPopup();
                popupWindow.show();
                break;
            case R.id.ll_city_container:
                // A fresh dialog is made on each tap. Confirming writes country, province, city
                // and district as one space-separated string, which onRightClick sends as the
                // location if it differs from the cached one.
                CityPickerDialog cityPickerDialog = new CityPickerDialog(this, false);
                cityPickerDialog.setOnCityPickerConfirmListener(new CityPickerDialog.OnCityPickerConfirmListener() {
                    @Override
                    public void onCityPickerConfirm(String currentProvinceName, String currentCityName, String currentAreaName) {
                        mTvCity.setText("中国" + " " + currentProvinceName + " " + currentCityName+ " " +currentAreaName);
                    }
                });
                cityPickerDialog.showDialog();
                break;
        }
    }

    @Override
    public String getTitleText() {
        return "个人资料";
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        UserInfoBean userInfoBean = DataCacheUtils.getInstance().getObject("user_info", UserInfoBean.class);
        if (userInfoBean == null) {
            // Nothing cached: the fields are compared with an empty profile.
            userInfoBean = new UserInfoBean();
        }
        // The name is compared even when empty, so clearing it counts as a change and sends an
        // empty name.
        String name = mEtUseName.getText().toString();
        // The tag is unset until a sex is shown or picked; unset counts as unchanged.
        int sex = mTvSex.getTag() == null ? userInfoBean.getSex() : (int) mTvSex.getTag();
        String intro = mEtUserIntroduce.getInputContent();
        String city = mTvCity.getText().toString();

        boolean nameChange = !name.equals(userInfoBean.getName());
        boolean sexChange = sex != userInfoBean.getSex();
        // Intro and city count as changed only when non-empty, so they cannot be cleared from
        // here. For example, a cached intro "hi" with an empty input gives introChange false.
        boolean introChange = !TextUtils.isEmpty(intro) && !intro.equals(userInfoBean.getIntro());
        boolean cityChange = !TextUtils.isEmpty(city) && !city.equals(userInfoBean.getLocation());

        if (!nameChange && !sexChange && !introChange && !cityChange) {
            ToastUtils.show("未更新资料");
        } else {
            // Unchanged fields are sent as null, or -1 for sex. Example: cached sex 1, female (2)
            // picked, nothing else edited gives submitUserInfo(null, 2, null, null).
            submitUserInfo(nameChange ? name : null, sexChange ? sex : -1, cityChange ? city : null, introChange ? intro : null);
        }
    }

    @Override
    public String getRightText() {
        return "完成";
    }

    private void setCity(String cityName) {
        mTvCity.setText(cityName);
    }

    /**
     * Values outside 0 to 2 leave the label text as it was, but they are still stored as the tag.
     */
    private void setSex(int sex) {
        switch (sex) {
            case 0:
                mTvSex.setText(R.string.keep_secret);
                break;
            case 1:
                mTvSex.setText(R.string.male);
                break;
            case 2:
                mTvSex.setText(R.string.female);
                break;
        }
        // This tag is what onRightClick reads back as the current sex.
        mTvSex.setTag(sex);
    }

    private void createSexPopup() {
        if (popupWindow != null) return;
        // Item order is male (1), female (2), keep secret (0). Each choice updates the label and
        // tag, then hides the popup; the bottom item only hides it.
        popupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.male))
                .item2Str(getString(R.string.female))
                .item3Str(getString(R.string.keep_secret))
                .bottomStr("取消")
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(this)
                .item1ClickListener(() -> {
                    setSex(1);
                    popupWindow.hide();
                })
                .item2ClickListener(() -> {
                    setSex(2);
                    popupWindow.hide();
                })
                .item3ClickListener(() -> {
                    setSex(0);
                    popupWindow.hide();
                })
                .bottomClickListener(() -> {
                    popupWindow.hide();
                })
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three checks below are independent and all run for every result. A picked image
        // starts cropping, a crop result starts the upload, and request 120 with RESULT_OK fills
        // the city from the map pick.
        List<String> paths = ImageHelper.getSelectedImages(requestCode, resultCode, data);
        if (paths != null && paths.size() > 0) {
            ImageHelper.startCrop(this, paths.get(0));
        }

        String path = ImageHelper.getCropImage(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            uploadAvatar(path);
        }
        if (requestCode == 120
                && resultCode == RESULT_OK
                && data != null) {
            CustomLocation customLocation = data.getParcelableExtra("data");
            String province = customLocation.getProvinceName();
            String city = customLocation.getCityName();

            // The map pick writes only country, province and city with no district, unlike the
            // picker dialog, so the two sources give differently shaped strings.
            mTvCity.setText("中国 " + province + " " + city);
        }
    }

    /**
     * The loading indicator shows on subscribe and is hidden in doFinally after success or error.
     */
    private void uploadAvatar(final String path) {
        ApiFactory.create(AccountRepository.class)
                .updateAvatar(path)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new BaseResultSubscriber<BaseResponse>(this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // Reloads from the local cropped file with DiskCacheStrategy.NONE, so
                        // Glide does not serve a disk-cached image for that path.
                        ImageHelper.loadAvatarWithStrategy(mIvHeadIcon,path, DiskCacheStrategy.NONE);
                        ToastUtils.show("修改成功");
                    }
                });
    }

    /**
     * Arguments are null, or -1 for sex, for fields left unchanged. Loading shows until the
     * request ends, and success closes the screen.
     */
    private void submitUserInfo(String firstName, int sex, String city, String intro) {
        ApiFactory.create(AccountRepository.class)
                .updateUserInfo(firstName, sex, city, intro)
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new BaseResultSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.show("修改成功");
                        finish();
                    }
                });
    }
}
