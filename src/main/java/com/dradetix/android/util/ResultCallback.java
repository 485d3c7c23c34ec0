package com.dradetix.android.util;

public interface ResultCallback {
    void onSuccess(String message);
    void onFailure(String message);
}
