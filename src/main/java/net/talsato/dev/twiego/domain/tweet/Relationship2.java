/*
 * Immutable value of three yes/no flags between two users, compared by all three flags.
 */
package net.talsato.dev.twiego.domain.tweet;

// 二人の関係性
public final class Relationship2 {
    private final boolean following;
    private final boolean followedBy;
    private final boolean blocked;

    public Relationship2(boolean following, boolean followedBy, boolean blocked) {
        this.following = following;
        this.followedBy = followedBy;
        this.blocked = blocked;
    }

    public final boolean getFollowing() {
        return following;
    }

    public final boolean getFollowedBy() {
        return followedBy;
    }

    public final boolean getBlocked() {
        return blocked;
    }


    /**
     * Equal only when all three flags match, the same fields the hash below uses.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Relationship2 that = (Relationship2) o;

        if (following != that.following) return false;
        if (followedBy != that.followedBy) return false;
        return (blocked == that.blocked);

    }

    /**
     * Each flag adds 0 or 1, so the hash ranges from 0 to 993. With following true, followedBy
     * false and blocked true it is (1·31+0)·31+1 = 962.
     */
    @Override
    public final int hashCode() {
        int result = (following ? 1 : 0);
        result = 31 * result + (followedBy ? 1 : 0);
        result = 31 * result + (blocked ? 1 : 0);
        return result;
    }
}
