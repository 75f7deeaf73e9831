/*
 * Two named constants, each carrying a fixed long id returned by getId.
 */
package net.talsato.dev.twiego;

enum MenuId {
    SETTING(1L),
    ADD_ACCOUNT(10L);

    private final long id;

    MenuId(long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }
}
