package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import net.talsato.dev.twiego.AppUtils;

import net.talsato.dev.twiego.domain.task.account.RelationshipLoader;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.data.FriendshipApi;
import net.talsato.dev.twiego.service.twitter.TwitterRelationRepository;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

/**
 * Account関連のアクション
 *
 */
public final class AccountActions {

    /**
     * Final and shared: every task started here reads it through its accountActions field while
     * running in the background.
     */
    final FriendshipApi api = new TwitterRelationRepository();

    /**
     * idからユーザー情報を取得する
     * @param id ユーザーのid
     * @param flag 結果のイベントにそのまま渡される値
     */
    public final void fetchTweetById(@NonNull Context context, @NonNull final UserRef ref,
        @NonNull final String id, final boolean flag) {
        // The id argument becomes the task's screenName field. The task is always created, even
        // when it is never executed.
        AsyncTask<Void, Void, User2> task = new FetchTweetTask(this, ref, id, flag);
        // The task runs only when AppUtils.isNetworkConnected(context) returns true. Otherwise nothing runs and no
        // StatusResult is produced. Call this on the main thread, as AsyncTask.execute requires.
        if (AppUtils.isNetworkConnected(context)) {
            task.execute();
        }
    }

    /**
     * アカウントからユーザー情報を取得する
     * @param db データベースクライアント
     * @param id ユーザーのid
     */
    public final void fetchTweetByAccount(@NonNull final OrmaDatabase db,
        @NonNull Context context, @NonNull final String id) {
        // When no relationship is stored (null), nothing runs and no StatusResult follows.
        UserRef ref = RelationshipLoader.loadRelationship(db, context);
        if (ref != null) {
            // On this path flag is always false.
            fetchTweetById(context, ref, id, false);
        }
    }

    /**
     * ユーザーをフォローする
     * @param user フォローするユーザーの情報
     */
    public final void follow(@NonNull final OrmaDatabase db, @NonNull Context context,
        @NonNull final User2 user) {
        AsyncTask<Void, Void, Boolean> task = new FollowTask(this, db, context, user);
        // Same check as fetchTweetById: when AppUtils.isNetworkConnected(context) is false, no FollowResult is produced.
        if (AppUtils.isNetworkConnected(context)) {
            task.execute();
        }
    }

    /**
     * ユーザーのフォローを解除する
     * @param user 解除するユーザー
     */
    public final void unfollow(@NonNull final OrmaDatabase db, @NonNull Context context,
        @NonNull final User2 user) {
        AsyncTask<Void, Void, Boolean> task = new UnfollowTask(this, db, context, user);
        // When AppUtils.isNetworkConnected(context) is false, no UnfollowResult is produced.
        if (AppUtils.isNetworkConnected(context)) {
            task.execute();
        }
    }

    /**
     * ユーザーをブロックする
     * @param user 対象のユーザーの情報
     */
    public final void block(@NonNull final OrmaDatabase db, @NonNull Context context,
        @NonNull final User2 user) {
        AsyncTask<Void, Void, Boolean> task = new BlockTask(this, db, context, user);
        // When AppUtils.isNetworkConnected(context) is false, no BlockResult is produced.
        if (AppUtils.isNetworkConnected(context)) {
            task.execute();
        }
    }

    /**
     * @param user 対象のユーザー
     */
    public final void mute(@NonNull final OrmaDatabase db, @NonNull Context context,
        @NonNull final User2 user) {
        AsyncTask<Void, Void, Boolean> task = new MuteTask(this, db, context, user);
        // When AppUtils.isNetworkConnected(context) is false, no MuteResult is produced.
        if (AppUtils.isNetworkConnected(context)) {
            task.execute();
        }
    }
}
