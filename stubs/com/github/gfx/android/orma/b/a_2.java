// Stand-in for Orma's column path (obfuscated name b.a_2), the type of the schemas' unused constructors' argument.
package com.github.gfx.android.orma.b;

public final class a_2 {
    private a_2() {
    }
}
