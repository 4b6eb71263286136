/*
 * Sets up the feed screen: a RecyclerView fed by the data source's adapter, endless scrolling that
 * asks the data source for more items, and pull-to-refresh. The data source owns the items. This
 * class only triggers loads: loadMoreIntoTimeLine on scrolling near the end, and updateFeeds on
 * refresh and whenever the reveal reports finished. The list stays invisible until the reveal
 * animation finishes, which also starts the first feed fetch.
 */
package co.pellavel.views;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.adapters.FeedContextMenuManager;
import co.pellavel.controllers.FeedsActivity;
import co.pellavel.datasources.FeedDataSource;
import co.pellavel.helpers.RevealBackgroundView;

import com.yalantis.pulltorefresh.library.PullToRefreshView;

/**
 * Wires up the feed list, endless scrolling and pull-to-refresh. Feeds are fetched when the reveal
 * reports STATE_FINISHED.
 */
public class FeedView implements RevealBackgroundView.OnStateChangeListener {
    private static final int            REFRESH_DELAY = 2000;
    @InjectView(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;

    @InjectView(R.id.rvFeed)
    RecyclerView         rvFeed;

    @InjectView(R.id.pull_to_refresh)
    PullToRefreshView mPullToRefreshView;

    private Context                 context;
    private FeedDataSource          feedDataSource;
    LinearLayoutManager     linearLayoutManager;

    /**
     * The context must be a FeedsActivity with its layout already set. The list is wired during
     * construction, so the adapter is in place before any reveal callback arrives.
     */
    public FeedView(Context _context, FeedDataSource _feedDataSource) {
        context = _context;
        feedDataSource = _feedDataSource;
        ButterKnife.inject(this, (FeedsActivity) context);
        setUpFeed();
    }

    public void setUpFeed() {

        // Reports 300 extra pixels of layout space, so rows just beyond the visible area are laid
        // out ahead of scrolling.
        linearLayoutManager = new LinearLayoutManager(context) {
           @Override
           protected int getExtraLayoutSpace(RecyclerView.State state) {
               return 300;
           }
       };

       rvFeed.setLayoutManager(linearLayoutManager);
       rvFeed.setAdapter(feedDataSource.getFeedAdapter());
       rvFeed.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {

           @Override
           public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
               // The super call keeps the endless-scroll position tracking working. The scroll is
               // then forwarded to the shared context-menu manager.
               super.onScrolled(recyclerView, dx, dy);
               FeedContextMenuManager.getInstance().onScrolled(recyclerView, dx, dy);
           }

           @Override
           public void onLoadMore(int current_page) {
               feedDataSource.loadMoreIntoTimeLine();
           }
       });

        mPullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // updateFeeds runs on a background thread. onPostExecute runs back on the main
                // thread, where the spinner is stopped once the update returns.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        feedDataSource.updateFeeds();
                        return null;
                    }
                    @Override
                    protected void onPostExecute(Void aVoid) {
                        mPullToRefreshView.setRefreshing(false);
                    }
                }.execute();
            }
        });
    }

    public void setupRevealBackground(Bundle savedInstanceState, Intent intent) {
        vRevealBackground.setOnStateChangeListener(this);
        if (savedInstanceState == null) {
            int[] startingLocation = intent.getIntArrayExtra("reveal_start_location");
            // Without the extra, the reveal starts from the top-left corner (0, 0).
            if (startingLocation == null)
                startingLocation = new int[] {0, 0};

            // The anonymous listener needs a final reference, so the possibly replaced array is
            // copied into one.
            final int[] finalStartingLocation = startingLocation;
            vRevealBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                    vRevealBackground.startFromLocation(finalStartingLocation);
                    return true;
                }
            });
        } else {
            vRevealBackground.setToFinishedFrame();
        }
    }

    @Override
    public void onStateChange(int state) {
        // Each STATE_FINISHED event shows the list and reloads the feeds, including the finished
        // frame set on a restored instance.
        if (RevealBackgroundView.STATE_FINISHED == state) {
            rvFeed.setVisibility(View.VISIBLE);
            feedDataSource.updateFeeds();
        } else {
            rvFeed.setVisibility(View.INVISIBLE);
        }
    }
}
