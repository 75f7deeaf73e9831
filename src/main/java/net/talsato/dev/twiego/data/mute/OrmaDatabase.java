/*
 * Gives access to the app's six Orma tables through one shared OrmaConnection. For each table, a
 * getter returns a new query, update, delete or insert object bound to the connection and that
 * table's INSTANCE. Because each call makes a new object, state set on one object does not carry
 * into the next call. The static tables list is what OrmaDatabaseBuilder passes to the connection.
 * Methods marked WorkerThread are meant to be called off the main thread.
 */
package net.talsato.dev.twiego.data.mute;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

public final class OrmaDatabase {
    /**
     * Set once by the constructor and passed to every object the getters build.
     */
    private final OrmaConnection connection;
    /**
     * OrmaDatabaseBuilder.getSchemaHash() returns this value as the schema hash.
     */
    public static String schemaHash = "3892A1AA471DA2D3D044709B8A609571A3966E8AB8BDFC8D62568CE6FE26EFBE";
    /**
     * The fixed order of the six schemas that OrmaDatabaseBuilder.build() gives to OrmaConnection.
     */
    public static final List<Schema<?>> tables = Arrays.asList(new Schema[]{AccountTable.INSTANCE, MuteTextSchema.INSTANCE, HistorySchema.INSTANCE, FavoriteTable.INSTANCE, MuteWordSchema.INSTANCE, MuteClientSchema.INSTANCE});

    public OrmaDatabase(@NonNull OrmaConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns a new builder; OrmaDatabase instances come from its build().
     */
    public static OrmaDatabaseBuilder newBuilder(@NonNull Context context) {
        return new OrmaDatabaseBuilder(context);
    }

    @NonNull
    public final AccountSelector getAccountSelector() {
        // Returns a new selector on each call. Selecting lacks the WorkerThread mark that the
        // update, delete and insert getters have.
        return new AccountSelector(this.connection, AccountTable.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final AccountUpdater getAccountUpdater() {
        // The returned updater collects set and where calls and is changed by them, so use one
        // updater per statement.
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
    public final MuteTextRelation getMuteTextRelation() {
        // MuteTextRelation is the query type for this table; deletes on the same table go through
        // MuteTextQuery from getMuteTextDeleter.
        return new MuteTextRelation(this.connection, MuteTextSchema.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final MuteTextQuery getMuteTextDeleter() {
        return new MuteTextQuery(this.connection, MuteTextSchema.INSTANCE);
    }

    @WorkerThread
    public final Inserter<MuteTextRecord> getMuteTextInserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, MuteTextSchema.INSTANCE, 0, true);
    }

    @NonNull
    public final HistoryOrder getHistoryRelation() {
        // For the history table, the query object is HistoryOrder and the deleter is HistoryQuery.
        return new HistoryOrder(this.connection, HistorySchema.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final HistoryQuery getHistoryDeleter() {
        return new HistoryQuery(this.connection, HistorySchema.INSTANCE);
    }

    @WorkerThread
    public final Inserter<History> getHistoryInserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, HistorySchema.INSTANCE, 0, true);
    }

    @NonNull
    public final FavoriteSelector getFavoriteSelector() {
        // FavoriteTable rows are MuteSettings, so the selector, deleter and inserter below all
        // work on that model.
        return new FavoriteSelector(this.connection, FavoriteTable.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final FavoriteDeleter getFavoriteDeleter() {
        return new FavoriteDeleter(this.connection, FavoriteTable.INSTANCE);
    }

    @WorkerThread
    public final Inserter<MuteSettings> getFavoriteInserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, FavoriteTable.INSTANCE, 0, true);
    }

    @NonNull
    public final MuteWordRelation getMuteWordRelation() {
        // MuteWordRelation is a third type for the same MuteWordSchema, besides the types returned
        // by getMuteWordSelector and getMuteWordDeleter.
        return new MuteWordRelation(this.connection, MuteWordSchema.INSTANCE);
    }

    /**
     * Returns MuteWordUpdater, a selector, while getMuteWordDeleter below returns MuteWordQuery, a deleter.
     */
    @NonNull
    public final MuteWordUpdater getMuteWordSelector() {
        return new MuteWordUpdater(this.connection, MuteWordSchema.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final MuteWordQuery getMuteWordDeleter() {
        return new MuteWordQuery(this.connection, MuteWordSchema.INSTANCE);
    }

    @WorkerThread
    public final Inserter<MuteWordRecord> getMuteWordInserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, MuteWordSchema.INSTANCE, 0, true);
    }

    @NonNull
    public final MuteClientOrder getMuteClientRelation() {
        // For MuteClientSchema, MuteClientOrder serves queries and MuteClientQuery serves deletes.
        return new MuteClientOrder(this.connection, MuteClientSchema.INSTANCE);
    }

    @WorkerThread
    @NonNull
    public final MuteClientQuery getMuteClientDeleter() {
        return new MuteClientQuery(this.connection, MuteClientSchema.INSTANCE);
    }

    @WorkerThread
    public final Inserter<MuteClient> getMuteClientInserter(int onConflictAlgorithm, boolean persistImmediately) {
        return new Inserter<>(this.connection, MuteClientSchema.INSTANCE, 0, true);
    }
}
