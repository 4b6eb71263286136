/*
 * Feeds the poll list to a RecyclerView, keeping only poll ids and leaving each row's content to
 * FeedAdapterHelper's bind logic. The add and clear methods change the id list in place without
 * any notify call, so the view sees those changes only after a notify method runs. Each holder
 * receives this adapter as its vote callback.
 */
package co.pellavel.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.pellavel.R;
import co.pellavel.interfaces.IDataSource;
import co.pellavel.views.FeedShowCase;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView Adapter for the feed
 */
public class FeedAdapter extends FeedAdapterHelper implements IDataSource {

    private static final int ANIMATED_ITEMS_COUNT = 2;
    private final ArrayList<Integer> votedPositions = new ArrayList<Integer>();

    public FeedAdapter(Context context, List<Integer> pollIds) {
        super(context, pollIds);
    }

    public FeedAdapter(Context context) {
        this(context, new ArrayList<Integer>());
    }

    @Override
    public void addItems(List<?> pollIds) {
        // The cast is unchecked: a list holding non-Integer values is accepted here and fails only
        // when an element is read as Integer.
        this.pollIds.addAll((Collection<? extends Integer>) pollIds);
    }

    @Override
    public void addItem(Object pollId) {
        this.pollIds.add((Integer) pollId);
    }

    @Override
    public void addItem(Object pollId, int i) {
        // Inserts at index i; an i outside 0 to size throws IndexOutOfBoundsException.
        this.pollIds.add(i, (Integer) pollId);
    }

    public int getPosition(Integer id) {
        // Returns -1 when the id is not in the list, or the first index if it appears twice.
        return pollIds.indexOf(id);
    }

    @Override
    public void clearAllItems() {
        pollIds.clear();
    }

    public int getLength() {
        return pollIds.size();
    }

    @Override
    public CellFeedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.feed_item, viewGroup, false);

        return new CellFeedViewHolder(view, context, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewFeedHolderHelper(viewHolder, position);
        // The showcase runs each time position 0 is bound, not only the first time. context must
        // be an Activity, or the cast throws ClassCastException.
        if (position == 0) {
            ViewTarget target = new ViewTarget(((CellFeedViewHolder)viewHolder).ivUserProfile);
            FeedShowCase feedShowCase = new FeedShowCase((Activity) context);
            feedShowCase.showProfileIntro(target);
        }
    }

    @Override
    public int getItemCount() {
        return pollIds.size();
    }

    /**
     * The int passed is the Integer tag of the tapped view: the poll id for comments, the author
     * id for profile and the adapter position for more.
     */
    public static interface OnFeedItemClickListener {
        public void onCommentsClick(View v, int position);

        public void onMoreClick(View v, int position);

        public void onProfileClick(View v, int position);
    }
}
