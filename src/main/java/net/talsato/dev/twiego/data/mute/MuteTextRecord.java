/*
 * Row model that MuteTextSchema reads and writes; muteText maps to the MuteWord column.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.Nullable;

public class MuteTextRecord {

    /**
     * Autoincrement primary key.
     */
    public long id;

    @Nullable
    public String muteText;

}
