package io.fabric.sdk.android.services.e;

public final class r
{
    public final f f;
    public final e a;
    public final m b;
    public final j d;
    public final long g;
    public final b_2 e;
    public final l c;

    public r(final long g, final e a, final m b, final l c, final j d, final b_2 e, final f f, final int i, final int k) {
        this.g = g;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
