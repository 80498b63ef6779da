package com.zalnoza.core;

public final class R {
    public static final class string {
        public static final int app_name = 2131820711;

        private string() {
        }
    }

    private R() {
    }
}
