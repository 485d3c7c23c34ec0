/*
 * Stand-in for Matisse (com.zhihu.matisse.MimeType), the image picker: only support-library builds
 * are served. The kinds of media to choose from, as MIME types for the system picker.
 */
package com.zhihu.matisse;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofAll() {
        return Collections.unmodifiableSet(EnumSet.allOf(MimeType.class));
    }

    public static Set<MimeType> ofImage() {
        return Collections.unmodifiableSet(EnumSet.of(JPEG, PNG, GIF, BMP, WEBP));
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
