/*
 * Callback taking a brand code; SelectBrandAdapter calls it on each selection.
 */
package com.fenletor.label.main.ui.brands.Interfaces;

public interface GetMemberDataAndGotoLoginPage {
    public void delegate(String brandCode);
}
