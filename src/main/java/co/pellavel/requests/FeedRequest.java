/*
 * Builds a GET to a path under /users/ from the first execute argument. It appends a URL-encoded
 * query made from the name-value pairs.
 */
package co.pellavel.requests;

import co.pellavel.datasources.BaseDataSource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * GET {api}/users/{path}, for example "7/feeds", with the pairs as the query.
 */
public class FeedRequest extends BaseRequest {

    private List<NameValuePair> nameValuePairs;

    public FeedRequest(BaseDataSource dataSource) {
        // An empty list yields no query string at all.
        this(dataSource, new ArrayList<NameValuePair>());
    }

    public FeedRequest(BaseDataSource dataSource, List<NameValuePair> nameValuePairs) {
        super(dataSource);
        this.nameValuePairs = nameValuePairs;
    }

    @Override
    protected Void doInBackground(String... strParams) {
        // strParams[0] is required, so execute() with no argument throws in the background. params
        // stays null, so send uses GET.
        send("/users/" + strParams[0] + query());
        return null;
    }

    private String query() {
        StringBuilder query = new StringBuilder();
        try {
            for (NameValuePair pair : nameValuePairs) {
                // The first pair opens with '?' and later ones with '&': pairs (page, 2) and (q, a
                // b) give "?page=2&q=a+b".
                query.append(query.length() == 0 ? "?" : "&");
                query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append("=").append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
