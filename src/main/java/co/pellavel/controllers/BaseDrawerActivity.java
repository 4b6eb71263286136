package co.pellavel.controllers;

// SHELL (issue 5 finishes it)
public class BaseDrawerActivity extends BaseActivity {
}
