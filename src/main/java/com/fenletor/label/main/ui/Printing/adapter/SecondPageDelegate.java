/*
 * Callback receiving the list position of a tapped row.
 */
package com.fenletor.label.main.ui.Printing.adapter;

public interface SecondPageDelegate {
    void delegate(int position);
}
