/*
 * Pairs a numeric log level with its message, printed as level:message.
 */
package com.fenletor.common.log

class MessageLog(level: Int, message: String) {

    val level: Int = level
    val message: String = message

    override fun toString(): String {
        return "$level:$message"
    }
}
