package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.domain.tweet.UserRef;

/**
 * Every call acts as userRef and throws the app's TwitterException on failure. lookupFriends
 * resolves several references in one call, and the follow and block actions take the target as a
 * User2.
 */
public interface FriendshipApi {
    List<User2> getBlockedUsers(UserRef userRef) throws TwitterException;

    List<User2> lookupFriends(UserRef userRef, List<UserRef> userRefs) throws TwitterException;

    User2 getFriend(UserRef userRef, String screenName) throws TwitterException;

    boolean follow(UserRef userRef, User2 user) throws TwitterException;

    boolean unfollow(UserRef userRef, User2 user) throws TwitterException;

    boolean block(UserRef userRef, User2 user) throws TwitterException;

    boolean unblock(UserRef userRef, User2 user) throws TwitterException;
}
