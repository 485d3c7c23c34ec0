/*
 * Collects a name, an ID number and one ID-card photo for manual real-name certification and
 * submits them. Tapping the card image opens the picker. onActivityResult stores the first chosen
 * file path in the image's R.id.tag1 tag and displays it, and the confirm button reads that tag
 * back. startCertificate opens the screen from the current foreground activity and passes the
 * update flag, which submitCertification later copies into the request.
 */
package com.dradetix.android.ui.activity.account.certificate;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.databinding.IdentityBinding;
import com.dradetix.android.repository.CertificationRepository;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.activity.DataBindingActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

public class CertificateActivity extends DataBindingActivity<IdentityBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void initView() {
        binding.ivIdcard.setOnClickListener(view -> {
            ImageHelper.pickImage(this, null);
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.etName.getText().toString();
                String idCardNumber = binding.etNumber.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCardNumber)) {
                    ToastUtils.show("请输入完整的信息");
                    return;
                }
                // The tag stays empty until an image is picked, so this check blocks submission
                // without a photo.
                String picUrl = (String) binding.ivIdcard.getTag(R.id.tag1);
                if (TextUtils.isEmpty(picUrl)) {
                    ToastUtils.show("请先选择图片");
                    return;
                }
                submitCertification(name, idCardNumber, picUrl);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleText() {
        return "实名认证";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> list = ImageHelper.getSelectedImages(requestCode, resultCode, data);
        if (list != null && list.size() > 0) {
            // Only the first selected image is used; picking again replaces the tag and the shown
            // image.
            String filePath = list.get(0);
            binding.ivIdcard.setTag(R.id.tag1, filePath);
            ImageHelper.loadImageFull(binding.ivIdcard, filePath);
        }
    }

    /**
     * Builds a request with type "user", a one-picture list, the intent's update flag and
     * is_manual_audit set to 1. hideLoading runs after success or error, and success closes the
     * screen.
     */
    private void submitCertification(String name, String number, String picUrl) {
        SendCertificationBean bean = new SendCertificationBean();
        bean.setType("user");
        bean.setName(name);
        bean.setNumber(number);
        bean.setPicList(Collections.singletonList(picUrl));
        bean.setUpdate(getIntent().getBooleanExtra("update",false));
        bean.setIs_manual_audit(1);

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

    public static void startCertificate(final boolean isUpdate) {
        // Returns without navigating when there is no current activity.
        Activity activity = AppManager.getInstance().getCurrentActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, CertificateActivity.class);
        intent.putExtra("update",isUpdate);
        activity.startActivity(intent);
    }
}
