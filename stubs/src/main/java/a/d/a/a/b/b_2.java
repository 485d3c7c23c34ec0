/*
 * Stand-in for the WeChat OpenSDK (payment), called only under its obfuscated names a.d.a.a.*:
 * a response from WeChat (BaseResp). getType() is the response type (5 = pay), a_5 the error
 * code (0 paid, -1 failed, -2 cancelled).
 */
package a.d.a.a.b;

public class b_2 {
    public int a_5;
    private final int type;

    public b_2(int type, int errCode) {
        this.type = type;
        this.a_5 = errCode;
    }

    public int getType() {
        return type;
    }
}
