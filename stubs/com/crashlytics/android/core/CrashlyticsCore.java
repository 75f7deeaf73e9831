// Stand-in for Crashlytics' core kit: keeps its disabled flag, reports nothing.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public final class CrashlyticsCore extends Kit {
    /**
     * Kept but never read here; Crashlytics sends no crash reports from a core built disabled.
     */
    private final boolean disabled;

    private CrashlyticsCore(final boolean disabled) {
        this.disabled = disabled;
    }

    public static final class Builder {
        private boolean disabled;

        public Builder disabled(final boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
