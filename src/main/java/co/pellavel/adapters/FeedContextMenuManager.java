package co.pellavel.adapters;

import android.support.v7.widget.RecyclerView;

// SHELL (issue 5 finishes it)
public class FeedContextMenuManager {

    private static FeedContextMenuManager instance;

    public static FeedContextMenuManager getInstance() {
        if (instance == null) {
            instance = new FeedContextMenuManager();
        }
        return instance;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
