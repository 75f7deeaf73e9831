/*
 * Selects the preference file a PreferenceStore opens; only ACCOUNT's name is used as a file name.
 */
package net.talsato.dev.twiego;

public enum PreferenceScope {
    DEFAULT("default"),
    ACCOUNT("current_account");

    private final String name;

    PreferenceScope(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
