/*
 * Stand-in for Alibaba Cloud's real-person verification SDK (com.alibaba.security.realidentity
 * .RPEventListener): told once when a verification ends.
 */
package com.alibaba.security.realidentity;

public abstract class RPEventListener {

    public abstract void onFinish(RPResult result, String code, String msg);
}
