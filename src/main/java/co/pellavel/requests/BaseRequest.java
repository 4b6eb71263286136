package co.pellavel.requests;

import android.os.AsyncTask;

import co.pellavel.datasources.BaseDataSource;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request runs in the background and hands the reply to its data source on the main thread.
 */
public abstract class BaseRequest extends AsyncTask<String, Void, Void> {

    /**
     * The system property that points every request at another API address.
     */
    public static final String API_URL_PROPERTY = "pellavel.api.url";
    public static final String DEFAULT_API_URL = "https://www.api-service.example/1";

    protected BaseDataSource dataSource;
    protected JSONObject params;
    protected JSONObject data_json;
    protected String url;

    public BaseRequest(BaseDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static String apiUrl() {
        return System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    /**
     * Sends to {api}{path}: a POST of params when there are params, else a GET. Only network
     * errors reach onRequestFailed; JSON errors are just logged.
     */
    protected void send(String path) {
        Webservice webservice = new Webservice();

        try {
            url = apiUrl() + path;
            data_json = params == null ? webservice.getDataFromServer(url) : webservice.postDataToServer(url, params);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            dataSource.onRequestFailed(e);
        }
    }

    /**
     * A request that got no reply has already reached onRequestFailed.
     */
    @Override
    protected void onPostExecute(Void result) {
        if (data_json != null) {
            dataSource.onRequestFinished(data_json, url);
        }
    }
}
