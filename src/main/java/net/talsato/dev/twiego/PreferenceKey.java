/*
 * Catalogs every stored setting as a key string tied to a scope and a value type, so
 * PreferenceStore can reject reads and writes that use the wrong store or type. Most entries are
 * Boolean settings in the DEFAULT scope; TREND_LOCATION and CURRENT_SCREEN_NAME are Strings, and
 * only CURRENT_SCREEN_NAME lives in the ACCOUNT scope.
 */
package net.talsato.dev.twiego;

public enum PreferenceKey {
    EXCLUDE_RT(PreferenceScope.DEFAULT, Boolean.class, "key_exclude_RT"),
    EXCLUDE_REGISTERED_ACCOUNT(PreferenceScope.DEFAULT, Boolean.class, "key_exclude_me"),
    EXCLUDE_BLOCKING_USER(PreferenceScope.DEFAULT, Boolean.class, "key_exclude_block"),
    SHOW_KEYBOARD(PreferenceScope.DEFAULT, Boolean.class, "key_keyboard"),
    TREND_LOCATION(PreferenceScope.DEFAULT, String.class, "key_trends"),
    /**
     * Usable only through a PreferenceStore opened with PreferenceScope.ACCOUNT; a DEFAULT store
     * throws IllegalArgumentException for it.
     */
    CURRENT_SCREEN_NAME(PreferenceScope.ACCOUNT, String.class, "screen_name"),
    USE_DARK_THEME(PreferenceScope.DEFAULT, Boolean.class, "key_dark"),
    SCREEN_NAME_EXCLUSION(PreferenceScope.DEFAULT, Boolean.class, "key_screen_name_exclusion"),
    MUTE_APPLY_SEARCH(PreferenceScope.DEFAULT, Boolean.class, "key_mute_apply_search"),
    MUTE_APPLY_PROFILE(PreferenceScope.DEFAULT, Boolean.class, "key_mute_apply_profile"),
    MUTE_APPLY_CONVERSATION(PreferenceScope.DEFAULT, Boolean.class, "key_mute_apply_conversation"),
    VERSION_3(PreferenceScope.DEFAULT, Boolean.class, "key_v3"),
    VERSION_3060(PreferenceScope.DEFAULT, Boolean.class, "key_v3060"),
    VERSION_3061(PreferenceScope.DEFAULT, Boolean.class, "key_v3070"),
    HISTORY(PreferenceScope.DEFAULT, Boolean.class, "key_history");

    private final PreferenceScope scope;
    /**
     * PreferenceStore compares this by identity, so it must be exactly Boolean.class or
     * String.class for the key to be readable or writable.
     */
    private final Class<?> valueClass;
    private final String key;

    PreferenceKey(PreferenceScope scope,
                  Class<?> valueClass,
                  String key) {
        this.scope = scope;
        this.valueClass = valueClass;
        this.key = key;
    }

    public final PreferenceScope getScope() {
        return scope;
    }

    public final Class<?> getValueClass() {
        return valueClass;
    }

    public final String getKey() {
        return key;
    }
}
