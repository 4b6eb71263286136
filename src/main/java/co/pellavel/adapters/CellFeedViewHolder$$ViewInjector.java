/*
 * Binds each view field of CellFeedViewHolder to its view in the row layout, and later clears
 * those fields again. inject looks up each id in source through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the target. reset sets the same fields back
 * to null. The holder's constructor calls ButterKnife.inject, which runs this lookup, so every
 * field is filled before any bind or tap reaches the holder.
 */
package co.pellavel.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pellavel.R;

public class CellFeedViewHolder$$ViewInjector {
    /**
     * findRequiredView throws an exception naming the quoted field when an id is absent from
     * source. A layout missing any of these nineteen views therefore breaks holder construction
     * instead of leaving a null field. Each cast likewise throws ClassCastException if the layout
     * uses a different widget type for that id.
     */
    public static void inject(ButterKnife.Finder finder, final co.pellavel.adapters.CellFeedViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.questionText, "field 'questionText'");
        target.questionText = (TextView) view;
        view = finder.findRequiredView(source, R.id.singleOptionImage, "field 'singleOptionImage'");
        target.singleOptionImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.optionSelector1, "field 'optionSelector1'");
        target.optionSelector1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.optionSelector2, "field 'optionSelector2'");
        target.optionSelector2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ivFeedBottom, "field 'ivFeedBottom'");
        target.ivFeedBottom = (ImageView) view;
        view = finder.findRequiredView(source, R.id.btnComments, "field 'btnComments'");
        target.btnComments = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
        target.btnMore = (ImageButton) view;
        // vBgVote1 and vBgVote2 are declared as plain View, so no cast is applied to them.
        view = finder.findRequiredView(source, R.id.vBgVote1, "field 'vBgVote1'");
        target.vBgVote1 = view;
        view = finder.findRequiredView(source, R.id.ivVote1, "field 'ivVote1'");
        target.ivVote1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.vBgVote2, "field 'vBgVote2'");
        target.vBgVote2 = view;
        view = finder.findRequiredView(source, R.id.ivVote2, "field 'ivVote2'");
        target.ivVote2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tsVotesCounter, "field 'tsVotesCounter'");
        target.tsVotesCounter = (TextSwitcher) view;
        view = finder.findRequiredView(source, R.id.optionText1, "field 'optionText1'");
        target.optionText1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.optionText2, "field 'optionText2'");
        target.optionText2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
        target.ivUserProfile = (ImageView) view;
        view = finder.findRequiredView(source, R.id.option1VoteCount, "field 'option1VoteCount'");
        target.option1VoteCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.option2VoteCount, "field 'option2VoteCount'");
        target.option2VoteCount = (TextView) view;
        // The id here is whatsAppShare, while the field and the quoted text use whatAppShare. The
        // string only labels the error, so the two names need not match.
        view = finder.findRequiredView(source, R.id.whatsAppShare, "field 'whatAppShare'");
        target.whatAppShare = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.allAppShare, "field 'allAppShare'");
        target.allAppShare = (ImageButton) view;
    }

    /**
     * Drops the references to the nineteen views that inject sets, so the holder no longer reaches
     * them through these fields. Any field read after reset is null.
     */
    public static void reset(co.pellavel.adapters.CellFeedViewHolder target) {
        target.questionText = null;
        target.singleOptionImage = null;
        target.optionSelector1 = null;
        target.optionSelector2 = null;
        target.ivFeedBottom = null;
        target.btnComments = null;
        target.btnMore = null;
        target.vBgVote1 = null;
        target.ivVote1 = null;
        target.vBgVote2 = null;
        target.ivVote2 = null;
        target.tsVotesCounter = null;
        target.optionText1 = null;
        target.optionText2 = null;
        target.ivUserProfile = null;
        target.option1VoteCount = null;
        target.option2VoteCount = null;
        target.whatAppShare = null;
        target.allAppShare = null;
    }
}
