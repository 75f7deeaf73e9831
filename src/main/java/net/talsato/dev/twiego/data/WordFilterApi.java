package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

/**
 * Client, user and text mutes are kept as three separate lists. containsUser asks whether a user
 * is muted.
 */
public interface WordFilterApi {
    List<String> getClients(OrmaDatabase db);

    boolean addClient(OrmaDatabase db, String client);

    List<String> getUsers(OrmaDatabase db);

    boolean addUser(OrmaDatabase db, String screenName);

    List<String> getTexts(OrmaDatabase db);

    boolean addText(OrmaDatabase db, String text);

    boolean removeClient(OrmaDatabase db, String client);

    boolean removeUser(OrmaDatabase db, String screenName);

    boolean removeText(OrmaDatabase db, String text);

    boolean containsUser(OrmaDatabase db, String screenName);
}
