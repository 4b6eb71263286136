package co.pellavel.requests;

import co.pellavel.datasources.BaseDataSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in: POSTs the Facebook access token to {api}/sessions; the reply is {"user": {...}}.
 */
public class LoginRequest extends BaseRequest {

    public LoginRequest(BaseDataSource dataSource, String facebookToken) {
        super(dataSource);
        try {
            setParams(new JSONObject().put("facebook_token", facebookToken));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Void doInBackground(String... strParams) {
        send("/sessions");
        return null;
    }
}
