/*
 * POSTs whatever params were set to the signed-in user's resource.
 */
package co.pellavel.requests;

import co.pellavel.datasources.BaseDataSource;
import co.pellavel.services.SessionService;

/**
 * POSTs its params to {api}/users/{signed-in user's id}.
 */
public class GcmPostRequest extends BaseRequest {

    private String path;

    public GcmPostRequest(BaseDataSource dataSource) {
        super(dataSource);
        // The user id is read at construction, so SessionService.CurrentUser must be set by then.
        // setParams must come before execute, or send falls back to GET.
        path = "/users/" + SessionService.CurrentUser.getId();
    }

    @Override
    protected Void doInBackground(String... strParams) {
        send(path);
        return null;
    }
}
