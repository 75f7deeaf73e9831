/*
 * Row model that MuteWordSchema reads and writes; muteWord maps to the MuteWord column of
 * MuteName.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.Nullable;

public class MuteWordRecord {

    /**
     * Autoincrement primary key.
     */
    public long id;

    @Nullable
    public String muteWord;

}
