/*
 * Keys for the Bundle arguments passed between fragments; each constant holds the string that both
 * sender and receiver read through getKey.
 */
package net.talsato.dev.twiego.presentation.fragment;

public enum FragmentArgument {

    IS_REPLY("reply"),

    URL("url"),

    URLS("urls"),

    SELECTED_POSITION("selected_position"),

    SCREEN_NAME("screen_name"),

    ID("id"),

    SEARCH_WORD("search_word");

    private final String key;

    FragmentArgument(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

}
