package com.solbevio.mode;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int point = 2131231682;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131820803;

        private string() {
        }
    }
}
