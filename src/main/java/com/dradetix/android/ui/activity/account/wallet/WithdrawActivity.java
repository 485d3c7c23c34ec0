/*
 * Withdraws an amount to a payout account the user chooses. Tapping the account row opens
 * IncomeWayListActivity for a result under request code 100. The returned bean is kept in
 * selectedAccount and summarised on the row. Tapping confirm checks the typed amount and the
 * selection, then withdraw sends both through AccountRepository and closes the screen when the
 * request succeeds.
 */
package com.dradetix.android.ui.activity.account.wallet;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.repository.AccountRepository;
import com.dradetix.android.entity.otc.IncomeWayListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.ui.activity.otc.IncomeWayListActivity;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.EditTextWithDel;

import java.util.Locale;

/**
 * 提现
 */
public class WithdrawActivity extends TitleActivity {
    @BindView(R.id.et_num)
    EditTextWithDel mEtNum;
    @BindView(R.id.bt_withdraw_account)
    CombinationButton mCbWithdrawAccount;

    /**
     * Null until the account picker returns a result, and confirm refuses to submit while it is
     * still null.
     */
    private IncomeWayListBean selectedAccount;

    @Override
    public String getTitleText() {
        return "提现";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {
        // Posting puts the focus request on the view's message queue, so it runs after this
        // initialisation step has finished rather than during it.
        mEtNum.post(() -> mEtNum.requestFocus());
    }

    @Override
    protected void initView() {
        // Both filters check every edit, and the length filter caps the text at ten characters:
        // "12345678.9" fits, and an eleventh character is refused.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new NumberScaleFilter(2);
        filters[1] = new InputFilter.LengthFilter(10);
        mEtNum.setFilters(filters);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the code used to start the picker below, together with RESULT_OK
        // is handled, so a cancelled pick keeps the earlier selection.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                IncomeWayListBean bean = data.getParcelableExtra("data");
                this.selectedAccount = bean;
                String accountName = bean.getAccountName();
                // Only the last four characters of the account name are shown: "6222021234"
                // becomes "1234", while a name of four or fewer characters, such as "abc", is
                // shown whole.
                accountName = accountName.length() > 4 ? accountName.substring(accountName.length() - 4, accountName.length()) : accountName;
                mCbWithdrawAccount.setRightText(String.format(Locale.getDefault(), "%s ( %s )", bean.getTypeText(), accountName));
            }
        }
    }

    @OnClick({R.id.tv_confirm, R.id.bt_withdraw_account})
    public void onClick(View view) {
        // One handler serves both views wired up in the binding class, and the view id tells them
        // apart.
        switch (view.getId()) {
            case R.id.bt_withdraw_account:
                IncomeWayListActivity.startForResult(this, 100);
                break;
            case R.id.tv_confirm:
                String numStr = mEtNum.getText().toString();
                // The checks run in a fixed order (empty text, then an amount that is not
                // positive, then no account), so only the first one that fails is reported.
                if (TextUtils.isEmpty(numStr)) {
                    ToastUtils.show("请输入金额");
                } else {
                    // Text that does not parse, such as ".", leaves num at 0 and gets the same
                    // message as an explicit zero or a negative amount.
                    double num = 0;
                    try {
                        num = Double.parseDouble(numStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (num <= 0) {
                        ToastUtils.show("提现金额必须大于0");
                    } else if (selectedAccount != null) {
                        withdraw(num);
                    } else {
                        ToastUtils.show("请选择提现账户");
                    }
                }
                break;
            default:
        }
    }


    /**
     * Sends the parsed amount with selectedAccount through AccountRepository. On success the
     * server's message is shown and the activity finishes, and every other outcome is left to
     * ProgressSubscriber.
     */
    private void withdraw(double num) {
        ProgressSubscriber<BaseResponse> subscriber = new ProgressSubscriber<BaseResponse>(this, this) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                ToastUtils.show(baseResponse.getMessage());
                finish();
            }
        };
        ApiFactory.create(AccountRepository.class).createWithdraw(num, selectedAccount).subscribe(subscriber);
    }
}
