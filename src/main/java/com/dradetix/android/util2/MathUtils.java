/*
 * Multiplies a value by an integer factor. The divisions by 1.0 leave values unchanged, so
 * scale(2.5, 3) returns 7.5.
 */
package com.dradetix.android.util2;

/**
 * @Description 数学计算辅助类
 */
public class MathUtils {
    public static double scale(double originValue, int multiple) {
        return scaleConditionally(originValue, multiple, true);
    }

    public static double scaleConditionally(double originValue, int multiple, boolean conditionScale) {
        double newValue = originValue;
        // With conditionScale false the input is returned unchanged.
        if (conditionScale) {
            newValue = normalize(originValue) * multiple / 1.0D;
        }
        return newValue;
    }

    public static double normalize(double rawValue) {
        return rawValue / 1.0D;
    }
}
