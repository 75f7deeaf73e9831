/*
 * Implements FriendshipApi on top of twitter4j. Each method gets a Twitter client for the acting
 * account from AppUtils, makes one or more API calls, and turns profiles into User2 objects
 * through toUser. Any twitter4j.TwitterException is printed and replaced by a domain
 * TwitterException made with its no-argument constructor, so the original exception is not passed
 * on. UserConverter reuses toUser with a null relationship for lists that carry no friendship
 * data.
 */
package net.talsato.dev.twiego.service.twitter;

import java.util.ArrayList;
import java.util.List;

import net.talsato.dev.twiego.AppUtils;

import net.talsato.dev.twiego.data.FriendshipApi;
import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.tweet.Relationship2;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.domain.tweet.UserRef;

import twitter4j.PagableResponseList;
import twitter4j.Relationship;
import twitter4j.Twitter;
import twitter4j.User;

public final class TwitterRelationRepository implements FriendshipApi {

	@Override
	public List<User2> lookupFriends(UserRef account, List<UserRef> targets) throws TwitterException {
		final Twitter twitter = AppUtils.getTwitter(account);

		final List<User2> friends = new ArrayList<>();

		// Each target costs two requests, relationship first and then profile. The first failure
		// throws and discards the friends collected so far. An empty targets list returns an empty
		// list without calling showFriendship or showUser.
		for (UserRef target : targets) {
			try {
				// The account is passed as the source, so the resulting Relationship2 flags
				// describe the account's view: whether it follows the target, is followed by it,
				// or blocks it.
				final Relationship relationship = twitter.showFriendship(account.getScreenName(), target.getScreenName());
				final User user = twitter.showUser(target.getScreenName());
				friends.add(toUser(user, relationship));
			} catch (twitter4j.TwitterException e) {
				e.printStackTrace();
				throw new TwitterException();
			}
		}

		return friends;
	}

	@Override
	public User2 getFriend(UserRef account, String screenName) throws TwitterException {
		final Twitter twitter = AppUtils.getTwitter(account);
		try {
			final Relationship relationship = twitter.showFriendship(account.getScreenName(), screenName);
			final User user = twitter.showUser(screenName);
			return toUser(user, relationship);
		} catch (twitter4j.TwitterException e) {
			e.printStackTrace();
			throw new TwitterException();
		}
	}

	@Override
	public List<User2> getBlockedUsers(UserRef account) throws TwitterException {

		final Twitter twitter = AppUtils.getTwitter(account);
		PagableResponseList<User> users;
		try {
			// The returned page is mapped through UserConverter, whose untyped results are cast to
			// a raw List to satisfy the List<User2> return type.
			users = twitter.getBlocksList();
		} catch (twitter4j.TwitterException e) {
			e.printStackTrace();
			throw new TwitterException();
		}
		// Blocked users carry no relationship info
		return (List) com.annimon.stream.Stream.of(users)
				.map(UserConverter.getInstance())
				.collect(com.annimon.stream.Collectors.toList());
	}

	@Override
	public boolean block(UserRef account, User2 user) throws TwitterException {
		final Twitter twitter = AppUtils.getTwitter(account);
		try {
			twitter.createBlock(user.getId());
			// block, unblock, follow and unfollow each either return true or throw, so none of
			// them returns false.
			return true;
		} catch (twitter4j.TwitterException e) {
			e.printStackTrace();
			throw new TwitterException();
		}
	}

	@Override
	public boolean unblock(UserRef account, User2 user) throws TwitterException {
		final Twitter twitter = AppUtils.getTwitter(account);
		try {
			twitter.destroyBlock(user.getId());
			return true;
		} catch (twitter4j.TwitterException e) {
			e.printStackTrace();
			throw new TwitterException();
		}
	}

	@Override
	public boolean follow(UserRef account, User2 user) throws TwitterException {
		final Twitter twitter = AppUtils.getTwitter(account);
		try {
			twitter.createFriendship(user.getId());
			return true;
		} catch (twitter4j.TwitterException e) {
			e.printStackTrace();
			throw new TwitterException();
		}
	}

	@Override
	public boolean unfollow(UserRef account, User2 user) throws TwitterException {
		final Twitter twitter = AppUtils.getTwitter(account);
		try {
			twitter.destroyFriendship(user.getId());
			return true;
		} catch (twitter4j.TwitterException e) {
			e.printStackTrace();
			throw new TwitterException();
		}
	}

	/**
	 * A null relationship yields a User2 whose relationship is null, as for blocked users.
	 * Otherwise the three flags are copied in this order: source following target, source followed
	 * by target, source blocking target.
	 */
	static User2 toUser(User user, Relationship relationship) {
		return new User2(
				user.getName(),
				user.getScreenName(),
				user.getId(),
				user.getLocation(),
				user.getDescription(),
				user.getOriginalProfileImageURL(),
				user.getProfileBannerRetinaURL(),
				user.getURL(),
				user.getFollowersCount(),
				user.getFriendsCount(),
				user.getStatusesCount(),
				user.isProtected(),
				user.isVerified(),
				
				relationship != null ?
						new Relationship2(
								relationship.isSourceFollowingTarget(),
								relationship.isSourceFollowedByTarget(),
								relationship.isSourceBlockingTarget()) : null
		);
	}
}
