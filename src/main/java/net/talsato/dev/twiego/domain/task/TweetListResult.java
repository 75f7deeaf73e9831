/*
 * Event posted by ListFetchTask with the history list exactly as getHistory returned it; the
 * TweetActions argument is not kept.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;

import java.util.List;

/**
 * 登録済みの項目が読み込まれたら呼ばれるイベント
 */
public final class TweetListResult {
    private final List<SearchQuery> tweets;

    /**
     * コンストラクタ
     * @param actions タスクのランチャー
     * @param tweets 読み込まれた項目のリスト
     */
    public TweetListResult(TweetActions actions, List<SearchQuery> tweets) {
        this.tweets = tweets;
    }

    /**
     * Nullable because getHistory's result is stored without a check.
     */
    @Nullable
    public final List<SearchQuery> getTweets() {
        return tweets;
    }
}
