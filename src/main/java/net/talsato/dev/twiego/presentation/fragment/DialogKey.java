/*
 * Argument keys for message dialogs; each constant carries the string used as its Bundle key, read
 * through getKey.
 */
package net.talsato.dev.twiego.presentation.fragment;

enum DialogKey {

    TITLE("title"),

    MESSAGE("message"),

    POSITIVE_TEXT("positiveText"),

    NEGATIVE_TEXT("negativeText"),

    LAYOUT("layout");

    private final String key;

    DialogKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

}
