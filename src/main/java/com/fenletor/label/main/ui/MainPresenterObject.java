/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenletor.label.main.ui;

public class MainPresenterObject {
}
