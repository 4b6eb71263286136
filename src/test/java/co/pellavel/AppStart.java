package co.pellavel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.pellavel.controllers.LoginSignUpActivity;
import co.pellavel.controllers.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start, left out of the test run (mvn -q test -Dtest=AppStart): with the API stand-in
 * and its example data, and Ada's Facebook account, it opens the launcher as Android would and
 * prints the screen that shows and its texts.
 */
public class AppStart extends ScreenTestBase {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
