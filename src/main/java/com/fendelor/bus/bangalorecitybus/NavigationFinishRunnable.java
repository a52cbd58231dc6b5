/*
 * When run, finishes whatever activity host.activity refers to at that moment.
 */
package com.fendelor.bus.bangalorecitybus;

class NavigationFinishRunnable implements Runnable {
    final ActivityHolder host;

    NavigationFinishRunnable(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.finish();
    }
}
