/*
 * Stream mapping function that turns each Media element into its full URL; openMedia uses the
 * shared instance to build the list of photo URLs for the image viewer.
 */
package net.talsato.dev.twiego.presentation.fragment;

import net.talsato.dev.twiego.domain.tweet.Media;

final class MediaUrlFunction implements com.annimon.stream.function.Function {

    private static final MediaUrlFunction INSTANCE = new MediaUrlFunction();

    private MediaUrlFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object object) {
        return ((Media) object).getUrl();
    }

}
