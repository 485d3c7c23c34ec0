/*
 * Runs the point exchange screen. As the user types, it shows a quote fetched for the typed
 * whole-number amount, and confirm submits the typed amount with the payment password. Each edit
 * cancels the quote that is still pending and starts a new one after a 500 ms delay, so only a
 * pause in typing reaches the server. onResume reloads the fund info into the binding whenever the
 * screen becomes visible.
 */
package com.dradetix.android.ui.activity.account.wallet.otc;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.databinding.ExchangeBindingBase;
import com.dradetix.android.entity.otc.OtcFundBean;
import com.dradetix.android.entity.otc.OtcPointExchangeBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.ui.widget.SimpleTextWatcher;
import com.dradetix.baseproject.activity.DataBindingActivity;
import com.dradetix.baseproject.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class OtcExchangePointActivity extends DataBindingActivity<ExchangeBindingBase> {
    /**
     * Holds the subscription of the most recent quote request. The text watcher disposes it before
     * starting the next one, so a replaced quote is not delivered to the binding.
     */
    Disposable disposable = null;

    @Override
    public String getTitleText() {
        return "兑换积分";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otc_exchange_point;
    }

    @Override
    protected void initData() {
        // The first quote is requested for amount 0, before anything is typed.
        loadRate(0);
    }

    /**
     * Waits 500 ms, then asks the repository for the quote for amount, sent as a decimal string
     * (25 becomes "25"). On the main thread it stores the quote and the amount, as a double, in
     * the binding.
     */
    private void loadRate(final int amount) {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<OtcPointExchangeBean>>() {
                    @Override
                    public ObservableSource<OtcPointExchangeBean> apply(Long tick) throws Exception {
                        return ServiceLocator.getIncomeWayRepository().getPointExchange(amount + "");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResultSubscriber<OtcPointExchangeBean>(this) {
                    @Override
                    protected void onSuccess(OtcPointExchangeBean bean) {
                        binding.setPointExchange(bean);
                        binding.setAmount((double) amount);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }
                });
    }

    @Override
    protected void initView() {
        binding.etAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-integer text leaves num at 0, and so does a decimal such as "1.5"
                // or a value beyond the int range, so the quote shown is then the one for 0.
                int num = 0;
                try {
                    num = Integer.parseInt(binding.etAmount.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                loadRate(num);
            }

        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = binding.etAmount.getText().toString();
                String password = binding.etPassword.getText().toString();
                // Only emptiness is checked here. The raw text, not the parsed integer, is sent
                // with the password, so "1.5" is submitted even though its quote was for 0.
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.show("请输入兑换MY数量");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入支付密码");
                } else {
                    ServiceLocator.getIncomeWayRepository().exchangePoint(num, password).subscribe(new BaseResultSubscriber<BaseResponse>(OtcExchangePointActivity.this) {
                        @Override
                        protected void onSuccess(BaseResponse baseResponse) {
                            ToastUtils.show(baseResponse.getMessage());
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume rather than once, so the fund figures are current again after
        // the user comes back from another screen.
        ServiceLocator.getIncomeWayRepository().getFundInfo().subscribe(new BaseResultSubscriber<OtcFundBean>(this) {
            @Override
            protected void onSuccess(OtcFundBean bean) {
                binding.setFundBean(bean);
            }
        });
    }
}
