package co.pellavel.views;

import android.app.Activity;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

/**
 * Keeps the Activity it is given. showProfileIntro takes a ShowcaseView target.
 */
public class FeedShowCase {
    private Activity activity;

    public FeedShowCase(Activity activity) {
        this.activity = activity;
    }

    public void showIntro() {
    }

    public void showProfileIntro(ViewTarget userProfile) {
    }
}
