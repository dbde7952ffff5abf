package com.dalretec.ysplugin_ordervoice;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131427359;

        private string() {
        }
    }

    public static final class raw {
        public static final int neworder = 2131361793;
        public static final int neworder_business = 2131361794;
        public static final int neworder_customer = 2131361795;
        public static final int neworder_system = 2131361796;

        private raw() {
        }
    }

    public static final class id {
        public static final int bottom = 2131165231;
        public static final int end = 2131165293;
        public static final int top = 2131165491;

        private id() {
        }
    }
}
