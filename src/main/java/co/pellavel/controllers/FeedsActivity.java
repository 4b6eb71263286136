/*
 * Builds the feed screen inside the drawer, gives FeedView a FeedDataSource and its reveal
 * background, then checks push registration.
 */
package co.pellavel.controllers;

import android.os.Bundle;

import co.pellavel.R;
import co.pellavel.datasources.FeedDataSource;
import co.pellavel.datasources.GcmPostDataSource;
import co.pellavel.services.SessionService;
import co.pellavel.views.FeedView;

import standin.PushRegistration;

/**
 * The feed of polls. The device registers for push messages on the first start after sign-in.
 */
public class FeedsActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through BaseDrawerActivity, so the drawer and its menu exist before FeedView
        // is built.
        setContentView(R.layout.activity_feeds);
        FeedDataSource feedDataSource = new FeedDataSource(this);
        FeedView feedView = new FeedView(this, feedDataSource);
        feedView.setupRevealBackground(savedInstanceState, getIntent());
        registerForPush();
    }

    private void registerForPush() {
        SessionService sessionService = new SessionService(this);
        // Checked on every onCreate; the token is saved in the session before GcmPostDataSource
        // sends its request.
        if (!sessionService.gcmRegistered()) {
            sessionService.setGcm(PushRegistration.register());
            new GcmPostDataSource(this).sendRequest();
        }
    }
}
