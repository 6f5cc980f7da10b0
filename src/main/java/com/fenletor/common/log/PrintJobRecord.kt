/*
 * Print job state keyed by token; equals and hashCode use only the token.
 */
package com.fenletor.common.log

data class PrintJobRecord(val token: String) {
    var createdTime: String? = null
    var lastUpdatedTime:String? = null
    var status: String? = null
    var elapsedTime: String? = null
    var hasError: Boolean = false
}
