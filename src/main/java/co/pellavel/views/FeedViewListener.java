package co.pellavel.views;

import android.content.Context;
import android.view.View;

import co.pellavel.adapters.FeedAdapter;

// SHELL (issue 5 finishes it)
public class FeedViewListener implements FeedAdapter.OnFeedItemClickListener {

    public FeedViewListener(Context context) {
    }

    @Override
    public void onCommentsClick(View v, int position) {
    }

    @Override
    public void onMoreClick(View v, int position) {
    }

    @Override
    public void onProfileClick(View v, int position) {
    }
}
