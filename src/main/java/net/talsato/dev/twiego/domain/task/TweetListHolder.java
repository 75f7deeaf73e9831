/*
 * Event holding a nullable list of saved SearchQuery items. The package-private constructor takes
 * an extra byte that it ignores and forwards to a private one.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;

import java.util.List;

/**
 * 保存済みの文字列の取得が完了した際に送信されるイベント
 */
public final class TweetListHolder {
    private final List<SearchQuery> tweets;

    /**
     * コンストラクタ
     * @param launcher タスクのランチャー
     * @param tweets 保存済みの文字列(エラーの場合はnull)
     */
    TweetListHolder(TaskLauncher launcher, List<SearchQuery> tweets, byte ignored) {
        this(launcher, tweets);
    }

    /**
     * launcher is accepted but not stored; only tweets is kept.
     */
    private TweetListHolder(TaskLauncher launcher, List<SearchQuery> tweets) {
        this.tweets = tweets;
    }

    @Nullable
    public final List<SearchQuery> getTweets() {
        return tweets;
    }
}
