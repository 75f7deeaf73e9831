/*
 * Actions offered on a tweet, each tied to a numeric menu item id. The of method maps an id back
 * to its action by filtering the constants with ItemIdPredicate, which calls matchesItemId.
 */
package net.talsato.dev.twiego.presentation.fragment;

enum TweetAction {

    REPLY(0),

    RETWEET(1),

    QUOTE(2),

    LIKE(3),

    CONSERVATION(4),

    OPEN(5),

    SHARE(6),

    ERROR(100);

    private final int itemId;

    TweetAction(int itemId) {
        this.itemId = itemId;
    }

    public final int getItemId() {
        return this.itemId;
    }

    // Falls back to ERROR when no action has the given item id.
    public static TweetAction of(int itemId) {
        return (TweetAction) com.annimon.stream.Stream.of(values())
            .filter(ItemIdPredicate.create(itemId))
            .findFirst().orElse(ERROR);
    }

    static boolean matchesItemId(int itemId, TweetAction action) {
        return action.getItemId() == itemId;
    }

}
