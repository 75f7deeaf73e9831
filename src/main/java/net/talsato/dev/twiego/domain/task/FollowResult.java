/*
 * Event posted by FollowTask after a follow attempt. Only the flag is kept, and false also covers
 * a caught TwitterException.
 */
package net.talsato.dev.twiego.domain.task;

/**
 * フォロー状態が更新された際に送信されるイベント
 */
public final class FollowResult {
    private final boolean success;

    /**
     * コンストラクタ
     * @param success 状態の更新に成功した場合にtrue
     */
    public FollowResult(AccountActions accountActions, boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        return success;
    }
}
