// Stand-in for Answers: keeps the logged search events and sends nothing.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

public final class Answers {
    private static final Answers instance = new Answers();
    private final List<SearchEvent> searches = new ArrayList<>();

    /**
     * Always one instance; Fabric's Answers looks up its registered kit.
     */
    public static Answers getInstance() {
        return instance;
    }

    public void logSearch(final SearchEvent event) {
        searches.add(event);
    }
}
