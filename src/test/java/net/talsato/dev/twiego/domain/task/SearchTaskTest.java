package net.talsato.dev.twiego.domain.task;

import static org.junit.Assert.*;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.Tweet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SearchTaskTest extends AppTest {
    private final List<String> found = new ArrayList<>();

    @Subscribe
    public void onFound(FollowedListEvent event) {
        for (Tweet tweet : event.getFollowed()) {
            found.add(tweet.getText());
        }
    }

    @Test
    public void searchGetsMatchingTweetsWithMutesApplied() {
        server.addTweet("bob", "cats are great", "Web", "en", -1, 0, false);
        server.addTweet("bob", "dogs are great", "Web", "en", -1, 0, false);
        server.addTweet("bob", "cats from a muted client", "Spam", "en", -1, 0, false);
        final OrmaDatabase database = signIn();
        new PreferenceStore(app, PreferenceScope.DEFAULT).putBoolean(PreferenceKey.MUTE_APPLY_SEARCH, true);
        new UserRelationActions().mute(database, "Spam");
        EventBus.getDefault().register(this);
        new TimelineFilter().search(database, app, "cats");
        idle();
        EventBus.getDefault().unregister(this);
        assertEquals(List.of("cats are great"), found);
    }
}
