/*
 * Keeps three mute lists in Orma, for clients, users and free texts, each with its own add, remove
 * and list methods. Adds insert a new row without looking for an existing one, removes delete by
 * value, and the getters map rows to strings through the singleton extractors. containsUser tells
 * whether a screen name is muted by querying the user table.
 */
package net.talsato.dev.twiego.service.twitter;

import java.util.List;

import net.talsato.dev.twiego.data.WordFilterApi;
import net.talsato.dev.twiego.data.mute.MuteClient;
import net.talsato.dev.twiego.data.mute.MuteTextRecord;
import net.talsato.dev.twiego.data.mute.MuteWordRecord;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

/**
 * ミュートの保存・取得を担当する。
 */
public final class UserListStore implements WordFilterApi {

    /**
     * Clients are stored in MuteClient, users in MuteWordRecord and texts in MuteTextRecord. The
     * matching add, remove and get methods must all use the same table.
     */
    @Override
    public boolean addClient(OrmaDatabase orma, String client) {
        final MuteClient mute = new MuteClient();
        mute.muteWord = client;

        orma.getMuteClientInserter(0, true).execute(mute);

        return true;
    }

    @Override
    public boolean addUser(OrmaDatabase orma, String screenName) {
        final MuteWordRecord mutedUser = new MuteWordRecord();
        mutedUser.muteWord = screenName;

        orma.getMuteWordInserter(0, true).execute(mutedUser);

        return true;
    }

    @Override
    public boolean addText(OrmaDatabase orma, String text) {
        final MuteTextRecord muteText = new MuteTextRecord();
        muteText.muteText = text;

        orma.getMuteTextInserter(0, true).execute(muteText);

        return true;
    }

    /**
     * Deletes every row equal to the client, so duplicates added by repeated addClient calls are
     * removed together.
     */
    @Override
    public boolean removeClient(OrmaDatabase orma, String client) {
        orma.getMuteClientDeleter().whereMuteWord(client).execute();

        return true;
    }

    @Override
    public boolean removeUser(OrmaDatabase orma, String screenName) {
        // Every row with that screen name is removed, so one remove is enough for containsUser to
        // turn false even after a duplicate add.
        orma.getMuteWordDeleter().whereMuteWord(screenName).execute();

        return true;
    }

    @Override
    public boolean removeText(OrmaDatabase orma, String text) {
        orma.getMuteTextDeleter().whereMuteText(text).execute();

        return true;
    }

    @Override
    public List<String> getClients(OrmaDatabase orma) {
        // Clients come back in the relation's ascending() order, while users and texts below are
        // ordered by id.
        return (List) com.annimon.stream.Stream.of(orma.getMuteClientRelation().ascending())
                .map(TermExtractor.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    @Override
    public List<String> getUsers(OrmaDatabase orma) {
        return (List) com.annimon.stream.Stream.of(orma.getMuteWordRelation().orderById())
                .map(UserExtractor.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    @Override
    public List<String> getTexts(OrmaDatabase orma) {
        return (List) com.annimon.stream.Stream.of(orma.getMuteTextRelation().orderById())
                .map(TagExtractor.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    @Override
    public boolean containsUser(OrmaDatabase orma, String screenName) {
        // True when at least one row holds exactly this screen name; the match is by equality
        // only.
        return !orma.getMuteWordSelector().whereMuteWord(screenName).isEmpty();
    }
}
