/* Stand-in for the Sigmob ad error (com.sigmob.windad.WindAdError). */
package com.sigmob.windad;

public class WindAdError {

    private final int code;
    private final String message;

    public WindAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
