/*
 * Base for handlers whose @Subscribe methods receive events once register has added them to the
 * default EventBus.
 */
package net.talsato.dev.twiego.presentation.handler;

abstract class BusListener {
    /**
     * Pair each call with unregister, or the default bus keeps a reference to this object.
     */
    public void register() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public void unregister() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
