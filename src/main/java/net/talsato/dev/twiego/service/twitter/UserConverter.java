package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import twitter4j.User;

/**
 * Converts a twitter4j user into a domain user without relationship info.
 */
final class UserConverter implements Function {
	private static final UserConverter INSTANCE;
	static {
		INSTANCE = new UserConverter();
	}

	private UserConverter() {
	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object user) {
		// Passes a null relationship, so the result has none. A non-User argument throws
		// ClassCastException.
		return TwitterRelationRepository.toUser((User) user, null);
	}
}
