package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;

/**
 * 文字列の保存が完了した際に送信されるイベント
 */
public final class TweetResult {
    private final SearchQuery tweet;

    /**
     * コンストラクタ
     * @param launcher タスクのランチャー
     * @param tweet 成功した場合は対象、失敗した場合はnull
     */
    public TweetResult(TaskLauncher launcher, SearchQuery tweet) {
        // launcher is not kept. A null tweet means removeUser did not return true.
        this.tweet = tweet;
    }

    @Nullable
    public final SearchQuery getTweet() {
        return tweet;
    }
}
