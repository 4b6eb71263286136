/*
 * Menu layout with two buttons. Each asks the card's view holder to share its poll, then closes
 * the menu through the shared FeedContextMenuManager.
 */
package co.pellavel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.adapters.CellFeedViewHolder;
import co.pellavel.adapters.FeedContextMenuManager;

/**
 * A card's menu: share the poll to WhatsApp or to any app. Either entry closes the menu.
 */
public class FeedContextMenu extends LinearLayout implements View.OnClickListener {

    @InjectView(R.id.btnShareWhatsApp)
    TextView btnShareWhatsApp;

    @InjectView(R.id.btnShareAll)
    TextView btnShareAll;

    private CellFeedViewHolder holder;

    public FeedContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields are injected here, after the children exist; setting listeners before this
        // line would hit null fields.
        ButterKnife.inject(this);
        btnShareWhatsApp.setOnClickListener(this);
        btnShareAll.setOnClickListener(this);
    }

    /**
     * Must be called before a click reaches onClick, which dereferences holder.
     */
    public void setHolder(CellFeedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (v == btnShareWhatsApp) {
            holder.setWhatAppShare();
        } else {
            holder.setAllAppShare();
        }
        // Runs after either share, so the menu closes whichever entry was tapped; the feed test
        // then finds btnShareWhatsApp gone from the window.
        FeedContextMenuManager.getInstance().hideContextMenu();
    }
}
