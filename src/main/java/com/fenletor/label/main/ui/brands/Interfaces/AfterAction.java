/*
 * Callback with one no-argument method for implementers to supply.
 */
package com.fenletor.label.main.ui.brands.Interfaces;

public interface AfterAction {
    void delegateWithSuccessful();
}
