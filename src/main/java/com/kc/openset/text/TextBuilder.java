/*
 * Small StringBuilder helpers. Each one appends to the builder it is given, so callers see the
 * change, and appendAndLog also sends the builder's full text to ErrorLogger under tag.
 */
package com.kc.openset.text;

import com.kc.openset.download.ErrorLogger;

public class TextBuilder {
    public static String appendToString(StringBuilder builder, int number, String suffix) {
        // Example: a builder holding "Page " with 3 and "/10" returns "Page 3/10".
        return builder.append(number).append(suffix).toString();
    }

    public static StringBuilder newBuilder(String content) {
        return new StringBuilder().append(content);
    }

    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        // Logs the builder content after text is appended.
        builder.append(text);
        ErrorLogger.log(tag, builder.toString());
    }
}
