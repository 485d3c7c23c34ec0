/*
 * Builds a task-screen header whose seven tappable areas each lead somewhere. Five open the in-app
 * web screen with a fixed numeric code, one launches an external app by package name if it is
 * installed, and one opens the task list activity. tvValue is looked up during construction and
 * held in a package-visible field, but this class never writes to it.
 */
package com.dradetix.android.ui.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.antvillage.android.R;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.otc.TaskListActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;

public class TaskHeaderView extends LinearLayout implements View.OnClickListener {
    TextView tvValue;

    public TaskHeaderView(Context context) {
        this(context, null);
    }

    public TaskHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflating with this as the root puts the layout's children directly inside this view, so
        // the lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_task, this);

        // Each id registered here has a matching case in onClick. A new tappable area needs both a
        // registration and a case.
        findViewById(R.id.ll_group).setOnClickListener(this);
        findViewById(R.id.ll_active).setOnClickListener(this);
        findViewById(R.id.ll_conversion).setOnClickListener(this);
        findViewById(R.id.ll_wallet).setOnClickListener(this);
        findViewById(R.id.ll_gse).setOnClickListener(this);
        findViewById(R.id.tv_gse).setOnClickListener(this);
        findViewById(R.id.fl_task).setOnClickListener(this);

        tvValue = findViewById(R.id.tv_value);
    }

    @Override
    public void onClick(View v) {
        // A view id without a case falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.ll_active:
                // The numeric code is passed to WebActivity.launch unchanged and is not
                // interpreted here.
                WebActivity.launch(1201);
                break;
            case R.id.ll_conversion:
                WebActivity.launch(1050);
                break;
            case R.id.ll_group:
                WebActivity.launch(1200);
                break;
            case R.id.ll_gse:
                WebActivity.launch(1202);
                break;
            case R.id.ll_wallet:
                WebActivity.launch(1203);
                break;
            case R.id.tv_gse:
                String pkgName = "com.tbzj.gssqexplues";
                // The current foreground activity from AppManager serves as the Context for
                // checking whether the package is installed.
                if (ToastUtils.isAppInstalled(AppManager.getInstance().getCurrentActivity(), pkgName)) {
                    ToastUtils.launchApp(pkgName);
                } else {
                    // If the app is missing, a toast is shown instead, so nothing is launched.
                    ToastUtils.showToast("未安装该APP");
                }
                break;
            case R.id.fl_task:
                ActivityNavigator.startActivity(TaskListActivity.class);
                break;
        }
    }
}
