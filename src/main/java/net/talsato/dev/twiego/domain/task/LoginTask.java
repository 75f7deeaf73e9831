/*
 * Stores a screen name through the client of a TaskLauncher on a background thread. It posts the
 * returned flag as a LoginResult on the default EventBus.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

import org.greenrobot.eventbus.EventBus;

final class LoginTask extends AsyncTask<Void, Void, Boolean> {

    private TaskLauncher launcher;
    private OrmaDatabase database;
    private String screenName;

    LoginTask(TaskLauncher launcher, OrmaDatabase database, String screenName) {
        this.launcher = launcher;
        this.database = database;
        this.screenName = screenName;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        // The database and screenName go to client.addSearch as given; the boolean it returns
        // becomes LoginResult's flag without further checks.
        return launcher.client.addSearch(database, screenName);
    }

    @Override
    protected final void onPostExecute(Boolean aBoolean) {
        EventBus.getDefault().post(new LoginResult(launcher, aBoolean));
    }
}
