/*
 * Serves UserRelationActions.fetchNames. It reads the saved strings through the WordFilterApi in
 * the background and posts them in a ListEvent on the default EventBus.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

final class ListTask extends AsyncTask<Void, Void, List<String>> {
    /**
     * actions supplies the api and is also handed to ListEvent.
     */
    private UserRelationActions actions;
    private OrmaDatabase database;

    ListTask(UserRelationActions actions, OrmaDatabase database) {
        this.actions = actions;
        this.database = database;
    }

    @Override
    protected final List<String> doInBackground(Void... params) {
        // The list is passed on unchanged; an empty or null answer from getTexts reaches
        // subscribers as it is.
        return actions.api.getTexts(database);
    }

    @Override
    protected final void onPostExecute(List<String> words) {
        // RequestType.NAME_LIST tags the list. It is passed on exactly as getTexts returned it.
        EventBus.getDefault().post(new ListEvent(actions, RequestType.NAME_LIST, words));
    }
}
