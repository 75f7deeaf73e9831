package net.talsato.dev.twiego.data.mute;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.github.gfx.android.orma.d_2;
import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.i;

import java.util.Arrays;
import java.util.List;

/**
 * Hands out query objects for the six tables. Each getter builds a new object over the same
 * connection, so no builder state is shared between callers.
 */
public final class OrmaDatabase {
    private final f connection;
    /**
     * OrmaDatabaseBuilder.a() returns this value as the schema hash.
     */
    public static String schemaHash = "3892A1AA471DA2D3D044709B8A609571A3966E8AB8BDFC8D62568CE6FE26EFBE";
    /**
     * Holds each table's INSTANCE singleton. OrmaDatabaseBuilder.build() passes this list, in this
     * order, when it creates an OrmaDatabase.
     */
    public static final List<i<?>> tables = Arrays.asList(new i[]{AccountTable.INSTANCE, MuteTextSchema.INSTANCE, HistorySchema.INSTANCE, FavoriteTable.INSTANCE, MuteWordSchema.INSTANCE, MuteClientSchema.INSTANCE});

    /**
     * The connection is kept for the life of this object. Every selector, updater, deleter and
     * inserter it returns is built on it.
     */
    public OrmaDatabase(@NonNull f connection) {
        this.connection = connection;
    }

    public static OrmaDatabaseBuilder newBuilder(@NonNull Context context) {
        return new OrmaDatabaseBuilder(context);
    }

    @NonNull
    public final AccountSelector getAccountSelector() {
        return new AccountSelector(this.connection, AccountTable.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final AccountUpdater getAccountUpdater() {
        return new AccountUpdater(this.connection, AccountTable.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final AccountDeleter getAccountDeleter() {
        return new AccountDeleter(this.connection, AccountTable.INSTANCE);
    }

    // The arguments are not used; every inserter is created with algorithm 0 and without auto id
    @WorkerThread
    public final d_2<TwitterAccount> getAccountInserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new d_2<>(this.connection, AccountTable.INSTANCE, 0, true);
    }

    @NonNull
    public final MuteTextRelation getTable2Selector() {
        return new MuteTextRelation(this.connection, MuteTextSchema.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final MuteTextQuery getTable2Updater() {
        return new MuteTextQuery(this.connection, MuteTextSchema.INSTANCE);
    }

    @WorkerThread
    public final d_2<MuteTextRecord> getTable2Inserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new d_2<>(this.connection, MuteTextSchema.INSTANCE, 0, true);
    }

    @NonNull
    public final HistoryOrder getTable3Selector() {
        return new HistoryOrder(this.connection, HistorySchema.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final HistoryQuery getTable3Updater() {
        return new HistoryQuery(this.connection, HistorySchema.INSTANCE);
    }

    @WorkerThread
    public final d_2<History> getTable3Inserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new d_2<>(this.connection, HistorySchema.INSTANCE, 0, true);
    }

    @NonNull
    public final FavoriteSelector getFavoriteSelector() {
        return new FavoriteSelector(this.connection, FavoriteTable.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final FavoriteDeleter getFavoriteDeleter() {
        return new FavoriteDeleter(this.connection, FavoriteTable.INSTANCE);
    }

    /**
     * Inserts MuteSettings rows into FavoriteTable, the same entity type that FavoriteSelector and
     * FavoriteDeleter work with.
     */
    @WorkerThread
    public final d_2<MuteSettings> getFavoriteInserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new d_2<>(this.connection, FavoriteTable.INSTANCE, 0, true);
    }

    @NonNull
    public final MuteWordRelation getTable5Selector() {
        return new MuteWordRelation(this.connection, MuteWordSchema.INSTANCE);
    }

    /**
     * Returns MuteWordUpdater, while getTable5Updater below returns MuteWordQuery. Choose by the
     * returned type, not by the method name.
     */
    @NonNull
    public final MuteWordUpdater getTable5Query() {
        return new MuteWordUpdater(this.connection, MuteWordSchema.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final MuteWordQuery getTable5Updater() {
        return new MuteWordQuery(this.connection, MuteWordSchema.INSTANCE);
    }

    @WorkerThread
    public final d_2<MuteWordRecord> getTable5Inserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new d_2<>(this.connection, MuteWordSchema.INSTANCE, 0, true);
    }

    @NonNull
    public final MuteClientOrder getTable6Selector() {
        return new MuteClientOrder(this.connection, MuteClientSchema.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final MuteClientQuery getTable6Updater() {
        return new MuteClientQuery(this.connection, MuteClientSchema.INSTANCE);
    }

    @WorkerThread
    public final d_2<MuteClient> getTable6Inserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new d_2<>(this.connection, MuteClientSchema.INSTANCE, 0, true);
    }
}
