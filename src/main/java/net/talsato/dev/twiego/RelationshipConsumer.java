package net.talsato.dev.twiego;

import net.talsato.dev.twiego.domain.model.User;

/**
 * Receives a value of unspecified type and shows it as an account in the activity.
 */
final class RelationshipConsumer implements com.a.a.a.b_2 {

    private final MainActivity activity;

    private RelationshipConsumer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Factory that hides the private constructor and returns the interface type.
     */
    public static com.a.a.a.b_2 create(MainActivity activity) {
        return new RelationshipConsumer(activity);
    }

    @Override
    public final void a(Object obj) {
        // The argument must be a User; anything else throws ClassCastException.
        activity.showAccount((User) obj);
    }
}
