/*
 * Stand-in for the WeChat OpenSDK (payment): the command types of requests and responses
 * (ConstantsAPI); only the pay type is used.
 */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
