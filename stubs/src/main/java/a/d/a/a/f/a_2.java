/*
 * Stand-in for the WeChat OpenSDK (payment), called only under its obfuscated names a.d.a.a.*:
 * the API object (IWXAPI). a(req) sends a request to WeChat, b(intent, handler) hands the
 * response WeChat delivered in an intent to the handler.
 */
package a.d.a.a.f;

import android.content.Intent;

public interface a_2 {
    boolean a(a.d.a.a.b.a_2 req);

    boolean b(Intent intent, b_2 handler);
}
