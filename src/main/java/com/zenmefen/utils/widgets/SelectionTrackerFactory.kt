package com.zenmefen.utils.widgets

/**
 * The FAQ screen's selection setup, there from the screen's onCreate on (SelectionTrackerObserver kind 1);
 * the screen checks for it before it builds the list's selection tracker.
 */
class SelectionTrackerFactory
