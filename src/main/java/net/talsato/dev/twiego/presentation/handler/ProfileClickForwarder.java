/*
 * Adapts a TextMutePresenter to the NullableViewConsumer callback type by passing each accepted
 * view, which may be null, to the presenter's bindDescription.
 */
package net.talsato.dev.twiego.presentation.handler;

import android.view.View;

import net.talsato.dev.twiego.presentation.fragment.NullableViewConsumer;

// Forwards a view callback to the owning presenter.
final class ProfileClickForwarder implements NullableViewConsumer {
    private final TextMutePresenter owner;

    /**
     * Private, so instances come only from create.
     */
    private ProfileClickForwarder(TextMutePresenter owner) {
        this.owner = owner;
    }

    public static NullableViewConsumer create(TextMutePresenter owner) {
        return new ProfileClickForwarder(owner);
    }

    @Override
    public final void accept(View view1) {
        owner.bindDescription(view1);
    }
}
