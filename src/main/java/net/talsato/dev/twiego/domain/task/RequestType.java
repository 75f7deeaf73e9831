package net.talsato.dev.twiego.domain.task;

/**
 * Codes of the name list and of the word check, in the same space as MuteType.
 */
public final class RequestType {
    public static final int NAME_LIST = MuteType.TEXT;
    public static final int WORD_CHECK = MuteType.USER;

    private RequestType() {
    }
}
