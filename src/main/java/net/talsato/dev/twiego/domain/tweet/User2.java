/*
 * Immutable profile of one user: names, id, text fields, image and website links, counters, two
 * account flags and a Relationship2. getProfileUrl derives a profile link from the screen name
 * alone. equals and hashCode take in all fourteen fields, including the nested relationship. Two
 * snapshots of the same account are therefore unequal when any counter differs.
 */
package net.talsato.dev.twiego.domain.tweet;

// ユーザーの情報
public final class User2 {

    private final String name;

    private final String screenName;

    private final long id;

    private final String location;

    private final String description;

    /**
     * Nested value whose own equals and hashCode are used below. It may be null, which both
     * methods handle.
     */
    private final Relationship2 relationship;

    private final String profileImageUrl;

    private final String bannerUrl;

    /**
     * Counters are plain ints taken as given, with no range check, and they take part in equality.
     */
    private final int followersCount;

    private final int friendsCount;

    private final int statusesCount;

    private final boolean protectedAccount;

    private final boolean verified;

    private final String website;

    /**
     * Parameter order differs from field order: website comes after bannerUrl, and relationship
     * comes last. Runs of parameters with the same type (five Strings, three ints, two booleans)
     * mean a swapped argument still compiles.
     */
    public User2(String name, String screenName, long id, String location, String description, String profileImageUrl, String bannerUrl, String website, int followersCount, int friendsCount, int statusesCount, boolean protectedAccount, boolean verified, Relationship2 relationship) {
        this.name = name;
        this.screenName = screenName;
        this.id = id;
        this.location = location;
        this.description = description;
        this.profileImageUrl = profileImageUrl;
        this.bannerUrl = bannerUrl;
        this.website = website;
        this.followersCount = followersCount;
        this.friendsCount = friendsCount;
        this.statusesCount = statusesCount;
        this.protectedAccount = protectedAccount;
        this.verified = verified;
        this.relationship = relationship;
    }

    public final String getName() {
        return name;
    }

    public final String getScreenName() {
        return screenName;
    }

    public final long getId() {
        return id;
    }

    public final String getLocation() {
        return location;
    }

    public final String getDescription() {
        return description;
    }

    public final Relationship2 getRelationship() {
        return relationship;
    }

    public final String getProfileImageUrl() {
        return profileImageUrl;
    }

    public final String getBannerUrl() {
        return bannerUrl;
    }

    public final int getFollowersCount() {
        return followersCount;
    }

    public final int getFriendsCount() {
        return friendsCount;
    }

    public final int getStatusesCount() {
        return statusesCount;
    }

    public final boolean getProtectedAccount() {
        return protectedAccount;
    }

    public final boolean getVerified() {
        return verified;
    }

    public final String getWebsite() {
        return website;
    }

    /**
     * Built from screenName only, by appending it to a fixed site prefix; a null screenName
     * becomes the text null.
     */
    public final String getProfileUrl() {
        return "https://twitter.com/" + screenName;
    }

    /**
     * Primitive fields are compared first, then each object field. Two nulls count as equal, and
     * one null against a value counts as unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User2 user2 = (User2) o;

        if (id != user2.id) return false;
        if (followersCount != user2.followersCount) return false;
        if (friendsCount != user2.friendsCount) return false;
        if (statusesCount != user2.statusesCount) return false;
        if (protectedAccount != user2.protectedAccount) return false;
        if (verified != user2.verified) return false;
        if (name != null ? !name.equals(user2.name) : user2.name != null) return false;
        if (screenName != null ? !screenName.equals(user2.screenName) : user2.screenName != null) return false;
        if (location != null ? !location.equals(user2.location) : user2.location != null) return false;
        if (description != null ? !description.equals(user2.description) : user2.description != null) return false;
        if (profileImageUrl != null ? !profileImageUrl.equals(user2.profileImageUrl) : user2.profileImageUrl != null)
            return false;
        if (bannerUrl != null ? !bannerUrl.equals(user2.bannerUrl) : user2.bannerUrl != null) return false;
        if (website != null ? !website.equals(user2.website) : user2.website != null) return false;
        return !(relationship != null ? !relationship.equals(user2.relationship) : user2.relationship != null);

    }

    /**
     * Hashes the same fields equals compares, in a different order; consistency needs only the
     * same set of fields. The long id is folded by XOR of its halves, and each boolean adds 0 or
     * 1.
     */
    @Override
    public final int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (screenName != null ? screenName.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (profileImageUrl != null ? profileImageUrl.hashCode() : 0);
        result = 31 * result + (bannerUrl != null ? bannerUrl.hashCode() : 0);
        result = 31 * result + (website != null ? website.hashCode() : 0);
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + followersCount;
        result = 31 * result + friendsCount;
        result = 31 * result + statusesCount;
        result = 31 * result + (protectedAccount ? 1 : 0);
        result = 31 * result + (verified ? 1 : 0);
        result = 31 * result + (relationship != null ? relationship.hashCode() : 0);
        return result;
    }
}
