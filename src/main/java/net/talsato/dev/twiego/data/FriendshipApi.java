package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.model.User;
import net.talsato.dev.twiego.domain.tweet.UserRef;

/**
 * Every call acts as userRef and throws the app's TwitterException on failure. lookupFriends
 * resolves several references in one call, and the follow and block actions take the target as a
 * User.
 */
public interface FriendshipApi {
    List<User> getFriends(UserRef userRef) throws TwitterException;

    List<User> lookupFriends(UserRef userRef, List<UserRef> userRefs) throws TwitterException;

    User getFriend(UserRef userRef, String screenName) throws TwitterException;

    boolean follow(UserRef userRef, User user) throws TwitterException;

    boolean unfollow(UserRef userRef, User user) throws TwitterException;

    boolean block(UserRef userRef, User user) throws TwitterException;

    boolean unblock(UserRef userRef, User user) throws TwitterException;
}
