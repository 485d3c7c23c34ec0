/*
 * Runs the Sk exchange screen, the counterpart of the point exchange with the same flow. Typing
 * requests a quote from getSkExchange for the typed whole-number amount, and confirm sends the
 * typed text and the payment password to exchangeSk. Each edit disposes the pending quote and
 * schedules a new one 500 ms later, so quick typing produces one request. onResume refreshes the
 * fund info shown through the binding.
 */
package com.dradetix.android.ui.activity.account.wallet.otc;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.antvillage.android.R;
import com.dradetix.android.data.ServiceLocator;
import com.dradetix.android.databinding.PointExchangeBindingBase;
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

public class OtcExchangeSkActivity extends DataBindingActivity<PointExchangeBindingBase> {

    @Override
    public String getTitleText() {
        return "兑换MY";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otc_exchange_sk;
    }

    /**
     * Subscription of the latest quote. The watcher disposes it before calling loadRate again, so
     * a stale quote can't replace a newer one.
     */
    Disposable disposable = null;

    @Override
    protected void initData() {
        // Starts with a quote for 0 so the screen has rate data before any input.
        loadRate(0);
    }

    /**
     * Delays 500 ms, then fetches the Sk quote for amount as text (for example 40 becomes "40").
     * On the main thread it writes the quote and the amount, widened to double, into the binding.
     */
    private void loadRate(final int amount) {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<OtcPointExchangeBean>>() {
                    @Override
                    public ObservableSource<OtcPointExchangeBean> apply(Long tick) throws Exception {
                        return ServiceLocator.getIncomeWayRepository().getSkExchange(amount + "");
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
                // Text that is not an int ("", "2.5", or more than ten digits) falls back to 0, so
                // the quote then shown is for 0, not for the text on screen.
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
                // The amount is checked only for emptiness, and the typed string itself is
                // submitted, not the integer the quote used.
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.show("请输入兑换积分数量");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入支付密码");
                } else {
                    ServiceLocator.getIncomeWayRepository().exchangeSk(num, password).subscribe(new BaseResultSubscriber<BaseResponse>(OtcExchangeSkActivity.this) {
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
        // Runs on every resume, so balances are fetched again after the user returns from another
        // screen.
        ServiceLocator.getIncomeWayRepository().getFundInfo().subscribe(new BaseResultSubscriber<OtcFundBean>(this) {
            @Override
            protected void onSuccess(OtcFundBean bean) {
                binding.setFundBean(bean);
            }
        });
    }
}
