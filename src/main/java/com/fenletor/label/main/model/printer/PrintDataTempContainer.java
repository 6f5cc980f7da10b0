/*
 * An empty class with no fields or methods, holding no data.
 */
package com.fenletor.label.main.model.printer;

public class PrintDataTempContainer {
}
