/*
 * Callback that passes one boolean status to its implementer.
 */
package com.fenletor.label.main.ui.brands.Interfaces;

public interface AfterActionWithStatus {
    public void delegate(boolean status);
}
