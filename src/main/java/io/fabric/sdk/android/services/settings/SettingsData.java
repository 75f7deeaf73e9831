/*
 * Holds one settings result: each settings section plus an expiry time in milliseconds, all set
 * once in the constructor and read through public final fields.
 */
package io.fabric.sdk.android.services.settings;

public final class SettingsData
{
    public final BetaSettingsData betaSettingsData;
    public final AppSettingsData appData;
    public final SessionSettingsData sessionData;
    public final FeaturesSettingsData featuresData;
    public final long expiresAtMillis;
    public final AnalyticsSettingsData analyticsSettingsData;
    public final PromptSettingsData promptData;

    /**
     * The argument order differs from the field order, so a caller must pass, by position, the
     * expiry, then the app, session, prompt, features, analytics and beta sections.
     */
    public SettingsData(final long expiresAtMillis, final AppSettingsData appData, final SessionSettingsData sessionData, final PromptSettingsData promptData, final FeaturesSettingsData featuresData, final AnalyticsSettingsData analyticsSettingsData, final BetaSettingsData betaSettingsData, final int settingsVersion, final int cacheDuration) {
        this.expiresAtMillis = expiresAtMillis;
        this.appData = appData;
        this.sessionData = sessionData;
        this.promptData = promptData;
        this.featuresData = featuresData;
        this.analyticsSettingsData = analyticsSettingsData;
        this.betaSettingsData = betaSettingsData;
    }
}
