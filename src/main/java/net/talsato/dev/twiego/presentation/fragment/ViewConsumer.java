/*
 * Callback that receives a view; unlike in NullableViewConsumer, its argument is not marked
 * nullable.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.view.View;

public interface ViewConsumer {

    void accept(View view);

}
