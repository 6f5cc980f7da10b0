/*
 * Callback that passes one String, named zipFilePath, onward.
 */
package com.fenletor.label.main.ui.brands.Interfaces;

public interface AfterDownloadAction {
    public void delegate(String zipFilePath);
}
