/*
 * Stand-in for the WeChat OpenSDK (payment), called only under its obfuscated names a.d.a.a.*:
 * the factory of the API object (WXAPIFactory.createWXAPI). WeChat can't be had here, so the
 * API object plays WeChat's part: a pay request is answered at once, by starting the app's
 * WXPayEntryActivity (found among the package's activities, as WeChat finds it) with a pay
 * response. The answer is "cancelled" (-2): nothing is paid, unless a test's own call to
 * answerNextPay says otherwise for the next request.
 */
package a.d.a.a.f;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class d_2 {

    /** Response type of a pay request. */
    private static final int TYPE_PAY = 5;
    private static final int CANCELLED = -2;
    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private static Integer nextAnswer;

    private d_2() {
    }

    /** For tests: the error code the next pay request is answered with (0 paid, -1 failed, -2 cancelled). */
    public static synchronized void answerNextPay(int errCode) {
        nextAnswer = errCode;
    }

    private static synchronized int takeAnswer() {
        int answer = nextAnswer == null ? CANCELLED : nextAnswer;
        nextAnswer = null;
        return answer;
    }

    public static a_2 a(Context context, String appId) {
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements a_2 {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean a(a.d.a.a.b.a_2 req) {
            if (!(req instanceof a.d.a.a.e.a_2)) {
                return false;
            }
            String entry = entryActivity();
            if (entry == null) {
                return false;
            }
            Intent intent = new Intent()
                    .setClassName(context.getPackageName(), entry)
                    .putExtra(EXTRA_TYPE, TYPE_PAY)
                    .putExtra(EXTRA_ERR_CODE, takeAnswer())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean b(Intent intent, b_2 handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            handler.b(new a.d.a.a.b.b_2(intent.getIntExtra(EXTRA_TYPE, 0), intent.getIntExtra(EXTRA_ERR_CODE, CANCELLED)));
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
}
