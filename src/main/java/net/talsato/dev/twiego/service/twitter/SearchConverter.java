package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import net.talsato.dev.twiego.data.mute.MuteSettings;

/**
 * Maps one MuteSettings row to a SearchQuery. Any other input type fails the cast with
 * ClassCastException.
 */
final class SearchConverter implements  c_2 {
    private final SavedSearchStore owner;

    private SearchConverter(SavedSearchStore savedSearchStore) {
        this.owner = savedSearchStore;
    }

    public static c_2 create(SavedSearchStore savedSearchStore) {
        return new SearchConverter(savedSearchStore);
    }

    @Override
    public final Object a(Object obj) {
        return SavedSearchStore.toSearchQuery(this.owner, (MuteSettings) obj);
    }
}
