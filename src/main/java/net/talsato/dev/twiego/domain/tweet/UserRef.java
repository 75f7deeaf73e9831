/*
 * Immutable reference to a user by screen name and id, bundled with a token and a token secret.
 * Equality and hashing use all four fields.
 */
package net.talsato.dev.twiego.domain.tweet;

// ユーザーの参照
public final class UserRef {

    private final String screenName;
    private final long id;
    private final String token;
    private final String tokenSecret;

    /**
     * Stores all four values as given, with no null or empty checks.
     */
    public UserRef(String screenName, long id, String token, String tokenSecret) {
        this.screenName = screenName;
        this.id = id;
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    public final String getScreenName() {
        return screenName;
    }

    public final long getId() {
        return id;
    }

    public final String getToken() {
        return token;
    }

    public final String getTokenSecret() {
        return tokenSecret;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserRef userRef = (UserRef) o;

        // The id alone does not decide equality. The same user with a changed token or token
        // secret is unequal.
        if (id != userRef.id) return false;
        if (screenName != null ? !screenName.equals(userRef.screenName) : userRef.screenName != null) return false;
        if (token != null ? !token.equals(userRef.token) : userRef.token != null) return false;
        return !(tokenSecret != null ? !tokenSecret.equals(userRef.tokenSecret) : userRef.tokenSecret != null);

    }

    /**
     * Covers the same four fields as equals, so a changed token also changes the hash. The long id
     * is folded by XOR of its high and low halves.
     */
    @Override
    public final int hashCode() {
        int result = screenName != null ? screenName.hashCode() : 0;
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (tokenSecret != null ? tokenSecret.hashCode() : 0);
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }
}
