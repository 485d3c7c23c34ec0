/*
 * Stand-in for the WeChat OpenSDK (payment): a response from WeChat (BaseResp). getType() is the
 * response type (ConstantsAPI.COMMAND_PAY_BY_WX = pay), errCode the error code (ErrCode: 0 paid,
 * -1 failed, -2 cancelled).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
