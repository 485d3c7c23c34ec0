/*
 * Base fragment that inflates the subclass layout, binds ButterKnife views, then calls initViews
 * and initData in that order before returning the view. It keeps the host activity between attach
 * and detach. When that activity is a BaseActivity, it forwards loading-dialog calls to it. Rx
 * subscriptions are collected so that onDestroy can clear them together with the ButterKnife
 * bindings and the optional EventBus registration.
 */
package com.dradetix.baseproject.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.view.BaseView;
import com.dradetix.baseproject.view.ListHost;
import com.dradetix.baseproject.contract.ViewHelper;
import com.dradetix.baseproject.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

/**
 * <p>
 * Fragment 基类
 * </p>
 */
public abstract class BaseFragment extends Fragment implements ListHost, BaseView {

    /**
     * Set in onAttach when the context is an Activity and cleared in onDetach; showLoading and
     * hideLoading do nothing while it is null or not a BaseActivity.
     */
    protected Activity activity;
    /**
     * Created lazily by addDisposable, so it stays null until the first subscription arrives.
     */
    protected CompositeDisposable disposables;
    private Unbinder unbinder;
    private View rootView;

    /**
     * clear disposes the held subscriptions but keeps the container usable for later additions.
     */
    public void clearDisposables(){
        if(disposables!=null)
        disposables.clear();
    }

    /**
     *  统一管理订阅，在onDestroy中清除
     */
    @Override
    public void addDisposable(Disposable disposable){
        if (disposables==null){
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     *  初始化视图
     * @param rootView 该布局视图顶级
     */
    protected abstract void initViews(View rootView);

    /**
     * Checked both when registering in onCreateView and when unregistering in onDestroy, so an
     * override must return the same value each time.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 关闭加载框
     */
    @Override
    public void hideLoading() {
        if (activity == null || !(activity instanceof BaseActivity)) return;
        ((BaseActivity) activity).hideLoading();
    }

    public void inflateLayout(int contentLayout,
                              @NonNull LayoutInflater inflater,
                              @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(contentLayout, container, false);
    }

    @Override
    public void showLoading(String info, boolean cancelable) {
        if (activity == null || !(activity instanceof BaseActivity)) return;
        ((BaseActivity) activity).showLoading(info, cancelable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Removing this saved entry before super.onCreate keeps it from being used to restore
            // earlier child fragments.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        inflateLayout(getLayoutId(), inflater, container);
        // Binding comes before initViews so annotated fields are already set when initViews runs.
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView);
        // 动态改变头部状态栏高度
        if (rootView.findViewById(R.id.v_status_bar) != null) {
            // Layouts that include a v_status_bar view get it sized to the status bar height; this
            // runs after initViews and before initData.
            rootView.findViewById(R.id.v_status_bar).getLayoutParams().height = ToastUtils.getStatusBarHeight(activity);
        }
        initData();
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        // Unbinder.EMPTY stands for nothing bound and is skipped instead of being unbound.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        clearDisposables();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void initEvents() {
        ViewHelper.initEvents(this);
    }
}
