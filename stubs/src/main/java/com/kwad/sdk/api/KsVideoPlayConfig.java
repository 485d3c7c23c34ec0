/* Stand-in for the Kuaishou ad SDK's play settings (com.kwad.sdk.api.KsVideoPlayConfig). */
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {

    public final boolean videoSoundEnable;

    KsVideoPlayConfig(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static final class Builder {
        private boolean videoSoundEnable;

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(videoSoundEnable);
        }
    }
}
