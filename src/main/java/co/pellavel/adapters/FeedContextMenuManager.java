/*
 * Opens and closes a single FeedContextMenu through one shared manager. A toggle adds the menu to
 * the activity's content view when none is open and removes it otherwise; hideContextMenu and
 * onScrolled remove it directly. The contextMenuView field is the only state, and null means no
 * menu is shown.
 */
package co.pellavel.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.pellavel.R;
import co.pellavel.views.FeedContextMenu;

/**
 * Keeps the one open card menu. The menu lies over the screen's content, below the button that
 * opened it, and closes when the feed scrolls.
 */
public class FeedContextMenuManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FeedContextMenuManager instance;

    private FeedContextMenu contextMenuView;

    public static FeedContextMenuManager getInstance() {
        if (instance == null) {
            instance = new FeedContextMenuManager();
        }
        return instance;
    }

    /**
     * A second toggle from any view closes the open menu rather than opening a new one at the new
     * view.
     */
    public void toggleContextMenuFromView(View openingView, CellFeedViewHolder holder) {
        if (contextMenuView == null) {
            showContextMenuFromView(openingView, holder);
        } else {
            hideContextMenu();
        }
    }

    private void showContextMenuFromView(View openingView, CellFeedViewHolder holder) {
        ViewGroup contentView = (ViewGroup) openingView.getRootView().findViewById(android.R.id.content);
        contextMenuView = (FeedContextMenu) LayoutInflater.from(openingView.getContext())
                .inflate(R.layout.view_context_menu, contentView, false);
        contextMenuView.setHolder(holder);
        contentView.addView(contextMenuView);

        int[] openingLocation = new int[2];
        int[] contentLocation = new int[2];
        openingView.getLocationOnScreen(openingLocation);
        contentView.getLocationOnScreen(contentLocation);
        // Translation is relative to the content view, so its screen offset is subtracted, and the
        // button's height puts the menu's top at the button's bottom. Example: a button at screen
        // y 500 with height 48, over content at y 80, gives a Y translation of 468.
        contextMenuView.setTranslationX(openingLocation[0] - contentLocation[0]);
        contextMenuView.setTranslationY(openingLocation[1] - contentLocation[1] + openingView.getHeight());
    }

    public void hideContextMenu() {
        if (contextMenuView != null) {
            ((ViewGroup) contextMenuView.getParent()).removeView(contextMenuView);
            // Cleared so that the next toggle opens a menu again.
            contextMenuView = null;
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        hideContextMenu();
    }
}
