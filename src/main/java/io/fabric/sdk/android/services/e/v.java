package io.fabric.sdk.android.services.e;

/**
 * Passes its four arguments unchanged to a_2, adding c_2.c.
 */
public final class v extends a_2
{
    public v(final io.fabric.sdk.android.n n, final String s, final String t, final io.fabric.sdk.android.services.network.a_2 network) {
        super(n, s, t, network, io.fabric.sdk.android.services.network.c_2.c);
    }
}
