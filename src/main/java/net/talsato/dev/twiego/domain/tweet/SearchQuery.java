/*
 * Parses a whitespace-separated search string into plain terms, quoted phrase words, excluded
 * terms, OR terms, a filter and a language. toString rebuilds a query string from those parts. The
 * String constructor walks the tokens once and tests OR adjacency before the lang:, filter: and
 * dash checks, so a word next to OR lands in orTerms unchanged. toString writes the parts in a
 * fixed order, so a parse followed by a print can reorder a query.
 */
package net.talsato.dev.twiego.domain.tweet;

import java.util.ArrayList;
import java.util.List;

// 検索クエリ
public final class SearchQuery {

    /**
     * Fields are not final, and the getters return these same list objects, so a caller adding to
     * a returned list changes this query and its hash.
     */
    private List<String> terms;
    private List<String> phrases;
    private List<String> excludedTerms;
    private List<String> orTerms;
    private String filter;
    private String language;

    /**
     * Stores the lists as given. equals and hashCode accept nulls, but toString calls size() on
     * all four lists and needs them non-null.
     */
    public SearchQuery(List<String> terms, List<String> phrases, List<String> excludedTerms, List<String> orTerms, String filter, String language) {
        this.terms = terms;
        this.phrases = phrases;
        this.excludedTerms = excludedTerms;
        this.orTerms = orTerms;
        this.filter = filter;
        this.language = language;
    }

    /**
     * query must be non-null. An empty query splits to one empty token, which becomes an empty
     * term that toString later skips.
     */
    public SearchQuery(String query) {

        this.terms = new ArrayList<>();
        this.phrases = new ArrayList<>();
        this.excludedTerms = new ArrayList<>();
        this.orTerms = new ArrayList<>();

        String[] splited = query.split("\\s+");
        boolean onPhrase = false; // ""が開始されているか
        boolean last; // 最後の単語か
        boolean first; // 最初の単語か
        for (int i = 0; i < splited.length; i++) {
            String buf = splited[i];
            last = (i == splited.length - 1);
            first = (i == 0);


            // A bare OR only separates words; the adjacency test below decides which words it
            // joins.
            if (buf.equals("OR")) continue;

            // 単語が一つだけでなく、前後のどちらかが OR なら OR 条件の単語
            if (!(first && last) && ((last && splited[i - 1].equals("OR")) || (first && splited[i + 1].equals("OR")) || (!first && splited[i - 1].equals("OR")) || (!last && splited[i + 1].equals("OR")))) {
                // For cat OR dog, cat (first, next is OR) and dog (previous is OR) land here. The
                // first-and-last guard keeps a lone word from reading index -1 or 1.
                orTerms.add(buf);
                continue;
            }

            if (buf.startsWith("lang:")) {
                this.language = buf.substring(5);
                continue;
            }
            if (buf.startsWith("filter:")) {
                this.filter = buf.substring(7);
                continue;
            }

            if (buf.startsWith("-")) {
                this.excludedTerms.add(buf.substring(1));
            } else if (buf.startsWith("\"") | onPhrase) {
                onPhrase = !(buf.endsWith("\""));
                this.phrases.add(buf.replaceAll("\"", ""));
            } else {
                this.terms.add(buf);
            }
        }
    }

    public final List<String> getTerms() {
        return terms;
    }

    public final List<String> getPhrases() {
        return phrases;
    }

    public final List<String> getExcludedTerms() {
        return excludedTerms;
    }

    public final List<String> getOrTerms() {
        return orTerms;
    }

    public final String getFilter() {
        return filter;
    }

    public final String getLanguage() {
        return language;
    }

    @Override
    public final String toString() {

        String q = "";

        for (int i = 0; i < terms.size(); i++) {
            q = terms.get(i).equals("") ? q : q + terms.get(i) + " ";
        }

        for (int i = 0; i < phrases.size(); i++) {

            if (phrases.get(i).equals("")) continue;

            // All phrase words share one quoted group: the quote opens at index 0 and closes after
            // the last word, so phrases typed separately merge into one.
            if (i == 0) q += "\"";
            q += phrases.get(i) + " ";
            if (i == phrases.size() - 1) q = q.trim() + "\" ";
        }

        for (int i = 0; i < excludedTerms.size(); i++) {
            if (excludedTerms.get(i).equals("")) continue;
            q += "-" + excludedTerms.get(i) + " ";
        }

        for (int i = 0; i < orTerms.size(); i++) {
            if (orTerms.get(i).equals("")) continue;
            // i == size-1 is tested before get(i + 1), so the lookahead never runs past the end. A
            // term followed by a from: term is joined by a space rather than OR.
            if (orTerms.size() <= 1 || i == orTerms.size() - 1 || orTerms.get(i).startsWith("from:") || !orTerms.get(i + 1).startsWith("from:")) {
                q += orTerms.get(i) + " OR ";
            } else {
                q += orTerms.get(i) + " ";
            }
            // The last index always takes the OR branch, so cutting 4 characters drops its
            // trailing " OR ". For [cat, from:bob] this yields cat from:bob.
            if (i == orTerms.size() - 1) q = q.substring(0, q.length() - 4) + " ";
        }

        if (!(filter == null || filter.equals(""))) {
            q += "filter:" + filter + " ";
        }

        if (!(language == null || language.equals(""))) {
            q += "lang:" + language;
        }

        return q.trim();
    }



    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchQuery that = (SearchQuery) o;

        if (terms != null ? !terms.equals(that.terms) : that.terms != null) return false;
        if (phrases != null ? !phrases.equals(that.phrases) : that.phrases != null) return false;
        if (excludedTerms != null ? !excludedTerms.equals(that.excludedTerms) : that.excludedTerms != null) return false;
        if (orTerms != null ? !orTerms.equals(that.orTerms) : that.orTerms != null) return false;
        if (filter != null ? !filter.equals(that.filter) : that.filter != null) return false;
        return !(language != null ? !language.equals(that.language) : that.language != null);

    }

    @Override
    public final int hashCode() {
        int result = terms != null ? terms.hashCode() : 0;
        result = 31 * result + (phrases != null ? phrases.hashCode() : 0);
        result = 31 * result + (excludedTerms != null ? excludedTerms.hashCode() : 0);
        result = 31 * result + (orTerms != null ? orTerms.hashCode() : 0);
        result = 31 * result + (filter != null ? filter.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }
}
