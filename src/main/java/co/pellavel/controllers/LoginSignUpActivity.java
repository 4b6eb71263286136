package co.pellavel.controllers;

import android.app.Activity;
import android.content.Context;

// SHELL (issue 5 finishes it)
public class LoginSignUpActivity extends Activity {

    public void checkLogin() {
    }

    public static void callFacebookLogout(Context context) {
    }
}
