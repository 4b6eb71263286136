/*
 * Injection runs right after the layout resource is set, so toolbar and ivLogo are null until then
 * and subclasses read them only afterwards. Screens use getIvLogo's text as their title. sendGA
 * passes a screen name to Analytics.sendScreen.
 */
package co.pellavel.controllers;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pellavel.R;

import standin.Analytics;

/**
 * An Activity with the app's toolbar. setContentView injects the activity's views.
 */
public class BaseActivity extends Activity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.ivLogo)
    TextView ivLogo;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getIvLogo() {
        return ivLogo;
    }

    public void sendGA(String screenName) {
        Analytics.sendScreen(screenName);
    }
}
