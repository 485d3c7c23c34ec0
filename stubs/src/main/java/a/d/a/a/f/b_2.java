/*
 * Stand-in for the WeChat OpenSDK (payment), called only under its obfuscated names a.d.a.a.*:
 * the receiver of requests (a) and responses (b) from WeChat (IWXAPIEventHandler).
 */
package a.d.a.a.f;

public interface b_2 {
    void a(a.d.a.a.b.a_2 req);

    void b(a.d.a.a.b.b_2 resp);
}
