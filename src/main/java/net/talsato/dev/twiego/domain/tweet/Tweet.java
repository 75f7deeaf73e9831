/*
 * Immutable record of one post: author, text, source, two ids, counters, creation time and
 * attached media. getUrl derives a status link from the author's screen name and the id. Equality
 * and hashing cover all nine fields.
 */
package net.talsato.dev.twiego.domain.tweet;

import java.util.Date;
import java.util.List;

// ツイートの情報
public final class Tweet {

    private final User2 user;
    private final String text;
    private final String source;
    private final long id;
    private final long conversationId;
    private final int retweetCount;
    private final int favoriteCount;
    /**
     * The Date and the media list are kept as passed and returned as the same objects. Changes a
     * caller makes through them show up in this tweet and its hash.
     */
    private final Date createdAt;
    private final List<Media> media;

    public Tweet(User2 user, String text, String source, long id, long conversationId, int retweetCount, int favoriteCount, Date createdAt, List<Media> media) {
        this.user = user;
        this.text = text;
        this.source = source;
        this.id = id;
        this.conversationId = conversationId;
        this.retweetCount = retweetCount;
        this.favoriteCount = favoriteCount;
        this.createdAt = createdAt;
        this.media = media;
    }

    public final int getRetweetCount() {
        return retweetCount;
    }

    public final int getFavoriteCount() {
        return favoriteCount;
    }

    public final Date getCreatedAt() {
        return createdAt;
    }

    public final List<Media> getMedia() {
        return media;
    }

    public final User2 getUser() {
        return user;
    }

    public final String getText() {
        return text;
    }

    public final String getSource() {
        return source;
    }

    public final long getId() {
        return id;
    }

    public final long getConversationId() {
        return conversationId;
    }

    /**
     * Needs a non-null user. Joins a fixed site prefix, the screen name, /status/ and the id.
     */
    public final String getUrl() {
        return "https://twitter.com/" + user.getScreenName() + "/status/" + id;
    }


    /**
     * Counts take part, so the same id with different retweet or favorite counts is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tweet tweet = (Tweet) o;

        if (id != tweet.id) return false;
        if (conversationId != tweet.conversationId) return false;
        if (retweetCount != tweet.retweetCount) return false;
        if (favoriteCount != tweet.favoriteCount) return false;
        if (user != null ? !user.equals(tweet.user) : tweet.user != null) return false;
        if (text != null ? !text.equals(tweet.text) : tweet.text != null) return false;
        if (source != null ? !source.equals(tweet.source) : tweet.source != null) return false;
        if (createdAt != null ? !createdAt.equals(tweet.createdAt) : tweet.createdAt != null) return false;
        return (media != null ? media.equals(tweet.media) : tweet.media == null);

    }

    @Override
    public final int hashCode() {
        int result = user != null ? user.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        // XOR of the high and low halves folds the 64-bit id into an int, the same result
        // Long.hashCode gives.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (conversationId ^ (conversationId >>> 32));
        result = 31 * result + retweetCount;
        result = 31 * result + favoriteCount;
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (media != null ? media.hashCode() : 0);
        return result;
    }
}
