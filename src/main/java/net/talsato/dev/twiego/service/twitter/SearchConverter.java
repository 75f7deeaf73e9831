/*
 * Adapts a MuteSettings row to a SearchQuery in a Stream map step by calling SavedSearchStore's
 * package-level entry with its owning store, which runs toSearch's comma splitting.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import net.talsato.dev.twiego.data.mute.MuteSettings;

final class SearchConverter implements  Function {
    private final SavedSearchStore owner;

    private SearchConverter(SavedSearchStore savedSearchStore) {
        this.owner = savedSearchStore;
    }

    public static Function create(SavedSearchStore savedSearchStore) {
        return new SearchConverter(savedSearchStore);
    }

    @Override
    public final Object apply(Object obj) {
        return SavedSearchStore.toSearchQuery(this.owner, (MuteSettings) obj);
    }
}
