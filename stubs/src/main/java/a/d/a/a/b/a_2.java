/*
 * Stand-in for the WeChat OpenSDK (payment), which the tree calls only under its obfuscated names
 * a.d.a.a.*: this is the base of every request sent to WeChat (BaseReq).
 */
package a.d.a.a.b;

public abstract class a_2 {
}
