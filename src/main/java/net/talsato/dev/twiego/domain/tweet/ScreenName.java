/*
 * Wraps one screen name string as a value object. Two instances are equal when their strings are
 * equal, including when both are null, and a null name hashes to 0.
 */
package net.talsato.dev.twiego.domain.tweet;

public final class ScreenName {
    private final String name;

    public ScreenName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScreenName that = (ScreenName) o;

        return !(name != null ? !name.equals(that.name) : that.name != null);

    }

    @Override
    public final int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
