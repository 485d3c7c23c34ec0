/*
 * Stand-in for the WeChat OpenSDK (payment): the factory of the API object
 * (WXAPIFactory.createWXAPI). WeChat can't be had here, so the API object plays WeChat's part: a
 * pay request is answered at once, by starting the app's WXPayEntryActivity (found among the
 * package's activities, as WeChat finds it) with a pay response. The answer is "cancelled" (-2):
 * nothing is paid, unless a test's own call to answerNextPay says otherwise for the next request.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public final class WXAPIFactory {

    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private static Integer nextAnswer;

    private WXAPIFactory() {
    }

    /** For tests: the error code the next pay request is answered with (0 paid, -1 failed, -2 cancelled). */
    public static synchronized void answerNextPay(int errCode) {
        nextAnswer = errCode;
    }

    private static synchronized int takeAnswer() {
        int answer = nextAnswer == null ? BaseResp.ErrCode.ERR_USER_CANCEL : nextAnswer;
        nextAnswer = null;
        return answer;
    }

    /**
     * appId is ignored here, while the OpenSDK's API object is bound to it.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Requests other than pay are refused here, while the OpenSDK also sends share, login
            // and other requests to WeChat.
            if (!(req instanceof PayReq)) {
                return false;
            }
            String entry = entryActivity();
            if (entry == null) {
                return false;
            }
            Intent intent = new Intent()
                    .setClassName(context.getPackageName(), entry)
                    .putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                    .putExtra(EXTRA_ERR_CODE, takeAnswer())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only this stub's own response extras are read and onReq is never called; the OpenSDK
            // also delivers requests from WeChat through onReq.
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            handler.onResp(new Response(intent.getIntExtra(EXTRA_TYPE, 0), intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL)));
            return true;
        }

        /** The app's activity named WXPayEntryActivity, or null if it declares none. */
        private String entryActivity() {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        if (activity.name.endsWith(".WXPayEntryActivity")) {
                            // an alias (<package>.wxapi.WXPayEntryActivity) stands for its target
                            return activity.targetActivity != null ? activity.targetActivity : activity.name;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            return null;
        }
    }

    /** A response of the type the intent names. */
    private static final class Response extends BaseResp {
        private final int type;

        Response(int type, int errCode) {
            this.type = type;
            this.errCode = errCode;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
