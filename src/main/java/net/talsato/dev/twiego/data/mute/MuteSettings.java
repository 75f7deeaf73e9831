/*
 * Builds a mute settings row from a SearchQuery: each of its four term lists is joined into one
 * comma-terminated string, and its filter and language are copied into label and note. The
 * no-argument constructor leaves every field at its default.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;

public class MuteSettings {

    public long id;

    @Nullable
    public String mutedWords;

    @Nullable
    public String mutedUsers;

    @Nullable
    public String mutedSources;

    @Nullable
    public String mutedClients;

    @Nullable
    public String label;

    @Nullable
    public String note;

    public MuteSettings() {
    }



    public MuteSettings(SearchQuery query) {
        mutedWords = joinWithCommas(query.getTerms());
        mutedUsers = joinWithCommas(query.getPhrases());
        mutedSources = joinWithCommas(query.getExcludedTerms());
        mutedClients = joinWithCommas(query.getOrTerms());
        label = query.getFilter();
        note = query.getLanguage();
    }

    /**
     * Concatenates the strings, each one followed by a comma.
     */
    private static String joinWithCommas(@NonNull List<String> strings) {
        String result = "";
        for (String s : strings) {
            // Every element gets a trailing comma, so ["a", "b"] yields "a,b," and an empty list
            // yields "".
            result += s + ",";
        }
        return result;
    }
}
