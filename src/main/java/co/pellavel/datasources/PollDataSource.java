/*
 * Looks up one poll by id through PollService at construction and wraps it in a PollAdapter; its
 * request callbacks leave both unchanged, so the adapter shows only that first lookup.
 */
package co.pellavel.datasources;

import android.content.Context;

import co.pellavel.adapters.PollAdapter;
import co.pellavel.models.PollModel;
import co.pellavel.services.PollService;

public class PollDataSource extends BaseDataSource{

    PollModel pollModel;
    PollAdapter pollAdapter;

    public PollDataSource(Context context, int pollId) {
        super(context);
        pollModel = new PollService(context).findById(pollId);
        pollAdapter = new PollAdapter(context, pollModel);
    }

    public PollAdapter getPollAdapter(){
        return pollAdapter;
    }

    @Override
    public void onRequestFailed(Object error) {

    }

    @Override
    public void onRequestFinished(Object data, String url) {

    }
}
