package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import twitter4j.User;

/**
 * Converts a twitter4j user into a domain user without relationship info.
 */
final class UserConverter implements c_2 {
	private static final UserConverter INSTANCE;
	static {
		INSTANCE = new UserConverter();
	}

	private UserConverter() {
	}

	public static c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object user) {
		// Passes a null relationship, so the result has none. A non-User argument throws
		// ClassCastException.
		return TwitterRelationRepository.toUser((User) user, null);
	}
}
