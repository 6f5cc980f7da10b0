/*
 * Callback for CallApi results; response may be non-null even when success is false.
 */
package com.fenletor.label.main.api;

public interface WebAPIDelegate<T> {
    void run(T response, boolean success);
}
