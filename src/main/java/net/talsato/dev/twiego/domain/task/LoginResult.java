package net.talsato.dev.twiego.domain.task;

/**
 * アカウント情報の保存が完了した際に送信されるイベント
 */
public final class LoginResult {
    private final boolean success;

    /**
     * コンストラクタ
     * @param launcher タスクのランチャー
     * @param success 保存に成功した場合にtrue
     */
    public LoginResult(TaskLauncher launcher, boolean success) {
        // launcher is not kept. The flag is exactly what addUser returned.
        this.success = success;
    }

    public final boolean getSuccess() {
        return success;
    }
}
