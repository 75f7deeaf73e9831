/*
 * Runs the search screen shown by MainFragment: it loads trends, favorites and search history,
 * asks for confirmation before deleting history or favorite entries, and builds advanced queries
 * from a dialog. Every search, whatever its source, goes through performSearch, which ignores
 * blank text, records history when the HISTORY preference is on, and opens a SearchFragment with
 * the query as its argument. Loads and deletions are started on the task objects with the
 * activity's database. The @Subscribe methods take results from the event bus and either push
 * lists into the fragment or show an error snackbar when the result is null. trendsInitialLoad
 * separates the first trend load from later refreshes.
 */
package net.talsato.dev.twiego.presentation.handler;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.task.TaskLauncher;
import net.talsato.dev.twiego.domain.task.TrendRepository;
import net.talsato.dev.twiego.domain.task.TrendsEvent;
import net.talsato.dev.twiego.domain.task.TweetActions;
import net.talsato.dev.twiego.domain.task.TweetDeleteResult;
import net.talsato.dev.twiego.domain.task.TweetListHolder;
import net.talsato.dev.twiego.domain.task.TweetListResult;
import net.talsato.dev.twiego.domain.task.TweetResult;
import net.talsato.dev.twiego.domain.tweet.ScreenName;
import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.presentation.fragment.FragmentArgument;
import net.talsato.dev.twiego.presentation.fragment.MainFragment;
import net.talsato.dev.twiego.presentation.fragment.MessageDialogFragment;
import net.talsato.dev.twiego.presentation.fragment.SearchFragment;

import org.greenrobot.eventbus.Subscribe;

public final class SearchPresenter extends BusListener {
    private final MainFragment fragment;
    private final TaskLauncher historyRemover;
    private final TrendRepository trendsLoader;
    private final TweetActions searchHistoryStore;
    /**
     * Stays true until refreshTrends is first called and is never set back. While it is true,
     * onTrendsLoaded updates the list silently, with no success snackbar and no call to stop the
     * refresh indicator.
     */
    private boolean trendsInitialLoad = true;

    public SearchPresenter(MainFragment fragment) {
        this.fragment = fragment;
        this.historyRemover = new TaskLauncher();
        this.trendsLoader = new TrendRepository();
        this.searchHistoryStore = new TweetActions();
    }

    /**
     * Leaves trendsInitialLoad untouched, so the first trend result arrives without a confirmation
     * message.
     */
    public void loadTrends() {
        trendsLoader.loadTrends(((MainActivity) fragment.getActivity()).getDatabase(), (MainActivity) fragment.getActivity());
    }

    /**
     * Favorites are requested through historyRemover.loadMentions. The list that onFavoritesLoaded
     * receives in a TweetListHolder is what the fragment shows as favorites.
     */
    public void loadFavorites() {
        historyRemover.loadMentions(((MainActivity) fragment.getActivity()).getDatabase());
    }

    public void loadHistories() {
        searchHistoryStore.fetchHistory(((MainActivity) fragment.getActivity()).getDatabase());
    }

    /**
     * Nothing is deleted until the dialog's positive button is pressed, and cancelling leaves the
     * history as it is. The positive listener captures the query, so that same entry is the one
     * deleted later.
     */
    public void confirmDeleteHistory(SearchQuery query) {
        MessageDialogFragment dialog = MessageDialogFragment.create(
                fragment.getActivity().getString(R.string.delete_history),
                fragment.getActivity().getString(R.string.delete_history_description),
                fragment.getActivity().getString(R.string.ok),
                fragment.getActivity().getString(R.string.cancel)
        );
        dialog.setPositiveListener(v -> deleteHistory(query));
        // The dialog tag is the class name string, and all three dialogs this presenter shows use
        // the same tag.
        dialog.show(fragment.getFragmentManager(), getClass().toString());
    }

    void deleteHistory(SearchQuery query) {
        searchHistoryStore.removeHistory(((MainActivity) fragment.getActivity()).getDatabase(), query);
    }

    /**
     * Favorite and history entries are re-run through performSearch. With the HISTORY preference
     * on, running one records it in history again.
     */
    public void searchByFavorite(SearchQuery query) {
        performSearch(query.toString());
    }

    public void searchByHistory(SearchQuery query) {
        performSearch(query.toString());
    }

    /**
     * Blank input is dropped with no effect. The pattern matches empty or whitespace-only text,
     * e.g. "   ", so the query is not set, stored or searched. Other text, e.g. " cats ", is used
     * as typed, with its surrounding spaces.
     */
    public final void performSearch(String query) {
        if (!query.matches("^\\s*$")) {
            fragment.setQuery(query);
            //設定を確認
            PreferenceStore preferenceStore = new PreferenceStore((MainActivity) fragment.getActivity(), PreferenceScope.DEFAULT);
            if (preferenceStore.getBoolean(PreferenceKey.HISTORY)) {
                //検索履歴を保存
                searchHistoryStore.addHistory(((MainActivity) fragment.getActivity()).getDatabase(), query);
            }
            // The query reaches SearchFragment only through its arguments, under the
            // FragmentArgument.SEARCH_WORD key, so the arguments must be set before the fragment
            // is shown.
            Bundle b = new Bundle();
            b.putString(FragmentArgument.SEARCH_WORD.getKey(), query);
            SearchFragment f = new SearchFragment();
            f.setArguments(b);
            ((MainActivity) fragment.getActivity()).showFragment(f, true);
        }
    }

    /**
     * Works like confirmDeleteHistory: removeFavorite runs only after the positive button is
     * pressed, with the captured query.
     */
    public void confirmRemoveFavorite(SearchQuery query) {
        MessageDialogFragment dialog = MessageDialogFragment.create(
                fragment.getActivity().getString(R.string.unfavorite),
                fragment.getActivity().getString(R.string.unregister_favorite_check),
                fragment.getActivity().getString(R.string.ok),
                fragment.getActivity().getString(R.string.cancel)
        );
        dialog.setPositiveListener(v -> removeFavorite(query));
        dialog.show(fragment.getFragmentManager(), getClass().toString());
    }

    void removeFavorite(SearchQuery query) {
        historyRemover.findTweet(((MainActivity) fragment.getActivity()).getDatabase(), query);
    }

    /**
     * A trend is searched by the name held in its ScreenName, through the same performSearch path
     * as typed text.
     */
    public void searchByTrend(ScreenName sn) {
        performSearch(sn.getName());
    }

    /**
     * Starts the same load as loadTrends, then clears trendsInitialLoad. From then on, each trend
     * result shows the success snackbar and stops the fragment's refresh indicator.
     */
    public void refreshTrends() {
        trendsLoader.loadTrends(((MainActivity) fragment.getActivity()).getDatabase(), (MainActivity) fragment.getActivity());
        this.trendsInitialLoad = false;
    }

    public void search(String s) {
        performSearch(s);
    }

    /**
     * The dialog uses the dialog_search layout. The inflate listener wires the since and until
     * fields once the view exists, and the positive button turns the whole form into a query.
     */
    public void showSearchDialog() {
        MessageDialogFragment dialog = MessageDialogFragment.create(
                fragment.getActivity().getString(R.string.search_option),
                null,
                fragment.getActivity().getString(R.string.search_string),
                fragment.getActivity().getString(R.string.cancel),
                R.layout.dialog_search
        );
        dialog.setPositiveListener(v -> {
            buildSearchQuery(v);
        });
        dialog.setInflateListener(v -> {
            EditText sinceText = (EditText) v.findViewById(R.id.since);
            // Only ACTION_UP opens the picker and consumes the event. Other touch actions return
            // false and still reach the EditText.
            sinceText.setOnTouchListener((view, motionEvent) -> onSinceTouch(sinceText, motionEvent));
            // A long press clears the date, and buildSearchQuery then leaves out that since: or
            // until: term. Returning true marks the long click as handled.
            sinceText.setOnLongClickListener(view -> {
                sinceText.setText("");
                return true;
            });

            EditText untilText = (EditText) v.findViewById(R.id.until);
            untilText.setOnTouchListener((view, motionEvent) -> onUntilTouch(untilText, motionEvent));
            untilText.setOnLongClickListener(view -> {
                untilText.setText("");
                return true;
            });
        });
        dialog.show(fragment.getFragmentManager(), getClass().toString());
    }

    /**
     * Each text field is split on whitespace into a list. Dates join the AND terms as since: or
     * until: followed by the picked yyyy-MM-dd text, and each from-account joins the OR terms with
     * a from: prefix. Example: AND field "cat dog" and from field "foo bar" give terms [cat, dog],
     * and the OR terms end with [from:foo, from:bar].
     */
    void buildSearchQuery(View v) {
        String andTerms = ((EditText) v.findViewById(R.id.text_and)).getText().toString();
        List<String> terms = splitTerms(andTerms);
        EditText sinceText = (EditText) v.findViewById(R.id.since);
        if (!sinceText.getText().toString().equals("")) {
            terms.add("since:" + sinceText.getText());
        }
        EditText untilText = (EditText) v.findViewById(R.id.until);
        if (!untilText.getText().toString().equals("")) {
            terms.add("until:" + untilText.getText());
        }

        String exactTerm = ((EditText) v.findViewById(R.id.text_exact)).getText().toString();
        List<String> phrases = splitTerms(exactTerm);

        String notTerms = ((EditText) v.findViewById(R.id.text_not)).getText().toString();
        List<String> negativeTerms = splitTerms(notTerms);

        String orTerms = ((EditText) v.findViewById(R.id.text_or)).getText().toString();
        List<String> directTerms = splitTerms(orTerms);

        String fromUsers = ((EditText) v.findViewById(R.id.from_accounts)).getText().toString();
        List<String> users = splitTerms(fromUsers);
        // The prefixed accounts are appended after the OR field's own terms. This needs the
        // growable ArrayList that splitTerms returns.
        directTerms.addAll((Collection) com.annimon.stream.Stream.of(users).map(sn -> "from:" + sn).collect(com.annimon.stream.Collectors.toList()));

        String filter;
        // Any checked id other than the three buttons, including -1 when none is checked, leaves
        // the filter empty.
        switch (((RadioGroup) v.findViewById(R.id.search_radio)).getCheckedRadioButtonId()) {
            case R.id.radio_image:
                filter = "images";
                break;
            case R.id.radio_link:
                filter = "links";
                break;
            case R.id.radio_video:
                filter = "videos";
                break;
            default:
                filter = "";
                break;
        }

        Spinner spinner = (Spinner) v.findViewById(R.id.spinner_languages);
        int position = spinner.getSelectedItemPosition();
        // The language is chosen by index, so lang_values must list its values in the same order
        // as the spinner's entries. The spinner must also have a selection for the index to fall
        // inside the array.
        String lang = fragment.getActivity().getResources().getStringArray(R.array.lang_values)[position];
        SearchQuery query = new SearchQuery(terms, phrases, negativeTerms, directTerms, filter, lang);
        performSearch(query.toString());
    }

    boolean onSinceTouch(EditText sinceText, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDatePicker(sinceText);
            return true;
        }
        return false;
    }

    boolean onUntilTouch(EditText untilText, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDatePicker(untilText);
            return true;
        }
        return false;
    }

    /**
     * Opens a picker that starts on today and accepts only the days from one week back up to now,
     * and writes the chosen day into the field as yyyy-MM-dd.
     */
    private void showDatePicker(EditText editText) {
        DatePickerDialog.OnDateSetListener listener = (view, year, month, dayOfMonth) -> {
            Calendar c = Calendar.getInstance();
            // The picker's month is zero-based, as Calendar's is, so it is passed on unchanged.
            // Picking the third of March gives month 2 and text ending in -03-03.
            c.set(year, month, dayOfMonth);
            editText.setText(DateFormat.format("yyyy-MM-dd", c));
        };
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog date = new DatePickerDialog(fragment.getActivity(),
                listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = date.getDatePicker();
        Calendar calendarMax = Calendar.getInstance();
        // The maximum is the current moment, so no future day can be picked.
        datePicker.setMaxDate(calendarMax.getTimeInMillis());
        Calendar calendarMin = Calendar.getInstance();
        // Subtracting seven days from the current moment sets the earliest selectable day to one
        // week back.
        calendarMin.add(Calendar.DAY_OF_MONTH, -7);
        datePicker.setMinDate(calendarMin.getTimeInMillis());
        date.show();
    }

    //文字列を空白区切りにしてリストに変換するよ
    private static List<String> splitTerms(String str) {
        if (str.equals("") || str.matches("\\s*")) {
            //何もないならば空リスト
            return new ArrayList<>();
        } else {
            // Trimming first prevents an empty leading term. The text is split on each run of
            // whitespace, so no term is empty.
            String[] terms = str.trim().split("\\s+");
            // Arrays.asList alone gives a fixed-size list. Copying it into an ArrayList lets
            // buildSearchQuery add since:, until: and from: terms. Example: " a  b " gives [a, b].
            return new ArrayList<>(Arrays.asList(terms));
        }
    }

    /**
     * A null list signals a failed load and shows the error snackbar, and this method then leaves
     * the fragment's favorites as they were.
     */
    @Subscribe
    public void onFavoritesLoaded(TweetListHolder event) {
        List<SearchQuery> result = event.getTweets();
        if (result != null) {
            fragment.setFavorites(result);
        } else {
            fragment.showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }

    /**
     * On success the trends go to the fragment. The confirmation snackbar and the stop of the
     * refresh indicator follow only after refreshTrends has run.
     */
    @Subscribe
    public void onTrendsLoaded(TrendsEvent event) {
        List<ScreenName> result = event.getTrends();
        if (result != null) {
            fragment.setTrends(result);
            if (!trendsInitialLoad) {
                fragment.showSnackbar(fragment.getActivity().getString(R.string.update_trend_success));
                fragment.stopRefreshing();
            }
        } else {
            fragment.showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }

    /**
     * Same rule as onFavoritesLoaded, applied to the history list: null means failure.
     */
    @Subscribe
    public void onHistoriesLoaded(TweetListResult event) {
        List<SearchQuery> result = event.getTweets();
        if (result != null) {
            fragment.setHistories(result);
        } else {
            fragment.showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }

    @Subscribe
    public void historyDeleted(TweetDeleteResult resultEvent) {
        // A non-null tweet means success, and it is passed to removeHistory.
        if (resultEvent.getTweet() != null) {
            fragment.showSnackbar(fragment.getActivity().getString(R.string.succeeded));
            fragment.removeHistory(resultEvent.getTweet());
        } else {
            fragment.showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }

    @Subscribe
    public void favoriteDeleted(TweetResult resultEvent) {
        // A non-null tweet means success, and it is passed to removeFavorite.
        if (resultEvent.getTweet() != null) {
            fragment.showSnackbar(fragment.getActivity().getString(R.string.succeeded));
            fragment.removeFavorite(resultEvent.getTweet());
        } else {
            fragment.showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }
}
