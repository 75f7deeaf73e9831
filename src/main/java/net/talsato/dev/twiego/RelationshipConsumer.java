/*
 * Stream consumer passing each element, cast to User2, to the activity's showAccount; instances
 * come only from create.
 */
package net.talsato.dev.twiego;

import net.talsato.dev.twiego.domain.tweet.User2;

final class RelationshipConsumer implements com.annimon.stream.function.Consumer {

    private final MainActivity activity;

    private RelationshipConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the raw Consumer type, so the element type is checked only by the cast in accept.
     */
    public static com.annimon.stream.function.Consumer create(MainActivity activity) {
        return new RelationshipConsumer(activity);
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a User2; anything else throws ClassCastException.
        activity.showAccount((User2) obj);
    }
}
