/*
 * Stand-in for the Baidu ad SDK's request parameters (com.baidu.mobads.sdk.api.z, called only under
 * this name) and their builder a_2: l = height, m = width, i = extra option, k = download policy,
 * j = build.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class z {

    public final int width;
    public final int height;
    public final int downloadPolicy;
    public final Map<String, String> extras;

    z(a_2 builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.downloadPolicy = builder.downloadPolicy;
        this.extras = new HashMap<>(builder.extras);
    }

    public static class a_2 {
        private int width;
        private int height;
        private int downloadPolicy;
        private final Map<String, String> extras = new HashMap<>();

        public a_2 l(int height) {
            this.height = height;
            return this;
        }

        public a_2 m(int width) {
            this.width = width;
            return this;
        }

        public a_2 i(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public a_2 k(int policy) {
            this.downloadPolicy = policy;
            return this;
        }

        public z j() {
            return new z(this);
        }
    }
}
