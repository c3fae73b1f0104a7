// Stand-in for Google Analytics v4's settings table: only the log-level setting (not served).
package com.google.android.gms.analytics.internal;

public final class a0_2 {
    public static final Setting b = new Setting("verbose");

    private a0_2() {
    }

    public static final class Setting {
        public final Object a;

        public Setting(Object value) {
            this.a = value;
        }
    }
}
