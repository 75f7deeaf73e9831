// Stand-in for a Fabric settings type that SettingsData names; it holds nothing.
package io.fabric.sdk.android.services.settings;

public class SessionSettingsData {
}
