/*
 * Holds one media item's link, a link for its small size and its kind, as an immutable value
 * compared by all three fields.
 */
package net.talsato.dev.twiego.domain.tweet;

// メディアの情報
public final class Media {

    private final String url;
    private final String smallUrl;
    private final MediaType type;

    /**
     * Only url is kept as given. largeUrl is not stored but gets a suffix, so largeUrl p.jpg gives
     * smallUrl p.jpg:small, and string joining turns a null largeUrl into null:small.
     */
    public Media(String url, String largeUrl, MediaType type) {
        this.url = url;
        this.smallUrl = largeUrl + ":small";
        this.type = type;
    }

    public final String getUrl() {
        return url;
    }

    public final String getSmallUrl() {
        return smallUrl;
    }

    public final MediaType getType() {
        return type;
    }

    /**
     * Equality and hashCode use the same three fields, so equal media always hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Media media = (Media) o;

        if (url != null ? !url.equals(media.url) : media.url != null) return false;
        if (smallUrl != null ? !smallUrl.equals(media.smallUrl) : media.smallUrl != null) return false;
        return type == media.type;

    }

    @Override
    public final int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (smallUrl != null ? smallUrl.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
