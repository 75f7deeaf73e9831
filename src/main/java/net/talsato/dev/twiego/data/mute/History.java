/*
 * Row model for the history table: a nullable search word and a numeric id.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.Nullable;

/**
 * 検索語句の履歴を管理する
 */
public class History {
    @Nullable
    public String searchWord;

    public long id;
}
