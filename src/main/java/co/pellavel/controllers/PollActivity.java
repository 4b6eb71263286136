package co.pellavel.controllers;

// SHELL (issue 6 finishes it)
public class PollActivity extends BaseActivity {
}
