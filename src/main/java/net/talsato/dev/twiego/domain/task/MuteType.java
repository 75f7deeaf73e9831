/*
 * Integer tags for mute events. The aliases reuse the three base values: CLIENT is MUTE (0), USER
 * and HASHTAG are BLOCK (1), TEXT and NAME are REPORT (2), so a receiver can never tell aliases
 * apart by their code.
 */
package net.talsato.dev.twiego.domain.task;

/**
 * Codes the mute events carry. Each mute list has one code that its list, add and delete results
 * share: the client list MUTE, the user list BLOCK (also the profile's mute check) and the text
 * list REPORT.
 */
public final class MuteType {
    public static final int MUTE = 0;
    public static final int BLOCK = 1;
    public static final int REPORT = 2;
    public static final int CLIENT = MUTE;
    public static final int USER = BLOCK;
    public static final int HASHTAG = BLOCK;
    public static final int TEXT = REPORT;
    public static final int NAME = REPORT;

    private MuteType() {
    }
}
