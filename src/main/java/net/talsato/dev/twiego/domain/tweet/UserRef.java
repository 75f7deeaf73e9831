package net.talsato.dev.twiego.domain.tweet;

// ユーザーの参照
public final class UserRef {

    private final String screenName;
    private final long id;
    private final String displayName;
    private final String profileImageUrl;

    /**
     * The argument order differs from the order used in hashCode. Both equals and hashCode cover
     * the same four fields.
     */
    public UserRef(String screenName, long id, String displayName, String profileImageUrl) {
        this.screenName = screenName;
        this.id = id;
        this.displayName = displayName;
        this.profileImageUrl = profileImageUrl;
    }

    public final String getScreenName() {
        return screenName;
    }

    public final long getId() {
        return id;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserRef userRef = (UserRef) o;

        // The id alone does not decide equality. The same user with a changed display name or
        // image URL is unequal.
        if (id != userRef.id) return false;
        if (screenName != null ? !screenName.equals(userRef.screenName) : userRef.screenName != null) return false;
        if (displayName != null ? !displayName.equals(userRef.displayName) : userRef.displayName != null) return false;
        return !(profileImageUrl != null ? !profileImageUrl.equals(userRef.profileImageUrl) : userRef.profileImageUrl != null);

    }

    @Override
    public final int hashCode() {
        int result = screenName != null ? screenName.hashCode() : 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (profileImageUrl != null ? profileImageUrl.hashCode() : 0);
        // Folds the 64-bit id into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }
}
