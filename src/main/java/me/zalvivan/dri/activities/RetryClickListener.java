/*
 * Reruns the activity's framework load when the view it is attached to is clicked, so a failed
 * request can be tried again.
 */
package me.zalvivan.dri.activities;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final FrameworkActivity activity;

    RetryClickListener(FrameworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadFramework();
    }
}
