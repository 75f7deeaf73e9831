package net.talsato.dev.twiego.presentation.fragment;

/**
 * Matches a TweetAction whose item id equals the one given. Any other argument fails the cast.
 */
class ItemIdPredicate implements com.a.a.a.d_2 {

    private final int itemId;

    private ItemIdPredicate(int itemId) {
        this.itemId = itemId;
    }

    public static com.a.a.a.d_2 create(int itemId) {
        return new ItemIdPredicate(itemId);
    }

    @Override
    public final boolean a(Object object) {
        return TweetAction.matchesItemId(this.itemId, (TweetAction) object);
    }

}
