/*
 * Stateless shared function that prefixes a string with "@", so "alice" becomes "@alice";
 * MuteUserFragment maps screen names through it for display.
 */
package net.talsato.dev.twiego.presentation.fragment;

final class MentionFormatter implements com.annimon.stream.function.Function{
    private static final MentionFormatter INSTANCE=new MentionFormatter();

    private MentionFormatter(){}

    public static com.annimon.stream.function.Function getInstance(){
        return INSTANCE;
    }

    @Override
    public final Object apply(Object s){
        return "@"+(String)s;
    }
}
