/*
 * Turns one twitter4j media entity into a PHOTO Media, passing its HTTPS media URL as both URL
 * arguments; it is shared as a stateless singleton in the map step TwitterSearchService uses for
 * non-video attachments.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import net.talsato.dev.twiego.domain.tweet.Media;
import net.talsato.dev.twiego.domain.tweet.MediaType;

import twitter4j.ExtendedMediaEntity;

final class PhotoExtractor implements Function {
    private static final PhotoExtractor INSTANCE = new PhotoExtractor();

    @Override
    public final Object apply(Object obj) {
        ExtendedMediaEntity media = (ExtendedMediaEntity) obj;

        return new Media(media.getMediaURLHttps(), media.getMediaURLHttps(), MediaType.PHOTO);
    }

    private PhotoExtractor() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }
}
