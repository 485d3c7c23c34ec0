/*
 * Runs face-based real-name certification. After a name and ID number are entered and camera and
 * storage permissions are granted, the server checks the pair and returns a token. The RPVerify
 * SDK then performs the face check, and on a pass the face image is fetched, saved locally and
 * submitted as the certification picture. The loading indicator shown in verifyIdentity stays up
 * through the SDK flow and the later requests; each ending branch hides it. The update extra from
 * the starting intent is copied into the submitted request.
 */
package com.dradetix.android.ui.activity.account.certificate;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.antvillage.android.R;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.repository.CertificationRepository;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class RealUserCertificationActivity extends TitleActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_number)
    EditText mEtNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_user_certification;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "实名认证";
    }

    @OnClick(R.id.bt_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                String name = getNameText();
                String id = getNumberText();
                // Both fields must be non-empty; no other format check is made here.
                if (name.isEmpty() || id.isEmpty()){
                    ToastUtils.show("请输入完整的信息");
                    return;
                }

                final String permission1 = Manifest.permission.CAMERA;
                final String permission2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                final String permission3 = Manifest.permission.READ_EXTERNAL_STORAGE;
                // RxPermissions emits true only if all three permissions are granted, so denying
                // any of them shows the camera-permission toast.
                rxPermissions.request(permission1, permission2, permission3)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseResultSubscriber<Boolean>(this) {
                            @Override
                            protected void onSuccess(Boolean aBoolean) {
                                if (aBoolean){
                                    verifyIdentity(name,id);
                                }else{
                                    ToastUtils.show("请打开摄像头权限");
                                }
                            }
                        });
                break;
        }
    }

    private void verifyIdentity(String name,String id) {
        ApiFactory.create(CertificationRepository.class).verifyNameIdNumber(name,id)
                .doOnSubscribe(disposable -> showLoading())
                .subscribe(new BaseResultSubscriber<NameIDNumberVerifyInfo>(this) {
                    @Override
                    protected void onSuccess(NameIDNumberVerifyInfo info) {
                        // When the server flags manual audit, the SDK step is skipped and the user
                        // is told to contact support.
                        if (info.manual_audit) {
                            // 进行人工审核
                            RealUserCertificationActivity.this.hideLoading();
                            ToastUtils.show("认证失败超过一定次数，请联系客服");
                            return;
                        }
                        // sdk验证身份证
                        try {
                            RPVerify.init(RealUserCertificationActivity.this);
                        } catch (Exception e) {
                            System.out.println("*******************认证环境异常*************");
                            e.printStackTrace();
                            System.out.println("*******************认证环境异常*************");
                        }
                        RPVerify.start(RealUserCertificationActivity.this, info.token, new RPEventListener() {
                            @Override
                            public void onFinish(RPResult rpResult, String code, String msg) {
                                // Only AUDIT_PASS continues the flow; any other result ends it
                                // with a failure toast.
                                if (RPResult.AUDIT_PASS == rpResult) {
                                    // 审核通过，保存人脸图片并提交
                                    uploadFaceImage(info.bizId);
                                } else {
                                    RealUserCertificationActivity.this.hideLoading();
                                    showToast("认证失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RealUserCertificationActivity.this.hideLoading();
                    }
                });
    }

    /**
     * Looks up the verification record by bizId. Then, on an io thread, it downloads FaceImageUrl,
     * copies it through ToastUtils.saveFile and records the saved path in downloadFilePath. A null
     * saved file throws, so onError hides loading. With no URL the record passes through
     * unchanged, and onSuccess reports the empty path.
     */
    private void uploadFaceImage(String bizId) {
        ApiFactory.create(CertificationRepository.class).getFaceVerifyInfo(bizId)
                .observeOn(Schedulers.io())
                .flatMap(new Function<FaceVerifyInfo, ObservableSource<FaceVerifyInfo>>() {
                    @Override
                    public ObservableSource<FaceVerifyInfo> apply(@NonNull FaceVerifyInfo info) throws Exception {
                        String url = info.Material != null ? info.Material.FaceImageUrl : null;
                        if (!TextUtils.isEmpty(url)) {
                            return ImageHelper.downloadFile(RealUserCertificationActivity.this, url)
                                    .map(new Function<File, FaceVerifyInfo>() {
                                        @Override
                                        public FaceVerifyInfo apply(@NonNull File file) throws Exception {
                                            File saveFile = ToastUtils.saveFile(RealUserCertificationActivity.this, file);
                                            if (saveFile == null) {
                                                throw new IllegalArgumentException("下载图片失败");
                                            }
                                            info.downloadFilePath = saveFile.getAbsolutePath();
                                            return info;
                                        }
                                    });
                        }
                        return Observable.just(info);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResultSubscriber<FaceVerifyInfo>(this) {
                    @Override
                    protected void onSuccess(FaceVerifyInfo faceVerifyInfo) {
                        if (TextUtils.isEmpty(faceVerifyInfo.downloadFilePath)) {
                            RealUserCertificationActivity.this.hideLoading();
                            ToastUtils.show("保存人脸图片失败");
                        } else {
                            submitCertification(Collections.singletonList(faceVerifyInfo.downloadFilePath));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RealUserCertificationActivity.this.hideLoading();
                    }
                });
    }
    private void showToast(String message){
        ToastUtils.show(message);
    }

    /**
     * Name and number are read from the fields again at submit time. hideLoading runs after
     * success or error, and success closes the screen.
     */
    private void submitCertification(List<String> picUrlList) {
        SendCertificationBean bean = new SendCertificationBean();
        bean.setType("user");
        bean.setName(getNameText());
        bean.setNumber(getNumberText());
        bean.setPicList(picUrlList);
        bean.setUpdate(getIntent().getBooleanExtra("update",false));

        ApiFactory.create(CertificationRepository.class)
                .submitCertification(bean)
                .doAfterTerminate(this::hideLoading)
                .subscribe(new BaseResultSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.show("提交审核成功");
                        finish();
                    }
                });
    }
    private String getNameText() {
        return mEtName.getText().toString();
    }

    private String getNumberText() {
        return mEtNumber.getText().toString();
    }
}
