package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

/**
 * Words, hashtags and names are kept as three separate lists. containsWord takes a whole text, not
 * a single entry.
 */
public interface WordFilterApi {
    List<String> getWords(OrmaDatabase db);

    boolean addWord(OrmaDatabase db, String word);

    List<String> getHashtags(OrmaDatabase db);

    boolean addHashtag(OrmaDatabase db, String hashtag);

    List<String> getNames(OrmaDatabase db);

    boolean addName(OrmaDatabase db, String name);

    boolean removeWord(OrmaDatabase db, String word);

    boolean removeHashtag(OrmaDatabase db, String hashtag);

    boolean removeName(OrmaDatabase db, String name);

    boolean containsWord(OrmaDatabase db, String text);
}
