/*
 * Builds a debug text for any object by reflection: its runtime simple class name, then every
 * member property as name=value inside parentheses.
 */
package org.raltedex.deskflow.client.ext

import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

inline fun <reified T: Any> T.toDebugString(): String {
    val prop = this::class
        return (prop.memberProperties as Collection<KProperty1<T, *>>).joinToString(
                prefix = "${prop.simpleName}(",
                postfix = ")") { "${it.name}=${it.get(this)}" }
    }
