// Stand-in for Firebase Auth's API options: the API key (not served).
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

public final class z2_2 {
    public static Api<b_2> b;

    private z2_2() {
    }

    public static final class b_2 implements Api.ApiOptions.HasOptions {
        public final String apiKey;

        public b_2(String apiKey) {
            this.apiKey = apiKey;
        }

        public static final class a_2 {
            public final String a;

            public a_2(String apiKey) {
                this.a = apiKey;
            }
        }
    }
}
