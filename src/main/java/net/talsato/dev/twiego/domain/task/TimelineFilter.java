/*
 * Launches network-gated AsyncTasks for searches, conversations, follow states and profile tweets,
 * and supplies the mute filtering those tasks apply to fetched tweets. filterTweets and
 * filterTweetsWithoutQuery first call loadExcludes to refresh three exclusion lists from the
 * word-filter repository plus preference-driven extras, then stream tweets through predicate
 * objects that call back into the passes* methods. The lists are instance state shared between
 * loadExcludes and those predicates, so a passes* check is meaningful only after loadExcludes has
 * filled them.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.AppUtils;

public final class TimelineFilter {
    /**
     * Package-visible because SearchTask and PagedSearchTask call searchTweets and
     * searchTweetsSince on it directly.
     */
    final net.talsato.dev.twiego.data.TimelineApi twitterClient;
    private final net.talsato.dev.twiego.data.AccountApi listRepository;
    private final net.talsato.dev.twiego.data.FriendshipApi blockRepository;
    private final net.talsato.dev.twiego.data.WordFilterApi filterRepository;
    /**
     * Replaced on each loadExcludes call and null before the first one.
     */
    private List<String> excludedSources;
    /**
     * Starts as the repository's user list and may gain registered-account and blocked-user screen
     * names in loadExcludes.
     */
    private List<String> excludedNames;
    /**
     * Regular expressions, compiled afresh on every match attempt.
     */
    private List<String> excludedPatterns;

    public TimelineFilter() {
        twitterClient = new net.talsato.dev.twiego.service.twitter.TwitterSearchService();
        listRepository = new net.talsato.dev.twiego.service.twitter.AccountStore();
        blockRepository = new net.talsato.dev.twiego.service.twitter.TwitterRelationRepository();
        filterRepository = new net.talsato.dev.twiego.service.twitter.UserListStore();
    }

    public final void search(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account,
                             @NonNull Context context,
                             @NonNull String query) {
        SearchTask task = new SearchTask(this, account, context, query);
        // Connectivity is checked once at launch; offline, the task is built but never executed
        // and no event is posted, so a caller awaiting a result gets none. Every launcher below
        // follows the same pattern.
        boolean connectedToNetwork = AppUtils.isNetworkConnected(context);
        if (connectedToNetwork) {
            task.execute();
        }
    }

    /**
     * Applies source, screen-name and text-pattern exclusions, without the query-based screen-name
     * check; a tweet must pass passesText, passesUser and passesDescription, in that order.
     */
    final List<net.talsato.dev.twiego.domain.tweet.Tweet> filterTweetsWithoutQuery(net.talsato.dev.twiego.data.mute.OrmaDatabase account, List<net.talsato.dev.twiego.domain.tweet.Tweet> tweets, Context context) {
        this.loadExcludes(account, context);
        com.annimon.stream.Stream stream = com.annimon.stream.Stream.of(tweets);
        return (List) stream.filter(ExcludedTextPredicate.create(this)).filter(ExcludedUserPredicate.create(this)).filter(ExcludedDescriptionPredicate.create(this)).collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * The same three exclusions plus the query check, which runs first; str is the raw search
     * text. Example: with SCREEN_NAME_EXCLUSION on and str "cats", a tweet by "catsfan" is removed
     * even if no list excludes it.
     */
    final List<net.talsato.dev.twiego.domain.tweet.Tweet> filterTweets(net.talsato.dev.twiego.data.mute.OrmaDatabase account, List<net.talsato.dev.twiego.domain.tweet.Tweet> tweets, Context context, String str) {
        loadExcludes(account, context);
        com.annimon.stream.Stream stream = com.annimon.stream.Stream.of(tweets);
        return (List) stream.filter(ScreenNameFilterPredicate.create(this, context, str)).filter(ExcludedSourcePredicate.create(this)).filter(ExcludedNamePredicate.create(this)).filter(ExcludedPatternPredicate.create(this)).collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * The query SearchTask sends: with EXCLUDE_RT on, "cats" becomes "cats exclude:retweets".
     */
    final String buildSearchQuery(Context context, String query) {
        // Read on every call, so a changed setting affects the very next query.
        final boolean excludeRT = new net.talsato.dev.twiego.PreferenceStore(context, net.talsato.dev.twiego.PreferenceScope.DEFAULT).getBoolean(net.talsato.dev.twiego.PreferenceKey.EXCLUDE_RT);
        return excludeRT ? query + " exclude:retweets" : query;
    }

    /**
     * Keeps the tweet unless SCREEN_NAME_EXCLUSION is on and the author's screen name contains
     * str, ignoring case. Example: str "Cats" and screen name "MyCATSfan" lowercase to "cats" and
     * "mycatsfan"; the substring is found, so the tweet is dropped, while with the setting off it
     * is kept. The preference is read once per tweet.
     */
    final boolean passesScreenName(Context _context, String str, net.talsato.dev.twiego.domain.tweet.Tweet _tweet) {
        String it = _tweet.getUser().getScreenName();
        net.talsato.dev.twiego.PreferenceStore _storage = new net.talsato.dev.twiego.PreferenceStore(_context, net.talsato.dev.twiego.PreferenceScope.DEFAULT);
        net.talsato.dev.twiego.PreferenceKey p = net.talsato.dev.twiego.PreferenceKey.SCREEN_NAME_EXCLUSION;
        return !(_storage.getBoolean(p) && it.toLowerCase().contains(str.toLowerCase()));
    }

    /**
     * Exact, case-sensitive membership test of the source string; passesText performs the
     * identical check.
     */
    final boolean passesSource(net.talsato.dev.twiego.domain.tweet.Tweet _tweet) {
        String it = _tweet.getSource();
        return !isSourceExcluded(it);
    }

    /**
     * Exact screen-name match against excludedNames; passesName is identical.
     */
    final boolean passesUser(net.talsato.dev.twiego.domain.tweet.Tweet _tweet) {
        String it = _tweet.getUser().getScreenName();
        return !isNameExcluded(it);
    }

    /**
     * True when no excluded pattern is found anywhere in the text; passesDescription performs the
     * same test.
     */
    final boolean passesPattern(net.talsato.dev.twiego.domain.tweet.Tweet _tweet) {
        String it = _tweet.getText();
        return !matchesPattern(it);
    }

    final boolean passesText(net.talsato.dev.twiego.domain.tweet.Tweet _tweet) {
        String it = _tweet.getSource();
        return !isSourceExcluded(it);
    }

    final boolean passesName(net.talsato.dev.twiego.domain.tweet.Tweet _tweet) {
        String it = _tweet.getUser().getScreenName();
        return !isNameExcluded(it);
    }

    final boolean passesDescription(net.talsato.dev.twiego.domain.tweet.Tweet _tweet) {
        String it = _tweet.getText();
        return !matchesPattern(it);
    }

    /**
     * Refills the three lists from filterRepository, then appends extra screen names to
     * excludedNames: those of the UserRefs from listRepository.getAccounts when
     * EXCLUDE_REGISTERED_ACCOUNT is set, and those of the current user's blocked users when
     * EXCLUDE_BLOCKING_USER is set.
     */
    private void loadExcludes(net.talsato.dev.twiego.data.mute.OrmaDatabase account, Context _context) {
        excludedSources = filterRepository.getClients(account);
        excludedNames = filterRepository.getUsers(account);
        excludedPatterns = filterRepository.getTexts(account);
        net.talsato.dev.twiego.PreferenceStore _storage = new net.talsato.dev.twiego.PreferenceStore(_context, net.talsato.dev.twiego.PreferenceScope.DEFAULT);
        net.talsato.dev.twiego.PreferenceKey p = net.talsato.dev.twiego.PreferenceKey.EXCLUDE_REGISTERED_ACCOUNT;
        Boolean excludeAccount = _storage.getBoolean(p);
        if (excludeAccount) {
            List<net.talsato.dev.twiego.domain.tweet.UserRef> accountNames = listRepository.getAccounts(account);
            com.annimon.stream.Stream accountStream = com.annimon.stream.Stream.of(accountNames);
            List<String> _accountNames = (List) accountStream.map(UserIdMapper.getInstance()).collect(com.annimon.stream.Collectors.toList());
            // Appends to the list object getUsers returned, so that list must accept additions.
            excludedNames.addAll(_accountNames);
        }
        net.talsato.dev.twiego.PreferenceKey p2 = net.talsato.dev.twiego.PreferenceKey.EXCLUDE_BLOCKING_USER;
        Boolean excludeBlocked = _storage.getBoolean(p2);
        if (excludeBlocked) {
            net.talsato.dev.twiego.domain.tweet.UserRef _user = net.talsato.dev.twiego.domain.task.account.RelationshipLoader.loadRelationship(account, _context);
            List<net.talsato.dev.twiego.domain.tweet.User2> blockedUsers;
            try {
                blockedUsers = blockRepository.getBlockedUsers(_user);
            } catch (TwitterException ex) {
                ex.printStackTrace();
                // Returning here keeps the lists already loaded and any account names added above,
                // so filtering still runs, just without blocked users.
                return;
            }
            com.annimon.stream.Stream blockedStream = com.annimon.stream.Stream.of(blockedUsers);
            List<String> _blockedNames = (List) blockedStream.map(BlockedIdMapper.getInstance()).collect(com.annimon.stream.Collectors.toList());
            excludedNames.addAll(_blockedNames);
        }
    }

    private boolean isSourceExcluded(String source) {
        return excludedSources.contains(source);
    }

    private boolean isNameExcluded(String source) {
        return excludedNames.contains(source);
    }

    // True when any of the excluded patterns is found in the text.
    private boolean matchesPattern(String _source) {
        // An empty pattern list returns false, so every tweet passes. find() looks for a match
        // anywhere, so the pattern "spam" matches "no spam here"; a malformed pattern makes
        // Pattern.compile throw PatternSyntaxException out of the filter stream.
        Iterator tmp = excludedPatterns.iterator();
        while (tmp.hasNext()) {
            String pattern = (String) tmp.next();
            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher _matcher = compiledPattern.matcher(_source);
            if (_matcher.find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hands previousPageId to OlderSearchTask for the next page of results.
     */
    public final void searchPage(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account, @NonNull Context context, @NonNull String query, long previousPageId) {
        OlderSearchTask task = new OlderSearchTask(this, account, context, query, previousPageId);
        boolean connectedToNetwork = AppUtils.isNetworkConnected(context);
        if (connectedToNetwork) {
            task.execute();
        }
    }

    /**
     * Hands sinceId to PagedSearchTask, which requests up to 100 tweets newer than it.
     */
    public final void searchSince(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account, @NonNull Context context, @NonNull String query, long sinceId) {
        PagedSearchTask task = new PagedSearchTask(this, account, context, query, sinceId);
        boolean connectedToNetwork = AppUtils.isNetworkConnected(context);
        if (connectedToNetwork) {
            task.execute();
        }
    }

    public final void loadConversation(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account, @NonNull Context context, long statusId) {
        ConversationTask task = new ConversationTask(this, account, context, statusId);
        boolean connectedToNetwork = AppUtils.isNetworkConnected(context);
        if (connectedToNetwork) {
            task.execute();
        }
    }

    public final void loadFollowingState(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account, @NonNull Context context, long id) {
        FollowingStateTask task = new FollowingStateTask(this, account, context, id);
        boolean connectedToNetwork = AppUtils.isNetworkConnected(context);
        if (connectedToNetwork) {
            task.execute();
        }
    }

    public final void loadFollowedByState(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account, @NonNull Context context, long id) {
        FollowedByStateTask task = new FollowedByStateTask(this, account, context, id);
        boolean connectedToNetwork = AppUtils.isNetworkConnected(context);
        if (connectedToNetwork) {
            task.execute();
        }
    }

    public final void loadProfileTweets(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account, @NonNull Context context, @NonNull String screenName) {
        ProfileTweetsTask task = new ProfileTweetsTask(this, account, context, screenName);
        boolean connectedToNetwork = AppUtils.isNetworkConnected(context);
        if (connectedToNetwork) {
            task.execute();
        }
    }
}
