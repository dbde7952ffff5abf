package com.taobao.weex;

/**
 * Stand-in for the Weex (uni-app) runtime's engine, which loads the plug-in's modules: only the
 * module base that OrderVoiceWeexModule extends. The runtime sets mWXSDKInstance on each module.
 */
public class WXSDKEngine {

    /**
     * Unlike Weex's, this extends no WXModule and holds only mWXSDKInstance.
     */
    public abstract static class DestroyableModule {
        public WXSDKInstance mWXSDKInstance;

        public abstract void destroy();
    }
}
