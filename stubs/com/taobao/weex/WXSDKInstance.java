package com.taobao.weex;

import android.content.Context;

/**
 * Stand-in for the Weex (uni-app) runtime's page instance: it hands its modules the page's context.
 */
public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
