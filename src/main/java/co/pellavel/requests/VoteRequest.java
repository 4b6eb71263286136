/*
 * Sends a vote for a poll. It puts the "poll_id" parameter into the votes path, takes it out of
 * the parameters, posts the rest to the API base URL and keeps the response in data_json. Network
 * errors are passed to the data source's onRequestFailed.
 */
package co.pellavel.requests;

import co.pellavel.datasources.BaseDataSource;

import java.io.IOException;

import org.json.JSONException;

public class VoteRequest extends BaseRequest {

    public VoteRequest(BaseDataSource dataSource) {
        super(dataSource);
    }

    @Override
    protected Void doInBackground(String... strParams) {
        Webservice webservice = new Webservice();

        String vote_uri = "/polls/:poll_id/votes";

        try {
            // A poll_id of "42" gives "/polls/42/votes". If poll_id is absent, the JSONException
            // is only printed, and no request is sent.
            vote_uri = vote_uri.replace(":poll_id", params.getString("poll_id"));
            // The id is removed so that it travels only in the path and not in the posted
            // parameters.
            params.remove("poll_id");
            url = apiUrl() + vote_uri;
            data_json = webservice.postDataToServer(url, params);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            dataSource.onRequestFailed(e);
        }

        return null;
    }
}
