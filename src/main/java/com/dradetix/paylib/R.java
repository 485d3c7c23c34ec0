package com.dradetix.paylib;

public final class R {
    public static final class color {
        /**
         * Generated resource ID; it must match the packaged resource table.
         */
        public static final int navpage = 0x7f0500d5;

        private color() {}
    }

    public static final class layout {
        /**
         * Generated layout ID; it must match the packaged resource table.
         */
        public static final int pay_result = 0x7f0b01fe;

        private layout() {}
    }

    public static final class string {
        /**
         * Generated string ID; it must match the packaged resource table.
         */
        public static final int app_name = 0x7f100023;

        private string() {}
    }

    public static final class style {
        /**
         * Generated style ID; it must match the packaged resource table.
         */
        public static final int NavPage = 0x7f1100d4;

        private style() {}
    }
}
