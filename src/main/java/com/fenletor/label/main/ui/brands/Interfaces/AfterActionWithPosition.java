/*
 * Callback that hands a single int position to its implementer.
 */
package com.fenletor.label.main.ui.brands.Interfaces;

public interface AfterActionWithPosition {
    void actionWithPosition(int position);
}
