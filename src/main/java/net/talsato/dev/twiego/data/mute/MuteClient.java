/*
 * Row model for the MuteClient table: a nullable mute word and a numeric id.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.Nullable;

/**
 * Muteするクライアントを管理
 */
public class MuteClient {
    @Nullable
    public String muteWord;

    public long id;
}
