package io.zennonor.tczx;

/** 权限声明
*/
public final class Manifest { 
    public final static class permission {
        /**
         * Permission name string ends with this app's package, io.zennonor.tczx.
         */
        public static final String tczx="getui.permission.GetuiService.io.zennonor.tczx";
    }
}
