/*
 * Checks that a preference store bound to one scope reads back what it wrote, returns null for an
 * unset key, and rejects a key of another scope with IllegalArgumentException. It also checks that
 * a later write replaces an earlier one.
 */
package net.talsato.dev.twiego;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    @Test public void keysStayInTheirScope() {
        final PreferenceStore account = new PreferenceStore(RuntimeEnvironment.getApplication(), PreferenceScope.ACCOUNT);
        account.putString(PreferenceKey.CURRENT_SCREEN_NAME, "alice");
        assertEquals("alice", account.getString(PreferenceKey.CURRENT_SCREEN_NAME));
        assertNull(new PreferenceStore(RuntimeEnvironment.getApplication(), PreferenceScope.DEFAULT).getString(PreferenceKey.TREND_LOCATION));
        // HISTORY is written through the DEFAULT store below, so asking the ACCOUNT store for it
        // must throw.
        assertThrows(IllegalArgumentException.class, () -> account.getBoolean(PreferenceKey.HISTORY));
        final PreferenceStore defaults = new PreferenceStore(RuntimeEnvironment.getApplication(), PreferenceScope.DEFAULT);
        defaults.putBoolean(PreferenceKey.HISTORY, true);
        defaults.putBoolean(PreferenceKey.HISTORY, false);
        assertFalse(defaults.getBoolean(PreferenceKey.HISTORY));
    }
}
