/*
 * Handles the feedback request's callbacks: a finished request, whatever data it carries, builds a
 * FeedBackView on the same context and shows its success state.
 */
package co.pellavel.datasources;

import android.content.Context;

import co.pellavel.views.FeedBackView;

public class FeedBackDataSource extends BaseDataSource {

    public FeedBackDataSource(Context context) {
        super(context);
    }

    @Override
    public void onRequestFailed(Object error) {

    }

    @Override
    public void onRequestFinished(Object data, String url) {

        FeedBackView feedBackView = new FeedBackView(context, this);
        feedBackView.success();

    }

}
