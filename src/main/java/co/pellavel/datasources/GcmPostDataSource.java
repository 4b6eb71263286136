/*
 * Registers the device's stored GCM key with the server for the signed-in user. sendRequest builds
 * a body shaped {user: {gcm_keys: [{key}]}, access_token} and executes a GcmPostRequest with it.
 */
package co.pellavel.datasources;

import android.content.Context;

import co.pellavel.requests.GcmPostRequest;
import co.pellavel.services.SessionService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GcmPostDataSource extends BaseDataSource {

    public GcmPostDataSource(Context context) {
        super(context);
    }

    @Override
    public void onRequestFailed(Object error) {

    }

    @Override
    public void onRequestFinished(Object data, String url) {



    }

    public void sendRequest(){

        JSONObject gcm = new JSONObject();
        JSONObject user = new JSONObject();
        JSONObject params = new JSONObject();


        GcmPostRequest gcmPostRequest = new GcmPostRequest(this);

        try {

            gcm.put("key", new SessionService(context).getGcmKey());
            user.put("gcm_keys", new JSONArray().put(gcm));
            params.put("user", user);
            params.put("access_token", SessionService.CurrentUser.getAccess_token());
            // The request is configured and sent only if every put succeeds; a JSONException skips
            // execution entirely.
            gcmPostRequest.setParams(params);
            gcmPostRequest.execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
