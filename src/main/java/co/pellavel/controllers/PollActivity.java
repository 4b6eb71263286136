/*
 * Reads the poll id from the intent, shows that poll's title as the toolbar text, and gives the
 * comment list a vertical linear layout and the adapter of a PollDataSource built for that id.
 */
package co.pellavel.controllers;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import co.pellavel.R;
import co.pellavel.datasources.PollDataSource;
import co.pellavel.services.PollService;

/**
 * The comments of the poll whose id comes in ARG_POLL_ID, under the poll's question.
 */
public class PollActivity extends BaseActivity {

    public static final String ARG_POLL_ID = "arg_poll_id";

    @InjectView(R.id.rvComments)
    RecyclerView rvComments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll);
        // Without the extra the id is 0, and 0 then goes to both lookups.
        int pollId = getIntent().getIntExtra(ARG_POLL_ID, 0);
        getIvLogo().setText(new PollService(this).findById(pollId).getTitle());

        PollDataSource pollDataSource = new PollDataSource(this, pollId);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(pollDataSource.getPollAdapter());
    }
}
