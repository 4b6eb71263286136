/*
 * Completes login or sign-up. When the request finishes, the response's user object becomes a
 * UserModel and is stored as the session, and then the LoginSignUpActivity that owns this data
 * source re-checks the login.
 */
package co.pellavel.datasources;

import android.content.Context;

import co.pellavel.controllers.LoginSignUpActivity;
import co.pellavel.models.UserModel;
import co.pellavel.services.SessionService;
import co.pellavel.services.UserService;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDataSource extends BaseDataSource {

    private Boolean newSignUp;

    public LoginDataSource(Context context) {
        this(context, false);
    }

    public LoginDataSource(Context context, Boolean signUp) {
        super(context);
        this.newSignUp = signUp;
    }

    @Override
    public void onRequestFailed(Object error) {

    }

    @Override
    public void onRequestFinished(Object data, String url) {

        JSONObject data_json = (JSONObject) data;

        // A null response, or one without a user object, stops before the session is touched and
        // before checkLogin is called.
        if (data_json != null) {

            UserService userService = new UserService(context);

            try {
                UserModel userModel = userService.createUser(data_json.getJSONObject("user"));
                // The session is saved first so that checkLogin sees the new user; context must be
                // a LoginSignUpActivity.
                setSession(userModel);

               ((LoginSignUpActivity) context).checkLogin();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void setSession(UserModel userModel) {
        SessionService sessionService = new SessionService(context);
        sessionService.setSession(userModel);

    }

}
