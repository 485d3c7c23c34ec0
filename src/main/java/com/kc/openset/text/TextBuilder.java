package com.kc.openset.text;

import com.kc.openset.download.ErrorLogger;

public class TextBuilder {
    public static String appendToString(StringBuilder builder, int i, String s) {
        // Returns the whole builder content, not only the appended part.
        return builder.append(i).append(s).toString();
    }

    public static StringBuilder newBuilder(String content) {
        return new StringBuilder().append(content);
    }

    public static void appendAndLog(StringBuilder builder, String error, String message) {
        // Logs the builder content after error is appended.
        builder.append(error);
        ErrorLogger.log(message, builder.toString());
    }
}
