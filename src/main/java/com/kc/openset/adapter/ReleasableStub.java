/*
 * Provides a release method that has no effect.
 */
package com.kc.openset.adapter;

public class ReleasableStub {
    public void release() {}
}
