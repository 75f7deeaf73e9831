/*
 * Defines a Long-valued Orma column typed to TwitterAccount that passes its flags on; AccountTable
 * builds it as the autoincrement primary key.
 */
package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.Schema;

import java.lang.reflect.Type;
import com.github.gfx.android.orma.ColumnDef;

final class AccountIdColumn extends ColumnDef<TwitterAccount, Long> {
    AccountIdColumn(AccountTable t, Schema p, String n, Type type, String str, int f) {
        super(p, n, type, str, f);
    }
}
