/*
 * Typed wrapper over one SharedPreferences file chosen by scope. Each getter and putter first
 * checks that the key belongs to this store's scope and has the matching value type, throwing
 * IllegalArgumentException otherwise, then reads or writes the key's string. Writes go through
 * apply, so they are saved to disk in the background.
 */
package net.talsato.dev.twiego;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceStore {

    private final SharedPreferences preferences;
    private final PreferenceScope scope;

    public PreferenceStore(Context context,
                           PreferenceScope scope) {
        // DEFAULT maps to the app-wide default preferences rather than a file named after the
        // scope.
        if (scope == PreferenceScope.DEFAULT) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            preferences = context.getSharedPreferences(scope.getName(), Context.MODE_PRIVATE);
        }
        this.scope = scope;
    }

    public final void putString(PreferenceKey key, String value) {
        if (!((key.getScope() == scope) && (key.getValueClass() == String.class)))
            throw new IllegalArgumentException();
        preferences.edit().putString(key.getKey(), value).apply();
    }

    public final void putBoolean(PreferenceKey key, boolean value) {
        if (!((key.getScope() == scope) && (key.getValueClass() == Boolean.class)))
            throw new IllegalArgumentException();
        preferences.edit().putBoolean(key.getKey(), value).apply();
    }

    public final String getString(PreferenceKey key) {
        if (!((key.getScope() == scope) && (key.getValueClass() == String.class)))
            throw new IllegalArgumentException();
        // Returns null when the key has never been written.
        return preferences.getString(key.getKey(), null);
    }

    public final boolean getBoolean(PreferenceKey key) {
        if (!((key.getScope() == scope) && (key.getValueClass() == Boolean.class)))
            throw new IllegalArgumentException();
        // A key that was never written reads as false.
        return preferences.getBoolean(key.getKey(), false);
    }
}
