/*
 * Checkout screen where the user picks balance, Alipay or WeChat and pays. start stores a type,
 * trade code, amount and a discountNum value in the intent, and the getters read them back on each
 * call. onClick keeps one method selected and, on the pay button, maps the selection and type to a
 * method string. Balance methods first collect a password through PwdInputDialog. pay then sends
 * the order for type 2 and either finishes, hands an Alipay order string to PayHelper or builds a
 * WeChat PayReq. Third-party results return through payCallback.
 */
package com.dradetix.android.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.entity.WxPayInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.PwdInputDialog;
import com.dradetix.android.util.MessageDispatcher;
import com.dradetix.android.util.ResultCallback;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.paylib.PayHelper;
import com.dradetix.paylib.callback.PayCallback;

import com.tencent.mm.opensdk.modelpay.PayReq;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class PayWayActivity extends TitleActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_balance)
    CombinationButton cbBalance;
    @BindView(R.id.cb_alipay)
    CombinationButton cbAlipay;
    @BindView(R.id.cb_wechat)
    CombinationButton cbWechat;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Defaults to 0 when absent; only 1 and 2 choose a payment method.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    private String getOutTradeCode() {
        return getIntent().getStringExtra("out_trade_code");
    }

    private String getMoney() {
        return getIntent().getStringExtra("money");
    }

    private String getDiscountNum() {
        return getIntent().getStringExtra("discountNum");
    }

    /**
     * Only originalPrice reaches the screen, under the discountNum key, which pay later sends with
     * the order; the activity argument serves only as the intent's context.
     */
    public static void start(Activity activity, int type, String outTradeCode, String money, String originalPrice, String payPrice) {
        Intent intent = new Intent(activity, PayWayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("out_trade_code", outTradeCode);
        intent.putExtra("money", money);
        intent.putExtra("discountNum", originalPrice);
        ActivityNavigator.startActivity(intent);
    }

    /**
     * Handles the outcome of the Alipay or WeChat SDK payments started in pay; each branch hides
     * the loading first.
     */
    PayCallback payCallback = new PayCallback() {
        @Override
        public void onFail(String message) {
            hideLoading();
            ToastUtils.show("充值失败");
        }

        @Override
        public void onCancel() {
            hideLoading();
            ToastUtils.show("充值取消");
        }

        @Override
        public void onSuccess() {
            hideLoading();
            // Type 1 just returns RESULT_OK to the caller; other types close the pay web page,
            // toast success and open web action 1304, and both then finish.
            if (getType() == 1) {
                setResult(RESULT_OK);
            } else {
                finishPayWebPage();
                ToastUtils.show("支付成功");
                WebActivity.launch(1304, "");
            }
            finish();
        }
    };

    private void finishPayWebPage() {
        WebActivity webActivity = (WebActivity) AppManager.getInstance().getActivity(WebActivity.class);
        // Only a WebActivity whose action is 1300 is closed; one with any other action stays open.
        if (webActivity != null && webActivity.getAction() == 1300) {
            webActivity.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_pay_way;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Balance is the default, matching the pay label set below.
        cbBalance.setSelected(true);
        cbAlipay.setSelected(false);
        cbWechat.setSelected(false);
        // A missing money extra makes the label read null after the currency sign, through string
        // concatenation.
        tvPay.setText("余额支付￥" + getMoney());
        tvMoney.setText("￥" + getMoney());

    }

    @Override
    public String getTitleText() {
        return "收银台";
    }

    @OnClick({R.id.cb_balance, R.id.cb_alipay, R.id.cb_wechat, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_balance:
                cbBalance.setSelected(true);
                cbAlipay.setSelected(false);
                cbWechat.setSelected(false);
                tvPay.setText("余额支付￥" + getMoney());
                break;
            case R.id.cb_alipay:
                cbBalance.setSelected(false);
                cbAlipay.setSelected(true);
                cbWechat.setSelected(false);
                tvPay.setText("支付宝支付￥" + getMoney());
                break;
            case R.id.cb_wechat:
                cbBalance.setSelected(false);
                cbAlipay.setSelected(false);
                cbWechat.setSelected(true);
                tvPay.setText("微信支付￥" + getMoney());
                break;
            case R.id.tv_pay:
                // Stays empty when the type is neither 1 nor 2; the empty string then goes to pay.
                String payMethod = "";
                if (cbBalance.isSelected()) {
                    if (getType() == 1) {
                        payMethod = "balance";
                    } else if (getType() == 2) {
                        payMethod = "balance_pay";
                    }
                } else if (cbAlipay.isSelected()) {
                    if (getType() == 1) {
                        payMethod = "alipay";
                    } else if (getType() == 2) {
                        payMethod = "alipay_pay";
                    }
                } else if (cbWechat.isSelected()) {
                    if (getType() == 1) {
                        payMethod = "wechatPay";
                    } else if (getType() == 2) {
                        payMethod = "wechat_pay";
                    }
                }

                // Both balance variants ask for a password before paying.
                if (payMethod.equals("balance") || payMethod.equals("balance_pay")) {
                    final String finalPayMethod = payMethod;
                    new PwdInputDialog(new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // Here this is the anonymous ResultCallback, not the activity.
                            MessageDispatcher.dispatch(this, result);
                        }

                        @Override
                        public void onFailure(String payPassword) {
                            // The text delivered through onFailure is passed to pay as the pay
                            // password.
                            PayWayActivity.this.pay(finalPayMethod, payPassword);
                        }
                    }).showDialog();
                } else {
                    // Alipay and WeChat take no password, so an empty pay code is sent.
                    pay(payMethod, "");
                }
                break;
        }
    }

    private void pay(String payMethod, String payCode) {
        // Only type 2 builds a request; for any other type observable stays null and nothing is
        // sent.
        Observable<BaseResponse<Object>> observable = null;
        if (getType() == 2) {
            observable = ServiceLocator.getGoodsRepository()
                    .payOrder(getOutTradeCode(), payMethod, payCode, getDiscountNum());
        }

        if (observable != null) {
            observable
                    .subscribe(new ProgressSubscriber<BaseResponse<Object>>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse<Object> data) {
                            // Balance payments need no SDK step: the screen returns RESULT_OK, and
                            // balance_pay also toasts and opens web action 1304.
                            if (payMethod.equals("balance") || payMethod.equals("balance_pay")) {
                                setResult(RESULT_OK);
                                if (payMethod.equals("balance_pay")) {
                                    ToastUtils.show("支付成功");
                                    WebActivity.launch(1304, "");
                                }
                                finish();
                            } else if (payMethod.equals("alipay") || payMethod.equals("alipay_pay")) {
                                // The Alipay order string must come back as the response data; a
                                // non-String payload is ignored.
                                if (data.getData() instanceof String) {
                                    PayHelper.pay(PayWayActivity.this, (String) data.getData(), payCallback);
                                }
                            } else if (payMethod.equals("wechatPay") || payMethod.equals("wechat_pay")) {
                                if (data.getData() != null) {
                                    // The data arrives as a generic Object, so it is serialized
                                    // back to JSON and parsed into WxPayInfo.
                                    Gson gson = new Gson();
                                    String json = gson.toJson(data.getData());
                                    WxPayInfo wxPayInfo = gson.fromJson(json, WxPayInfo.class);
                                    PayReq request = new PayReq();
                                    request.partnerId = wxPayInfo.getPartnerid();
                                    request.prepayId = wxPayInfo.getPrepayid();
                                    request.packageValue = wxPayInfo.getPackagestr();
                                    request.nonceStr = wxPayInfo.getNoncestr();
                                    // Going through BigDecimal gives plain digits, so a timestamp
                                    // written as 1.7E9 becomes 1700000000.
                                    BigDecimal b = new BigDecimal(wxPayInfo.getTimestamp());
                                    request.timeStamp = b.toPlainString();
                                    request.sign = wxPayInfo.getSign();
                                    // The final result arrives through payCallback.
                                    PayHelper.payWeChat(PayWayActivity.this, request, payCallback);
                                }
                            }
                        }
                    });
        }
    }
}
