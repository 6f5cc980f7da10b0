/*
 * Callback interface with one no-argument method for a caller to invoke.
 */
package com.fenletor.label.main.ui.Printing.Interface;

public interface AutoSumit{
    void delegate();
}
