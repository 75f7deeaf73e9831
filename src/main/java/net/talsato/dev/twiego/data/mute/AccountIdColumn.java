package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.i;

import java.lang.reflect.Type;

/**
 * Column object for Account.id. The flags are passed to the base unchanged.
 */
final class AccountIdColumn extends com.github.gfx.android.orma.b_2<TwitterAccount, Long> {
    AccountIdColumn(AccountTable t, i p, String n, Type type, String str, int f) {
        super(p, n, type, str, f);
    }
}
