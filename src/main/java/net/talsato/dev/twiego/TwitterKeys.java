/*
 * Holds the consumer key and secret strings that TwiEgoApplication passes to TwitterAuthConfig at
 * startup.
 */
package net.talsato.dev.twiego;

public enum TwitterKeys
{
    KEY("YOUR_TWITTER_CONSUMER_KEY"),
    SECRET("YOUR_TWITTER_CONSUMER_SECRET");

    private final String value;

    TwitterKeys(final String value) {
            this.value = value;
    }

    public final String getValue() {
            return value;
    }
}
