/*
 * Delayed task that swaps the reading test's wait screen for its real layout: it dismisses any
 * loading dialog, sets the layout, binds its views, and only then loads a question.
 */
package com.dallavan.japanesetest;

final class ReadingStartTask implements Runnable {
    final ActivityReadingTest activity;
    ReadingStartTask(ActivityReadingTest activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void run() {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.setContentView(R.layout.activity_reading_test_layout);
        this.activity.initReadingViews();
        this.activity.loadQuestion();
    }
}
