/*
 * Stream predicate that TweetAction.of uses to pick the action whose item id equals the id
 * captured at creation; test casts each element to TweetAction.
 */
package net.talsato.dev.twiego.presentation.fragment;

class ItemIdPredicate implements com.annimon.stream.function.Predicate {

    private final int itemId;

    private ItemIdPredicate(int itemId) {
        this.itemId = itemId;
    }

    public static com.annimon.stream.function.Predicate create(int itemId) {
        return new ItemIdPredicate(itemId);
    }

    @Override
    public final boolean test(Object object) {
        return TweetAction.matchesItemId(this.itemId, (TweetAction) object);
    }

}
