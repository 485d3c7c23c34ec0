/* Stand-in for the OpenDsp feed listener (com.od.util.ODInformationListener). */
package com.od.util;

import android.view.View;

import java.util.List;

public interface ODInformationListener {
    void loadSuccess(List<View> views);

    void onClick(View view);

    void onClose(View view);

    void onError(String code, String message);

    void onShow(View view);
}
