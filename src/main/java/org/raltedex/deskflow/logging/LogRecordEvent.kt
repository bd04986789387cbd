/*
 * One forwarded log record: logger name, level, message and epoch milliseconds.
 */
package org.raltedex.deskflow.logging

import io.github.oshai.kotlinlogging.Level

data class LogRecordEvent(val tag: String, val level: Level, val message: String, val timestamp: Long)
