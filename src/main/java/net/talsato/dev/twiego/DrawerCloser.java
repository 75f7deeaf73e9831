/*
 * Drawer listener that, once the drawer has fully opened, calls the owning activity's
 * toggleKeyboard with false; closing and sliding do nothing.
 */
package net.talsato.dev.twiego;

final class DrawerCloser implements com.mikepenz.materialdrawer.Drawer.OnDrawerListener {
    private MainActivity activity;
    DrawerCloser(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened(android.view.View drawerView){
        // The activity is reached through the reference given at construction.
        activity.toggleKeyboard(false);
    }

    @Override
    public final void onDrawerClosed(android.view.View drawerView){
    }

    @Override
    public final void onDrawerSlide(android.view.View drawerView, float slideOffset){
    }
}
