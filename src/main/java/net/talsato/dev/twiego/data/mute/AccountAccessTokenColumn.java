/*
 * Defines a String-valued Orma column typed to TwitterAccount; AccountTable builds it for its
 * AccessToken text column.
 */
package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.Schema;

import java.lang.reflect.Type;
import com.github.gfx.android.orma.ColumnDef;

final class AccountAccessTokenColumn extends ColumnDef<TwitterAccount, String> {
    AccountAccessTokenColumn(AccountTable t, Schema p, String n, Type type, String str, int f) {
        super(p, n, type, str, 0);
    }
}
