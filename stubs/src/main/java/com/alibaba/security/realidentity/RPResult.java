/*
 * Stand-in for Alibaba Cloud's real-person verification SDK (com.alibaba.security.realidentity
 * .RPResult): the outcome of one verification.
 */
package com.alibaba.security.realidentity;

public enum RPResult {
    /** The person was verified. */
    AUDIT_PASS(1),
    /** The person was checked and refused. */
    AUDIT_FAIL(2),
    /** No verification was passed (not done, cancelled or not possible here). */
    AUDIT_NOT(-1);

    public final int code;

    RPResult(int code) {
        this.code = code;
    }
}
