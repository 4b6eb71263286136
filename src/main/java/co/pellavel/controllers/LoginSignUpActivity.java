/*
 * On create, binds the Facebook button, then checks the stored session and, when signed in, opens
 * FeedsActivity and finishes. A button click asks FacebookSignIn for a token and, given one, runs
 * a LoginRequest whose results go to a LoginDataSource.
 */
package co.pellavel.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.datasources.LoginDataSource;
import co.pellavel.requests.LoginRequest;
import co.pellavel.services.SessionService;

import standin.FacebookSignIn;

/**
 * The launcher: a signed-in user goes straight to the feed; anyone else signs in with Facebook.
 */
public class LoginSignUpActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.btnFacebookLogin)
    Button btnFacebookLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sign_up);
        // The listener is set before checkLogin, which may finish the activity before the button
        // is ever shown.
        btnFacebookLogin.setOnClickListener(this);
        checkLogin();
    }

    public void checkLogin() {
        if (new SessionService(this).isLoggedIn()) {
            startActivity(new Intent(this, FeedsActivity.class));
            // finish removes this screen, so back from the feed does not return to sign-in.
            finish();
        }
    }

    /**
     * A cancelled Facebook sign-in gives no token and sends nothing.
     */
    @Override
    public void onClick(View v) {
        String facebookToken = FacebookSignIn.logIn();
        if (facebookToken != null) {
            new LoginRequest(new LoginDataSource(this), facebookToken).execute();
        }
    }

    public static void callFacebookLogout(Context context) {
        FacebookSignIn.logOut();
    }
}
