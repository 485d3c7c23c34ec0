/*
 * Base RxJava observer for requests that turns failures into a short toast or a logout.
 * onSubscribe hands each Disposable to the BaseView. onError maps the error type to a message,
 * reading the server's error body for HTTP errors, and sends a 401 to AccountHelper.logout instead
 * of showing anything. Subclasses supply onNext, and onComplete does nothing here.
 */
package com.dradetix.android.subscriber;

import android.net.ParseException;
import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.android.util2.StringUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.view.BaseView;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * <pre>
 *     desc   : 处理不同的异常情况
 * </pre>
 */

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * May be null, in which case subscriptions are not registered with any view.
     */
    private BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null) {
            view.addDisposable(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        timber.log.Timber.tag("Catch-Error").e(e);
        // A null error leaves the message empty, and an empty message produces no toast.
        String message = e == null ? "" : e.getMessage();
        if (e instanceof UnknownHostException) {
            message = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            message = convertStatusCode(httpException);
            // convertStatusCode has already run and logged the body, but a 401 skips the toast and
            // only logs out.
            if (httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                toLogin();
                return;
            }
        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException) {
            message = "数据解析错误";
        } else if (e instanceof ServerCodeErrorException) {
            // Matches only when getCode() equals the string "401"; any other code falls back to
            // the exception's own message.
            String code = String.valueOf(HttpURLConnection.HTTP_UNAUTHORIZED);
            if (code.equals(((ServerCodeErrorException) e).getCode())) {
                toLogin();
                return;
            }
            message = e.getMessage();
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    /**
     * 跳转到登录页面
     */
    private void toLogin() {
        AccountHelper.logout();
    }

    /**
     * @param e 获取错误信息
     * @return 错误消息
     */
    private String convertStatusCode(HttpException e) {
        //服务器返回的错误消息
        String msg;
        //服务器返回的异常信息
        if (e.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
            msg = "服务器发生错误";
        } else if (e.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            msg = "请求地址不存在";
        } else if (e.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            msg = "请求被服务器拒绝";
        } else if (e.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = e.message();
        }
        // Starts from a fixed text for 500, 404, 403 or 307, or else the HTTP status message. A
        // non-empty message parsed from the error body replaces it. Any failure while reading or
        // parsing the body is logged, and the status text is kept.
        Response response = e.response();
        try {
            if (response != null && response.errorBody() != null) {
                String body = StringUtils.readErrorBody(response);
                timber.log.Timber.i("------onError-body--------%s", body);
                String errorMsg = StringUtils.parseErrorMessage(body);
                if (!TextUtils.isEmpty(errorMsg)) {
                    msg = errorMsg;
                }
            }
        } catch (Exception ex) {
            timber.log.Timber.e(ex);
        }
        return msg;
    }

    @Override
    public void onComplete() {

    }
}
