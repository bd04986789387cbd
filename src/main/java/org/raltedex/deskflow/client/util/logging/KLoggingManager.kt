/*
 * Routes app logging through kotlin-logging on a java.util.logging back end and mirrors selected
 * records into an observable list for the UI. logger() attaches one shared Handler to each named
 * JUL logger. That handler converts the record's level, drops the record when forwarding is off or
 * the level is below forwardingLevel, and otherwise appends a LogRecordEvent to records.
 */
package org.raltedex.deskflow.client.util.logging

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import io.github.oshai.kotlinlogging.Level
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.raltedex.deskflow.logging.LogRecordEvent

/**
 * Hands out kotlin-logging loggers on its java.util.logging back end, and forwards their records at
 * or above forwardingLevel to records while forwardingEnabled.
 */
object KLoggingManager {
    /**
     * Volatile because publish reads these on whatever thread logs, while the activity writes them
     * from settings.
     */
    @Volatile var forwardingEnabled = true
    @Volatile var forwardingLevel = Level.INFO

    private val mutableRecords = MutableStateFlow<List<LogRecordEvent>>(emptyList())
    val records: StateFlow<List<LogRecordEvent>> = mutableRecords

    private val forwarder = object : Handler() {
        override fun publish(record: LogRecord) {
            val level = record.level.toLevel()
            // Filtering happens here rather than on the loggers, which are opened to every level.
            if (!forwardingEnabled || level < forwardingLevel) return
            val event = LogRecordEvent(record.loggerName, level, record.message, record.millis)
            // update retries if another thread appends at the same moment, so no record is lost;
            // each append builds a new list.
            mutableRecords.update { it + event }
        }

        override fun flush() {}

        override fun close() {}
    }

    // java.util.logging keeps its loggers only weakly; these keep the forwarder attached.
    private val julLoggers = mutableSetOf<Logger>()

    init {
        // Runs on first access to this object, so it precedes every KotlinLogging.logger call made
        // through logger().
        System.setProperty("kotlin-logging-to-jul", "true")
    }

    fun logger(name: String): KLogger {
        val julLogger = Logger.getLogger(name)
        synchronized(julLoggers) {
            // add is false for a logger already held, so repeated calls for one name attach the
            // forwarder only once.
            if (julLoggers.add(julLogger)) {
                julLogger.level = java.util.logging.Level.ALL
                julLogger.addHandler(forwarder)
            }
        }
        return KotlinLogging.logger(name)
    }

    fun logger(clazz: KClass<*>): KLogger = logger(clazz.java.name)

    fun clearRecords() {
        mutableRecords.value = emptyList()
    }

    private fun java.util.logging.Level.toLevel(): Level = when {
        intValue() >= java.util.logging.Level.SEVERE.intValue() -> Level.ERROR
        intValue() >= java.util.logging.Level.WARNING.intValue() -> Level.WARN
        // For example, CONFIG (700) is below INFO (800) but at least FINE (500), so it maps to
        // DEBUG; FINEST (300) maps to TRACE.
        intValue() >= java.util.logging.Level.INFO.intValue() -> Level.INFO
        intValue() >= java.util.logging.Level.FINE.intValue() -> Level.DEBUG
        else -> Level.TRACE
    }
}
