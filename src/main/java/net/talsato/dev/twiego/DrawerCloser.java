package net.talsato.dev.twiego;

final class DrawerCloser implements com.mikepenz.materialdrawer.p {
    private MainActivity activity;
    DrawerCloser(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void a(){
        // false asks the activity to hide the soft keyboard.
        activity.toggleKeyboard(false);
    }
}
