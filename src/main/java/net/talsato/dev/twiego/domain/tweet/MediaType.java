/*
 * Two kinds of media a Media value can carry: photo or video.
 */
package net.talsato.dev.twiego.domain.tweet;

// メディアの種類
public enum MediaType {
    PHOTO,
    VIDEO
}
