package co.pellavel.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

// SHELL (issue 5 finishes it)
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
    }

    public abstract void onLoadMore(int current_page);
}
