package net.talsato.dev.twiego.data;

import net.talsato.dev.twiego.AppUtils;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.tweet.UserRef;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;

/**
 * Posts a reply status
 */
public class StatusPoster {
    /**
     * post a reply
     *
     * @param userRef     user
     * @param text        text
     * @param inReplyToId replied status id
     * @return result
     */
    public boolean postReply(UserRef userRef, String text, long inReplyToId) throws TwitterException {
        Twitter twitter = AppUtils.getTwitter(userRef);
        // Returns true only when the update succeeds and never returns false.
        try {
            twitter.updateStatus((new StatusUpdate(text)).inReplyToStatusId(inReplyToId));
            return true;
        } catch (twitter4j.TwitterException e) {
            e.printStackTrace();
            throw new TwitterException();
        }
    }
}
