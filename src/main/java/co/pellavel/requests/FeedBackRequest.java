/*
 * Sends feedback params, given at construction, to the feedback endpoint. Because params are
 * non-null, send always POSTs.
 */
package co.pellavel.requests;

import co.pellavel.datasources.BaseDataSource;

import org.json.JSONObject;

/**
 * POSTs the feedback to {api}/feedbacks.
 */
public class FeedBackRequest extends BaseRequest {

    public FeedBackRequest(BaseDataSource dataSource, JSONObject params) {
        super(dataSource);
        setParams(params);
    }

    @Override
    protected Void doInBackground(String... strParams) {
        // strParams is ignored, so execute() needs no arguments.
        send("/feedbacks");
        return null;
    }
}
