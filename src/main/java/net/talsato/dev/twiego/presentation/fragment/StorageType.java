package net.talsato.dev.twiego.presentation.fragment;

/**
 * The enum Storage type.
 */
public enum StorageType {
    /**
     * Storage storage type.
     */
    STORAGE(0);

    /**
     * toInt() returns this fixed number, not the ordinal, so STORAGE stays 0 even if the constants
     * are reordered.
     */
    StorageType(final int number) {
        this.number = number;
    }

    /**
     * Integer
     *
     * @return int
     */
    public final int toInt() {
        return number;
    }

    private final int number;
}
