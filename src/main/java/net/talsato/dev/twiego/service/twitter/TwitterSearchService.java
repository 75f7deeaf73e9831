/*
 * Talks to Twitter through twitter4j on behalf of one account per call. It runs keyword searches
 * with optional since or max id bounds, reads a user's timeline, follows a reply chain, retweets
 * and favorites. Each call builds a client from the UserRef with AppUtils.getTwitter, and each
 * twitter4j error is printed and rethrown as the app's TwitterException. Statuses become Tweet
 * values through toTweet, which the map steps reach through TimelineStatusConverter and
 * SearchStatusConverter.
 */
package net.talsato.dev.twiego.service.twitter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.tweet.Media;
import net.talsato.dev.twiego.domain.tweet.MediaType;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.TweetPage;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.data.TimelineApi;

import twitter4j.ExtendedMediaEntity;
import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.URLEntity;
import net.talsato.dev.twiego.AppUtils;

/**
 * 新着取得と過去ログ取得を担当する
 */
public final class TwitterSearchService implements TimelineApi {
    @Override
    public TweetPage searchTweets(UserRef account, String name, int page) throws TwitterException {
        // A first load asks for 50 results; the since and before variants below ask for 100.
        Query query = new Query(name);
        query.setCount(50);

        return executeSearch(account, query);
    }

    @Override
    public TweetPage searchTweetsSince(UserRef account, String name, int page, long tweetId) throws TwitterException {
        final Query query = new Query(name);
        query.setCount(100);
        // sinceId limits results to tweets with ids greater than tweetId, so only tweets newer
        // than the one given come back.
        query.setSinceId(tweetId);

        return executeSearch(account, query);
    }

    @Override
    public TweetPage searchTweetsBefore(UserRef account, String name, int page, long tweetId) throws TwitterException {
        final Query query = new Query(name);
        query.setCount(100);
        // maxId is inclusive, so the tweet with tweetId itself can come back again at the top of
        // the older page.
        query.setMaxId(tweetId);

        return executeSearch(account, query);
    }

    private TweetPage executeSearch(UserRef account, Query query) throws TwitterException{
        final Twitter twitter = AppUtils.getTwitter(account);

        QueryResult result;
        try {
            result = twitter.search(query);
        } catch (twitter4j.TwitterException e) {
            e.printStackTrace();
            throw new TwitterException();
        }

        final List<Tweet> tweets = (List) com.annimon.stream.Stream.of(result.getTweets())
                .map(TimelineStatusConverter.create(this))
                .collect(com.annimon.stream.Collectors.toList());

        // hasNext tells the caller whether twitter4j reports a further page of results.
        return new TweetPage(tweets, result.hasNext());
    }

    @Override
    public List<Tweet> getUserTimeline(UserRef account, String name) throws TwitterException {
        final Twitter twitter = AppUtils.getTwitter(account);

        try {
            final List<Status> statuses = twitter.getUserTimeline(name);

            return (List) com.annimon.stream.Stream.of(statuses)
                    .map(SearchStatusConverter.create(this))
                    .collect(com.annimon.stream.Collectors.toList());
        } catch (twitter4j.TwitterException e) {
            e.printStackTrace();
            throw new TwitterException();
        }
    }

    @Override
    public List<Tweet> getConversation(UserRef account, long tweetId) throws TwitterException {
        final Twitter twitter = AppUtils.getTwitter(account);
        final List<Tweet> timeline = new ArrayList<Tweet>();
        Status status;
        long replyId = tweetId;

        // Walks up the reply chain from the given tweet with one showStatus request per tweet;
        // twitter4j gives -1 as the in-reply-to id of a tweet that is not a reply, which ends the
        // loop. The list is newest-first: for tweet 30 replying to 20, which replies to 10, it
        // holds 30, 20, 10. A failure at any step discards the tweets fetched so far.
        while (replyId != -1) {
            try {
                status = twitter.showStatus(replyId);
                timeline.add(toTweet(status));
                replyId = status.getInReplyToStatusId();
            } catch (twitter4j.TwitterException e) {
                e.printStackTrace();
                throw new TwitterException();
            }
        }

        return timeline;
    }

    @Override
    public boolean retweet(UserRef account, long tweetId) throws TwitterException {
        final Twitter twitter = AppUtils.getTwitter(account);

        try {
            twitter.retweetStatus(tweetId);
        } catch (twitter4j.TwitterException e) {
            e.printStackTrace();
            throw new TwitterException();
        }

        return true;
    }

    @Override
    public boolean favorite(UserRef account, long tweetId) throws TwitterException {
        final Twitter twitter = AppUtils.getTwitter(account);

        try {
            twitter.createFavorite(tweetId);
        } catch (twitter4j.TwitterException e) {
            e.printStackTrace();
            throw new TwitterException();
        }

        return true;
    }

    Tweet toTweet(Status status) {
        final ExtendedMediaEntity[] mediaEntities = status.getExtendedMediaEntities();
        List<Media> media = new ArrayList<>();

        // Only the first entity decides the kind. If it has video variants, a single VIDEO Media
        // is built from the first variant's URL, with the entity's HTTPS media URL as the second
        // argument, and any other entities are ignored. Otherwise every entity becomes a PHOTO,
        // and with no entities the list stays empty.
        if (mediaEntities.length > 0) {
            ExtendedMediaEntity.Variant[] variants = mediaEntities[0].getVideoVariants();

            if (variants.length > 0) {
                media.add(new Media(variants[0].getUrl(), mediaEntities[0].getMediaURLHttps(), MediaType.VIDEO));
            } else {
                media = (List) com.annimon.stream.Stream.of(mediaEntities)
                        .map(PhotoExtractor.getInstance())
                        .collect(com.annimon.stream.Collectors.toList());
            }
        }

        final User2 user = TwitterRelationRepository.toUser(status.getUser(), null);
        // Shortened links in the text are replaced by their expanded URLs, first for URL entities
        // and then for media entities.
        String text = expandUrls(status.getText(), status.getURLEntities());
        text = expandUrls(text, status.getMediaEntities());

        // ソースの HTML からクライアント名だけを取り出す
        String source = status.getSource();
        // The lookarounds take the text between the first > and the last <; for a source such as
        // <a href=...>Client</a>, the match is Client. When there is no match, as with a source
        // that has no tags, source becomes null.
        final Pattern pattern = Pattern.compile("(?<=>).+(?=<)");
        final Matcher matcher = pattern.matcher(source);

        source = null;
        if (matcher.find()) {
            source = matcher.group();
        }

        return new Tweet(user, text, source, status.getId(), status.getInReplyToStatusId(),
                status.getRetweetCount(), status.getFavoriteCount(), status.getCreatedAt(), media);
    }

    private static String expandUrls(String text, URLEntity[] urls) {
        for (final URLEntity url : urls) {
            // String.replace swaps every occurrence, so a link that appears twice in the text is
            // expanded both times.
            text = text.replace(url.getURL(), url.getExpandedURL());
        }

        return text;
    }
}
