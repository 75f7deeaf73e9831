package net.talsato.dev.twiego.data.mute;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

/**
 * Hands out query objects for the six tables. Each getter builds a new object over the same
 * connection, so no builder state is shared between callers.
 */
public final class OrmaDatabase {
    private final OrmaConnection connection;
    /**
     * OrmaDatabaseBuilder.getSchemaHash() returns this value as the schema hash.
     */
    public static String schemaHash = "3892A1AA471DA2D3D044709B8A609571A3966E8AB8BDFC8D62568CE6FE26EFBE";
    /**
     * Holds each table's INSTANCE singleton. OrmaDatabaseBuilder.build() passes this list, in this
     * order, when it creates an OrmaDatabase.
     */
    public static final List<Schema<?>> tables = Arrays.asList(new Schema[]{AccountTable.INSTANCE, MuteTextSchema.INSTANCE, HistorySchema.INSTANCE, FavoriteTable.INSTANCE, MuteWordSchema.INSTANCE, MuteClientSchema.INSTANCE});

    /**
     * The connection is kept for the life of this object. Every selector, updater, deleter and
     * inserter it returns is built on it.
     */
    public OrmaDatabase(@NonNull OrmaConnection connection) {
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
    public final Inserter<TwitterAccount> getAccountInserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, AccountTable.INSTANCE, 0, true);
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
    public final Inserter<MuteTextRecord> getTable2Inserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, MuteTextSchema.INSTANCE, 0, true);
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
    public final Inserter<History> getTable3Inserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, HistorySchema.INSTANCE, 0, true);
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
    public final Inserter<MuteSettings> getFavoriteInserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, FavoriteTable.INSTANCE, 0, true);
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
    public final Inserter<MuteWordRecord> getTable5Inserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, MuteWordSchema.INSTANCE, 0, true);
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
    public final Inserter<MuteClient> getTable6Inserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, MuteClientSchema.INSTANCE, 0, true);
    }
}
