/*
 * Stand-in for the WeChat OpenSDK (payment): the base of every request sent to WeChat (BaseReq).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
