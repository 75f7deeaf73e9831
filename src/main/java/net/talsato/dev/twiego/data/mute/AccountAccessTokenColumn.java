package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.i;

import java.lang.reflect.Type;

/**
 * The flags argument is ignored and the base always receives 0. AccountTable passes 0 anyway.
 */
final class AccountAccessTokenColumn extends com.github.gfx.android.orma.b_2<TwitterAccount, String> {
    AccountAccessTokenColumn(AccountTable t, i p, String n, Type type, String str, int f) {
        super(p, n, type, str, 0);
    }
}
