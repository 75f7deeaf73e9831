package net.talsato.dev.twiego.domain.task;

/**
 * 有効状態の確認が完了したら呼ばれるイベント
 */
public final class ListClearResult {
    private final boolean success;

    /**
     * コンストラクタ
     * @param actions タスクのランチャー
     * @param success 成功した場合はtrue(エラーの場合はfalse)
     */
    public ListClearResult(TweetActions actions, boolean success) {
        // actions is not kept. Only the boolean from clearHistory is held.
        this.success = success;
    }


    public final boolean getSuccess() {
        return success;
    }
}
