/*
 * Checks that SearchQuery parses a query string into terms, phrase words, excluded terms, OR
 * terms, filter and language, and that toString rebuilds the string from those parts.
 */
package net.talsato.dev.twiego.domain.tweet;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.List;

public class SearchQueryTest {
    @Test
    public void aQuerySplitsIntoItsPartsAndJoinsBack() {
        final SearchQuery query = new SearchQuery("cats \"big dogs\" -birds a OR b filter:images lang:ja");
        assertEquals(List.of("cats"), query.getTerms());
        // The quoted phrase comes back as its separate words, yet toString below still writes it
        // quoted.
        assertEquals(List.of("big", "dogs"), query.getPhrases());
        assertEquals(List.of("birds"), query.getExcludedTerms());
        assertEquals(List.of("a", "b"), query.getOrTerms());
        assertEquals("images", query.getFilter());
        assertEquals("ja", query.getLanguage());
        assertEquals("cats \"big dogs\" -birds a OR b filter:images lang:ja", query.toString());
    }

    @Test
    public void fromTermsJoinTheirOwnOrGroupAndEmptyPartsAreLeftOut() {
        final SearchQuery query = new SearchQuery(List.of("x", ""), List.of(), List.of(""), List.of("a", "b", "from:c", "from:d"), "", null);
        // Empty strings and the null language are left out, and the from: terms form their own OR
        // group apart from a and b.
        assertEquals("x a OR b from:c OR from:d", query.toString());
        assertEquals("", new SearchQuery("").toString());
    }
}
