package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.SearchQuery;

/**
 * setEnabled takes its state as a String, while isEnabled returns a boolean.
 */
public interface ListMembershipApi {
    List<SearchQuery> getMembers(OrmaDatabase db);

    boolean addMember(OrmaDatabase db, String screenName);

    boolean isEnabled(OrmaDatabase db);

    boolean setEnabled(OrmaDatabase db, String data);
}
