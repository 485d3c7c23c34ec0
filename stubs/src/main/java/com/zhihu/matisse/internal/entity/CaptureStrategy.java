/*
 * Stand-in for Matisse (com.zhihu.matisse.internal.entity.CaptureStrategy): where a photo taken
 * with the camera would be stored. The stand-in's system picker offers no camera, so it is kept only.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
