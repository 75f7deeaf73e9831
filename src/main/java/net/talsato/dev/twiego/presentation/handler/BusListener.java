package net.talsato.dev.twiego.presentation.handler;

import org.greenrobot.eventbus.EventBus;

abstract class BusListener {
    public void register() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public void unregister() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
