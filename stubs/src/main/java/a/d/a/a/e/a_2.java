/*
 * Stand-in for the WeChat OpenSDK (payment), called only under its obfuscated names a.d.a.a.*:
 * the pay request (PayReq). c appId, d partnerId, e prepayId, f nonceStr, g timeStamp,
 * h packageValue, i sign.
 */
package a.d.a.a.e;

public class a_2 extends a.d.a.a.b.a_2 {
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
}
