/*
 * Casts a vote on a poll option. voteUp builds the request body, remembers the callback and sends
 * the request. The response's poll is stored through PollService before the callback receives its
 * id.
 */
package co.pellavel.datasources;

import android.content.Context;

import co.pellavel.interfaces.VoteCallback;
import co.pellavel.models.OptionModel;
import co.pellavel.models.PollModel;
import co.pellavel.requests.VoteRequest;
import co.pellavel.services.PollService;
import co.pellavel.services.SessionService;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteDataSource extends BaseDataSource {

    VoteRequest voteRequest;
    VoteCallback voteCallback;

    public VoteDataSource(Context context) {
        super(context);
    }

    public void voteUp(OptionModel optionModel, VoteCallback callback){

        // The body is shaped {access_token, poll_id, vote: {option_id}}, so option 3 of poll 12
        // sends poll_id 12 and option_id 3.
        JSONObject vote = new JSONObject();
        JSONObject param = new JSONObject();

        try {

            vote.put("option_id", optionModel.getId());

            param.put("access_token", SessionService.CurrentUser.getAccess_token());
            param.put("poll_id", optionModel.getPollId());
            param.put("vote", vote);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callback is kept per instance, so a second voteUp before the first reply replaces
        // it, and both replies report to the later callback.
        voteCallback = callback;
        voteRequest = new VoteRequest(this);
        voteRequest.setParams(param);
        voteRequest.execute();
    }

    @Override
    public void onRequestFailed(Object error) {

    }

    @Override
    public void onRequestFinished(Object data, String url) {

        JSONObject json = (JSONObject) data;

        PollService pollService = new PollService(context);

        if (data != null) {
            try {
                PollModel pollModel = pollService.createPoll(json.getJSONObject("poll"));
                // The poll is still stored when no callback was given.
                if(voteCallback != null){
                    voteCallback.voted(pollModel.getId());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

}
