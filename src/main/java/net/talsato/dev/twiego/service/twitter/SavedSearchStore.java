/*
 * Stores saved searches as MuteSettings rows and reads them back as SearchQuery values. addSearch
 * builds a row from a SearchQuery made from one name, and toSearch goes the other way by splitting
 * the comma-joined mute columns into lists. removeSearch finds a row by comparing the string forms
 * of SearchQuery values, so matching depends on SearchQuery.toString.
 */
package net.talsato.dev.twiego.service.twitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.data.UserListApi;
import net.talsato.dev.twiego.data.mute.MuteSettings;
import net.talsato.dev.twiego.data.mute.FavoriteSelector;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

/**
 * 保存済み検索の保存・取得を担当する。
 */

public final class SavedSearchStore implements UserListApi {

	@Override
	public List<SearchQuery> getSearches(OrmaDatabase orma) {
		return (List) com.annimon.stream.Stream.of(orma.getFavoriteSelector().orderById())
				.map(SearchConverter.create(this))
				.collect(com.annimon.stream.Collectors.toList());
	}

	@Override
	public boolean addSearch(OrmaDatabase orma, String name) {
		MuteSettings favoriteSearch = new MuteSettings(
				new SearchQuery(name));

		orma.getFavoriteInserter(0, true).execute(favoriteSearch);

		return true;
	}

	@Override
	public boolean removeSearch(OrmaDatabase orma, SearchQuery name) {
		boolean result = false;
		final FavoriteSelector searches = orma.getFavoriteSelector().orderById();

		MuteSettings saved = null;
		// The scan covers every row without stopping early, so if several rows give the same
		// string, the last one in id order is deleted; with no match, result stays false.
		for (final MuteSettings saved2 : searches) {
			if (SavedSearchStore.toSearch(saved2).toString().equals(name.toString())) {
				saved = saved2;
			}
		}

		if (saved != null) {
			final MuteSettings filter = saved;

			// The delete is by primary id, so only that one row goes even when duplicates exist.
			orma.getFavoriteDeleter().whereId(filter.id).execute();
			result = true;
		}

		return result;
	}

	private static SearchQuery toSearch(MuteSettings favorite) {
		List<String> mutedWords = new ArrayList<>();
		// A null column becomes an empty list; a stored value "a,b" becomes ["a", "b"], and
		// because split drops trailing empty entries, "a," also gives ["a"].
		if (favorite.mutedWords != null) Collections.addAll(mutedWords,favorite.mutedWords.split(","));

		List<String> mutedUsers = new ArrayList<>();
		if (favorite.mutedUsers != null) Collections.addAll(mutedUsers,favorite.mutedUsers.split(","));

		List<String> mutedSources = new ArrayList<>();
		if (favorite.mutedSources != null) Collections.addAll(mutedSources,favorite.mutedSources.split(","));

		List<String> mutedClients = new ArrayList<>();
		if (favorite.mutedClients != null) Collections.addAll(mutedClients,favorite.mutedClients.split(","));

		final SearchQuery search = new SearchQuery(
				mutedWords,
				mutedUsers,
				mutedSources,
				mutedClients,
				favorite.label,
				favorite.note);

		return search;
	}

	// SearchConverter から変換処理を呼び出すための入口
	static SearchQuery toSearchQuery(SavedSearchStore store, MuteSettings favorite) {
		return toSearch(favorite);
	}
}
