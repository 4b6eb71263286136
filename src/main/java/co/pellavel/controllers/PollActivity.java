package co.pellavel.controllers;

// SHELL (issue 6 finishes it)
public class PollActivity extends BaseActivity {

    public static final String ARG_POLL_ID = "arg_poll_id";
}
