/*
 * Fetches one user by GET; the id comes as the first execute argument.
 */
package co.pellavel.requests;

import co.pellavel.datasources.BaseDataSource;

/**
 * GET {api}/users/{id}.
 */
public class UserRequest extends BaseRequest {

    public UserRequest(BaseDataSource dataSource) {
        super(dataSource);
    }

    @Override
    protected Void doInBackground(String... strParams) {
        // Called without an argument, strParams[0] throws.
        send("/users/" + strParams[0]);
        return null;
    }
}
