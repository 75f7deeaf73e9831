package net.talsato.dev.twiego.domain.task;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;

/**
 * 削除処理が完了した際に呼ばれるイベント
 */
public final class TweetDeleteResult {
    private final SearchQuery tweet;

    /**
     * コンストラクタ
     * @param actions タスクのランチャー
     * @param tweet 処理の対象
     */
    public TweetDeleteResult(TweetActions actions, SearchQuery tweet) {
        // actions is not kept. tweet is the target of the call whether or not removeHistory took
        // effect.
        this.tweet = tweet;
    }

    public final SearchQuery getTweet() {
        return tweet;
    }
}
