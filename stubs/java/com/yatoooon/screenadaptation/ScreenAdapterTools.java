// Stand-in for com.yatoooon.screenadaptation.ScreenAdapterTools (screen adaptation library, not served here):
// the layouts here are in dp, so loadView leaves the view as it is.
package com.yatoooon.screenadaptation;

import android.view.View;

public class ScreenAdapterTools {

    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    public void loadView(View view) {
    }
}
