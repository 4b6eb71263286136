/*
 * Turns taps on a feed card into navigation. Comments open the poll screen, and the avatar opens
 * the author's profile from the tap's screen position. More toggles the shared context menu for
 * that card's view holder.
 */
package co.pellavel.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.pellavel.R;
import co.pellavel.adapters.CellFeedViewHolder;
import co.pellavel.adapters.FeedAdapter;
import co.pellavel.adapters.FeedContextMenuManager;
import co.pellavel.controllers.PollActivity;
import co.pellavel.controllers.UserProfileActivity;

/**
 * Handles a card's avatar, comments and more buttons. The context must be the FeedsActivity.
 */
public class FeedViewListener implements FeedAdapter.OnFeedItemClickListener {

    private Context context;

    public FeedViewListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCommentsClick(View v, int pollId) {
        Intent intent = new Intent(context, PollActivity.class);
        intent.putExtra(PollActivity.ARG_POLL_ID, pollId);
        context.startActivity(intent);
    }

    @Override
    public void onMoreClick(View v, int position) {
        // Casts context to Activity and looks up rvFeed in it, so any other context fails here.
        RecyclerView rvFeed = (RecyclerView) ((Activity) context).findViewById(R.id.rvFeed);
        // RecyclerView returns null when the position has no laid-out holder, and that null is
        // passed on to the menu manager.
        CellFeedViewHolder holder = (CellFeedViewHolder) rvFeed.findViewHolderForAdapterPosition(position);
        FeedContextMenuManager.getInstance().toggleContextMenuFromView(v, holder);
    }

    @Override
    public void onProfileClick(View v, int authorId) {
        int[] startingLocation = new int[2];
        // The tapped view's screen coordinates, for example {24, 310}, give the profile screen its
        // reveal start point.
        v.getLocationOnScreen(startingLocation);
        UserProfileActivity.startUserProfileFromLocation(startingLocation, context, authorId);
    }
}
