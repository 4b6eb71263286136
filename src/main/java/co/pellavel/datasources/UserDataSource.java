/*
 * Loads a user's profile. The id constructor reads the user locally, and setUpUserProfile requests
 * fresh data for that user's id. Each response replaces the model and pushes it to the registered
 * UserView.
 */
package co.pellavel.datasources;

import android.content.Context;

import co.pellavel.models.UserModel;
import co.pellavel.requests.UserRequest;
import co.pellavel.services.UserService;
import co.pellavel.views.UserView;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDataSource  extends BaseDataSource {

    private UserModel userModel;
    private UserView userView;

    public UserDataSource(Context context) {
        super(context);
    }

    /**
     * Only this constructor fills userModel, which setUpUserProfile needs because it reads the
     * model's id.
     */
    public UserDataSource(Context context, int userId) {
        super(context);
        setUpUser(userId);
    }

    public void setUserView(UserView userView){
        this.userView = userView;
    }

    public void setUpUserProfile(){
        loadData(this.userModel.getId());
    }


    @Override
    public void onRequestFailed(Object error) {

    }

    @Override
    public void onRequestFinished(Object data, String url) {

       JSONObject data_json = (JSONObject) data;

        UserService userService = new UserService(context);

        if (data_json != null) {
            try {
                userModel = userService.createUser(data_json.getJSONObject("user"));
                // setUserView must be called before a response arrives, because the update goes
                // straight to userView.
                userView.updateUserProfile(userModel);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }



    private void setUpUser(int userId){

        UserService userService = new UserService(context);
        userModel = userService.findById(userId);

    }

    public void loadData(int userId){
        UserRequest userRequest = new UserRequest(this);
        // The id is sent as the request path, so 42 becomes "42".
        userRequest.execute("" + userId);
    }

    public  UserModel getUserModel(){
        return userModel;
    }



}
