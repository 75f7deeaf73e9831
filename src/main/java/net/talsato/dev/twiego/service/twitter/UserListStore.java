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
     * Words are stored in MuteClient, hashtags in MuteWordRecord and names in MuteTextRecord. The
     * matching add, remove and get methods must all use the same table.
     */
    @Override
    public boolean addWord(OrmaDatabase orma, String word) {
        final MuteClient mute = new MuteClient();
        mute.muteWord = word;

        orma.getMuteClientInserter(0, true).execute(mute);

        return true;
    }

    @Override
    public boolean addHashtag(OrmaDatabase orma, String hashtag) {
        final MuteWordRecord mutedHashtag = new MuteWordRecord();
        mutedHashtag.muteWord = hashtag;

        orma.getMuteWordInserter(0, true).execute(mutedHashtag);

        return true;
    }

    @Override
    public boolean addName(OrmaDatabase orma, String name) {
        final MuteTextRecord muteText = new MuteTextRecord();
        muteText.muteText = name;

        orma.getMuteTextInserter(0, true).execute(muteText);

        return true;
    }

    /**
     * Deletes every row equal to the word, so duplicates added by repeated addWord calls are
     * removed together.
     */
    @Override
    public boolean removeWord(OrmaDatabase orma, String word) {
        orma.getMuteClientDeleter().whereMuteWord(word).execute();

        return true;
    }

    @Override
    public boolean removeHashtag(OrmaDatabase orma, String hashtag) {
        orma.getMuteWordDeleter().whereMuteWord(hashtag).execute();

        return true;
    }

    @Override
    public boolean removeName(OrmaDatabase orma, String name) {
        orma.getMuteTextDeleter().whereMuteText(name).execute();

        return true;
    }

    /**
     * Values come back in row id order. TermExtractor reads muteWord from each MuteClient row.
     */
    @Override
    public List<String> getWords(OrmaDatabase orma) {
        return (List) com.annimon.stream.Stream.of(orma.getMuteClientRelation().ascending())
                .map(TermExtractor.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * Values come back in row id order. UserExtractor reads muteWord from each MuteWordRecord row.
     */
    @Override
    public List<String> getHashtags(OrmaDatabase orma) {
        return (List) com.annimon.stream.Stream.of(orma.getMuteWordRelation().orderById())
                .map(UserExtractor.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * Values come back in row id order. TagExtractor reads muteText from each MuteTextRecord row.
     */
    @Override
    public List<String> getNames(OrmaDatabase orma) {
        return (List) com.annimon.stream.Stream.of(orma.getMuteTextRelation().orderById())
                .map(TagExtractor.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * True when at least one MuteWordRecord row holds exactly this value.
     */
    @Override
    public boolean containsWord(OrmaDatabase orma, String word) {
        return !orma.getMuteWordSelector().whereMuteWord(word).isEmpty();
    }
}
