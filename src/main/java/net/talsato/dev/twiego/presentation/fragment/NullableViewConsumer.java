/*
 * Callback that receives a view which may be null.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.annotation.Nullable;
import android.view.View;

public interface NullableViewConsumer {

    void accept(@Nullable View view);

}
