/*
 * Lists the user's payment-receiving accounts. When started with the "choose" extra, it lets the
 * user pick one and return it to the caller; otherwise it is for managing them.
 * IncomeWayListContent loads the list and builds the adapter, and IncomeWayClickListener turns
 * taps into a result or into a delete prompt that calls deleteWay. The add button opens
 * AddIncomeWayActivity with request code 100, and any RESULT_OK coming back reloads the list.
 */
package com.dradetix.android.ui.activity.otc;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.antvillage.android.R;
import com.dradetix.android.repository.IncomeWayRepository;
import com.dradetix.android.entity.otc.IncomeWayListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;

import java.util.ArrayList;
import java.util.List;

public class IncomeWayListActivity extends BaseListActivity<IncomeWayListBean> {

    /**
     * Built on first use in showAddMenu and reused on later taps.
     */
    private RightTopMenu rightTopMenu;

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Choose mode skips the type menu and opens the add screen directly with type 2, the same
        // value the third menu entry (bank card) passes.
        if(isChooseMode()) {
            AddIncomeWayActivity.startForResult(this, 2, 100);
        } else {
            showAddMenu();
        }
    }

    @Override
    public int getRightIcon() {
        return R.mipmap.ic_add_circle_black;
    }

    @Override
    public String getTitleText() {
        return "收款方式";
    }

    private void showAddMenu() {
        if(rightTopMenu == null) {
            List<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(R.mipmap.ic_wechat_small, "微信"));
            menuItems.add(new MenuItem(R.mipmap.ic_wechat_alipay, "支付宝"));
            menuItems.add(new MenuItem(R.mipmap.ic_bank_small, "银行卡"));
            rightTopMenu = new RightTopMenu.Builder(this)
                    .dimBackground(true)
                    .needAnimationStyle(true)
                    .animationStyle(R.style.RTM_ANIM_STYLE)
                    .menuItems(menuItems)
                    .windowWidth(ActivityNavigator.dpToPx(this, 134))
                    .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            // The menu position is passed as the account type, so the order of
                            // menuItems above decides what gets added: 0 WeChat, 1 Alipay, 2 bank
                            // card.
                            AddIncomeWayActivity.startForResult(IncomeWayListActivity.this, position, 100);
                        }
                    })
                    .build();
        }

        // Drops down under the title bar's right view, shifted 10dp horizontally.
        rightTopMenu.showAsDropDown(titleBar.getRightTextView(), ActivityNavigator.dpToPx(this, 10), 0);
    }

    final boolean isChooseMode() {
        // Returns false when the extra is absent, so a plain launch opens management mode.
        return getIntent().getBooleanExtra("choose", false);
    }

    @Override
    protected RecyclerListPresenter<IncomeWayListBean> createPresenter() {
        return new IncomeWayListContent(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the whole list, whatever its request code; other result codes
        // leave the list as it is.
        if(resultCode == Activity.RESULT_OK) {
            presenter.reload();// 刷新列表
        }
    }

    /**
     * 删除收款方式
     */
    final void deleteWay(IncomeWayListBean bean) {
        ApiFactory.create(IncomeWayRepository.class)
                .deleteIncomeWay(bean)
                .subscribe(new ProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        ToastUtils.show(data.getMessage());
                        // The deleted bean is removed from the local list instead of reloading
                        // from the server, and updateLoadState then runs against the shortened
                        // list.
                        presenter.getDataList().remove(bean);
                        presenter.updateLoadState();
                    }
                });
    }

    /**
     * Opens the screen in choose mode; the caller receives the picked item in onActivityResult
     * under the "data" extra.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IncomeWayListActivity.class);
        intent.putExtra("choose", true);
        activity.startActivityForResult(intent, requestCode);
    }
}
