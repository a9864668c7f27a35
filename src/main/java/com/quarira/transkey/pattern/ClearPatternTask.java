/*
 * Delayed task that wipes the manager's drawn pattern, unless a new gesture has started since it
 * was posted.
 */
package com.quarira.transkey.pattern;

class ClearPatternTask implements Runnable {
    final TransKeyPatternManager manager;

    ClearPatternTask(TransKeyPatternManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    	if(!manager.patternInProgress)
    		manager.patternView.clearPattern();
	}
}
