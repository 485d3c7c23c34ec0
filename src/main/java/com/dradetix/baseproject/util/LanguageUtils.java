/*
 * Reports the default locale's language as a number: any English locale, such as en-GB, gives 2,
 * and every other language gives 1.
 */
package com.dradetix.baseproject.util;

import java.util.Locale;

/**
 * 系统语言
 */
public class LanguageUtils {
    /**
     * @return 2 for an English system, 1 (Chinese) otherwise
     */
    public static int getLanguageType() {
        return "en".equals(Locale.getDefault().getLanguage()) ? 2 : 1;
    }
}
