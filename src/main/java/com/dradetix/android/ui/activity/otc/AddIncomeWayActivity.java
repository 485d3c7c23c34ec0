/*
 * Form for adding a payment-receiving method of a given integer type, read from the "type" extra.
 * Types 0 and 1 need a name, account, password and a picked QR-code image. Any other type is a
 * bank card, which needs a bank chosen from a lazily fetched list, plus a bank address. The layout
 * is adjusted once in initView. Clicks run through onViewClicked: picking an image sets imagePath
 * via onActivityResult, and choosing a bank sets a selected flag on one entry of bankList.
 * buildRequest gathers all of this, and a successful submit returns RESULT_OK to the caller of
 * startForResult.
 */
package com.dradetix.android.ui.activity.otc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.repository.IncomeWayRepository;
import com.dradetix.android.entity.otc.AddIncomeWayReq;
import com.dradetix.android.entity.otc.BankListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.util.ToastHelper;

import java.util.List;

/**
 * Description: 添加收款方式
 */
public class AddIncomeWayActivity extends TitleActivity {

    @BindView(R.id.tv1)
    TextView mTvNameLabel;
    @BindView(R.id.et1)
    EditText mEtName;
    @BindView(R.id.tv2)
    TextView mTvAccountLabel;
    @BindView(R.id.et2)
    EditText mEtAccount;
    @BindView(R.id.ll2)
    LinearLayout mLlAccount;
    @BindView(R.id.tv_qrcode)
    TextView mTvQrcode;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.fl_qrcode)
    FrameLayout mFlQrcode;
    @BindView(R.id.ll3)
    LinearLayout mLlBankAddress;
    @BindView(R.id.ll4)
    LinearLayout mLlBank;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.bt_bind)
    Button mBtBind;
    @BindView(R.id.et_bank_address)
    EditText mEtBankAddress;
    @BindView(R.id.tv_bank)
    TextView mTvBank;

    /**
     * Built on the first showBankDialog call after the list is loaded, then reused for every later
     * tap.
     */
    private AlertDialog bankDialog = null;
    /**
     * Null until the first fetch succeeds; the selection lives in each entry's selected flag.
     */
    private List<BankListBean> bankList = null;
    /**
     * Local path of the first picked image; null when nothing is picked or the picker returned
     * nothing.
     */
    private String imagePath;

    private int getType() {
        // Defaults to 2, the bank-card form, when no type was passed.
        return getIntent().getIntExtra("type", 2);
    }

    private AddIncomeWayReq buildRequest() {
        String name = mEtName.getText().toString();
        String account = mEtAccount.getText().toString();
        String pwd = mEtPwd.getText().toString();
        String bankAddress = mEtBankAddress.getText().toString();

        BankListBean bank = null;
        // Takes the first entry flagged as selected; the dialog keeps at most one flagged.
        if (null != bankList && bankList.size() > 0) {
            for (BankListBean b : bankList) {
                if (b.selected) {
                    bank = b;
                    break;
                }
            }
        }

        // Any one missing field rejects the form: for example type 0 with name, account and
        // password filled but no picked image toasts and returns null.
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(account)
                || TextUtils.isEmpty(pwd)
                || ((0 == getType() || 1 == getType()) && TextUtils.isEmpty(imagePath))
                || (2 == getType() && null == bank)
                || (2 == getType() && TextUtils.isEmpty(bankAddress))) {
            ToastHelper.show("请填写完整的信息！");
            return null;
        }

        AddIncomeWayReq req = new AddIncomeWayReq();
        req.type = getType();
        req.realName = name;
        req.account = account;
        req.image = imagePath;
        req.password = pwd;
        // Bank id and address are only set when a bank was chosen, so a QR-code type sends them
        // unset.
        if (null != bank) {
            req.bank_id = bank.id;
            req.bankadd = bankAddress;
        }
        return req;
    }

    private void submitRequest(AddIncomeWayReq req) {
        ApiFactory.create(IncomeWayRepository.class).addIncomeWay(req).subscribe(new ProgressSubscriber<BaseResponse>(this, this) {
            @Override
            protected void onSuccess(BaseResponse data) {
                // Lets the caller that used startForResult see the method was added before this
                // screen closes.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private void loadBankList() {
        ApiFactory.create(IncomeWayRepository.class).getBankList().subscribe(new ProgressSubscriber<BaseResponse<List<BankListBean>>>(this, this) {
            @Override
            protected void onSuccess(BaseResponse<List<BankListBean>> data) {
                // An empty but non-null list is stored as well, so a later tap builds a dialog
                // with no items instead of fetching again.
                bankList = data.getData();
                // show dialog
                if (null != bankList && bankList.size() != 0) {
                    showBankDialog();
                } else {
                    ToastHelper.show("获取银行列表失败");
                }
            }
        });
    }

    private void showBankDialog() {
        // With no list yet, the method fetches first and ends; loadBankList calls back into it on
        // success, which then builds and shows the dialog.
        if (null == bankList) {
            loadBankList();
            return;
        }
        if (null == bankDialog) {
            String[] items = new String[bankList.size()];
            int i = 0;
            while (i < bankList.size()) {
                items[i] = bankList.get(i).name;
                i++;
            }
            bankDialog = new AlertDialog.Builder(this, R.style.FixedAlertDialog)
                    .setTitle("选择银行")
                    .setItems(items, (dialog, which) -> {
                        for (int j = 0; j < bankList.size(); j++) {
                            // Exactly one entry ends up flagged: tapping index 2 of 4 sets entry 2
                            // true and entries 0, 1 and 3 false, replacing any earlier choice.
                            bankList.get(j).selected = j == which;
                        }
                        mTvBank.setText(items[which]);
                    }).create();
        }
        bankDialog.show();
    }

    public static void startForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, AddIncomeWayActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    private void setupHintsByType() {
        // The QR-code rows are only made visible for types 0 and 1; for other types they keep
        // their layout default.
        if (0 == getType() || 1 == getType()) {
            mTvQrcode.setVisibility(View.VISIBLE);
            mFlQrcode.setVisibility(View.VISIBLE);
        }
        if (0 == getType()) {
            mTvNameLabel.setText("姓名");
            mEtName.setHint("输入微信姓名");
            mTvAccountLabel.setText("账号");
            mEtAccount.setHint("输入微信账号");
        } else if (1 == getType()) {
            mTvNameLabel.setText("姓名");
            mEtName.setHint("输入支付宝姓名");
            mTvAccountLabel.setText("账号");
            mEtAccount.setHint("输入支付宝账号");
        } else {
            // Bank-card types return here, so the bank rows stay visible and the labels keep their
            // layout text.
            return;
        }
        mLlBankAddress.setVisibility(View.GONE);
        mLlBank.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_income_way;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setupHintsByType();
    }

    @Override
    public String getTitleText() {
        // Any type other than 0 or 1 gets the bank-card label, matching the default of 2.
        return "添加" + (0 == getType() ? "微信" : 1 == getType() ? "支付宝" : "银行卡");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result reaches this method. When no image comes back, imagePath is cleared and the
        // placeholder restored, so a cancelled pick drops an image chosen earlier.
        List<String> selected = ImageHelper.getSelectedImages(requestCode, resultCode, data);
        if (null != selected && selected.size() > 0) {
            // Only the first selected image is kept, even when several are returned.
            imagePath = selected.get(0);
            mIvAdd.setVisibility(View.INVISIBLE);
            ImageHelper.loadThumbnail(mIvQrcode, imagePath);
        } else {
            imagePath = null;
            mIvAdd.setVisibility(View.VISIBLE);
            ImageHelper.loadResourceImage(mIvQrcode, R.drawable.shape_default_img_placeholder);
        }
    }

    @OnClick({R.id.fl_qrcode, R.id.ll4, R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_qrcode:
                ImageHelper.pickImage(this, null);
                break;

            case R.id.ll4:
                showBankDialog();
                break;

            case R.id.bt_bind:
                // A null request means validation failed and the toast was already shown.
                AddIncomeWayReq req = buildRequest();
                if (null == req) return;
                submitRequest(req);
                break;
        }
    }
}
