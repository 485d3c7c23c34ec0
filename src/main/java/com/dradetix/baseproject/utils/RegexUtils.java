/*
 * Deletes every match of a regular expression from a string.
 */
package com.dradetix.baseproject.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则工具
 */
public class RegexUtils {

    /**
     * Takes the parts of input matched by regex out of it, e.g. the image tags "@![..](id)" out of
     * an article, leaving the text around them.
     *
     * @return input without the matches; "" for a null input
     */
    public static String removeMatches(String regex, String input) {
        if (input == null) {
            return "";
        }
        // The pattern is compiled on every call, and an invalid regex throws
        // PatternSyntaxException; e.g. "\\d+" on "a1b22" gives "ab".
        Matcher matcher = Pattern.compile(regex).matcher(input);
        return matcher.replaceAll("");
    }
}
