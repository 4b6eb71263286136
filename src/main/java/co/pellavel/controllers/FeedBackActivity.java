/*
 * Sets the toolbar text, builds a FeedBackView on a FeedBackDataSource, and has it set up its
 * views and then its reveal background from the saved state and the launching intent.
 */
package co.pellavel.controllers;

import android.os.Bundle;

import co.pellavel.R;
import co.pellavel.datasources.FeedBackDataSource;
import co.pellavel.views.FeedBackView;

public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getIvLogo().setText(R.string.title_activity_feedback);

        FeedBackView feedBackView = new FeedBackView(this, new FeedBackDataSource(this));
        feedBackView.setupView();
        feedBackView.setupRevealBackground(savedInstanceState, getIntent());
    }
}
