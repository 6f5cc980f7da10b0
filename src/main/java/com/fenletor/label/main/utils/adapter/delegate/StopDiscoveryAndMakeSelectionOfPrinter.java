/*
 * Callback that receives the position of the printer row the user tapped.
 */
package com.fenletor.label.main.utils.adapter.delegate;

public interface StopDiscoveryAndMakeSelectionOfPrinter {
    public void run(int position);
}
