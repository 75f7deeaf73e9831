package net.talsato.dev.twiego.domain.task;

/**
 * 追加処理が完了したら呼ばれるイベント
 */
public final class SearchResult {
    /**
     * コンストラクタ
     * @param actions タスクのランチャー
     * @param success 成功した場合はtrue(エラーの場合はfalse)
     */
    public SearchResult(TweetActions actions, boolean success) {
    }
}
