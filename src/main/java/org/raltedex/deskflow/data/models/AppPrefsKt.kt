/*
 * Provides a Kotlin builder syntax for the AppPrefs protobuf message and its nested ScreenConfig,
 * ServerConfig, ActionsConfig, Shortcut and LoggingConfig messages. Each Dsl class wraps one
 * mutable protobuf builder. Its properties and clear/has methods pass straight through to that
 * builder, so the builder is the only state. Entry functions such as appPrefs and screenConfig
 * start from an empty builder, and the copy extensions start from toBuilder() of an existing
 * message; both run the caller's block against the Dsl and then call _build. The OrNull extensions
 * turn a has/get pair into a nullable value.
 */
@file:OptIn(OnlyForUseByGeneratedProtoCode::class)

package org.raltedex.deskflow.data.models

import com.google.protobuf.kotlin.DslMap
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Groups the factory functions and Dsl classes by message, nesting them the same way the message
 * types are nested inside AppPrefs.
 */
object AppPrefsKt {

    /**
     * Starts from an empty builder, so any field the block does not assign keeps the builder's
     * default in the returned LoggingConfig; screenConfig and actionsConfig below follow the same
     * pattern.
     */
    fun loggingConfig(block: LoggingConfigKt.Dsl.() -> Unit): AppPrefs.LoggingConfig =
        LoggingConfigKt.Dsl._create(AppPrefs.LoggingConfig.newBuilder()).apply { block() }._build()

    fun screenConfig(block: ScreenConfigKt.Dsl.() -> Unit): AppPrefs.ScreenConfig =
        ScreenConfigKt.Dsl._create(AppPrefs.ScreenConfig.newBuilder()).apply { block() }._build()

    fun actionsConfig(block: ActionsConfigKt.Dsl.() -> Unit): AppPrefs.ActionsConfig =
        ActionsConfigKt.Dsl._create(AppPrefs.ActionsConfig.newBuilder()).apply { block() }._build()

    /**
     * ProtoDslMarker acts as a Kotlin DSL marker, so inside a nested block such as screen =
     * screenConfig { ... } the outer Dsl's members (for example logging) cannot be reached
     * implicitly, which stops a nested block from writing into the wrong message.
     */
    @ProtoDslMarker
    class Dsl private constructor(private val _builder: AppPrefs.Builder) {
        companion object {
            /**
             * With the constructor private, _create is the only way to obtain a Dsl, and the Dsl
             * keeps the builder it is given rather than a copy, so every assignment lands in the
             * caller's builder.
             */
            fun _create(builder: AppPrefs.Builder): Dsl = Dsl(builder)
        }

        // Builds the message from whatever the builder holds at that moment, including all writes
        // made through this Dsl.
        fun _build(): AppPrefs = _builder.build()

         // Reading an unset message field through the builder gives the default instance, not
         // null, so use hasScreen or screenOrNull to tell "unset" apart from "set to an empty
         // config".
         var screen: AppPrefs.ScreenConfig
            @JvmName("getScreen")
            get() = _builder.getScreen()
            @JvmName("setScreen")
            set(value) {
                _builder.setScreen(value)
            }
        // Returns the field to the unset state, so afterwards hasScreen() is false and
        // screenOrNull is null.
        fun clearScreen() {
            _builder.clearScreen()
        }
        /**
         * @return Whether the screen field is set.
         */
        fun hasScreen(): Boolean {
            return _builder.hasScreen()
        }
        /**
         * @return The value, or `null` if it isn't set.
         */
        val Dsl.screenOrNull: AppPrefs.ScreenConfig?
            get() = this._builder.screenOrNull

         // Same has/get split as screen: an unset actions field reads back as the default
         // ActionsConfig, whose shortcuts map is empty.
         var actions: AppPrefs.ActionsConfig
            @JvmName("getActions")
            get() = _builder.getActions()
            @JvmName("setActions")
            set(value) {
                _builder.setActions(value)
            }
        fun clearActions() {
            _builder.clearActions()
        }
        /**
         * @return Whether the actions field is set.
         */
        fun hasActions(): Boolean {
            return _builder.hasActions()
        }
        /**
         * @return The value, or `null` if it isn't set.
         */
        val Dsl.actionsOrNull: AppPrefs.ActionsConfig?
            get() = this._builder.actionsOrNull

         // Same has/get split as screen; check hasLogging when an unset config must be handled
         // differently from a default one.
         var logging: AppPrefs.LoggingConfig
            @JvmName("getLogging")
            get() = _builder.getLogging()
            @JvmName("setLogging")
            set(value) {
                _builder.setLogging(value)
            }
        fun clearLogging() {
            _builder.clearLogging()
        }
        /**
         * @return Whether the logging field is set.
         */
        fun hasLogging(): Boolean {
            return _builder.hasLogging()
        }
        /**
         * @return The value, or `null` if it isn't set.
         */
        val Dsl.loggingOrNull: AppPrefs.LoggingConfig?
            get() = this._builder.loggingOrNull
    }

    object ActionsConfigKt {

        /**
         * Builds a Shortcut on its own, for example as the value passed to shortcuts[key] =
         * shortcut { ... }.
         */
        fun shortcut(block: ShortcutKt.Dsl.() -> Unit): AppPrefs.ActionsConfig.Shortcut =
            ShortcutKt.Dsl._create(AppPrefs.ActionsConfig.Shortcut.newBuilder()).apply { block() }._build()

        @ProtoDslMarker
        class Dsl private constructor(private val _builder: AppPrefs.ActionsConfig.Builder) {
            companion object {
                fun _create(builder: AppPrefs.ActionsConfig.Builder): Dsl = Dsl(builder)
            }

            fun _build(): AppPrefs.ActionsConfig = _builder.build()

            /**
             * An uninstantiable, behaviorless type to represent the field in
             * generics.
             */
            class ShortcutsProxy private constructor() : DslProxy()

            // Gives a read view of the builder's map. Changes must go through the
            // put/set/remove/putAll/clear extensions below, which call the builder. The
            // ShortcutsProxy type argument limits those extensions to this field's DslMap.
            val shortcuts: DslMap<kotlin.String, AppPrefs.ActionsConfig.Shortcut, ShortcutsProxy>
                @JvmName("getShortcutsMap")
                get() = DslMap(
                    _builder.getShortcutsMap()
                )
            // A key that is already present has its Shortcut replaced, so the map never holds two
            // entries for one key.
            @JvmName("putShortcuts")
            fun DslMap<kotlin.String, AppPrefs.ActionsConfig.Shortcut, ShortcutsProxy>.put(key: kotlin.String, value: AppPrefs.ActionsConfig.Shortcut) {
                 _builder.putShortcuts(key, value)
            }
            // Makes index syntax work: shortcuts["copy"] = s resolves to this operator, which
            // calls the put extension above and then putShortcuts.
            @JvmName("setShortcuts")
            operator fun DslMap<kotlin.String, AppPrefs.ActionsConfig.Shortcut, ShortcutsProxy>.set(key: kotlin.String, value: AppPrefs.ActionsConfig.Shortcut) {
                 put(key, value)
            }
            @JvmName("removeShortcuts")
            fun DslMap<kotlin.String, AppPrefs.ActionsConfig.Shortcut, ShortcutsProxy>.remove(key: kotlin.String) {
                 _builder.removeShortcuts(key)
            }
            @JvmName("putAllShortcuts")
            fun DslMap<kotlin.String, AppPrefs.ActionsConfig.Shortcut, ShortcutsProxy>.putAll(map: Map<kotlin.String, AppPrefs.ActionsConfig.Shortcut>) {
                 _builder.putAllShortcuts(map)
            }
            @JvmName("clearShortcuts")
            fun DslMap<kotlin.String, AppPrefs.ActionsConfig.Shortcut, ShortcutsProxy>.clear() {
                 _builder.clearShortcuts()
            }
        }

        /**
         * Holds the Dsl for a single Shortcut entry; the Shortcut itself does not hold its map
         * key, which lives in ActionsConfig.shortcuts.
         */
        object ShortcutKt {

            @ProtoDslMarker
            class Dsl private constructor(private val _builder: AppPrefs.ActionsConfig.Shortcut.Builder) {
                companion object {
                    fun _create(builder: AppPrefs.ActionsConfig.Shortcut.Builder): Dsl = Dsl(builder)
                }

                fun _build(): AppPrefs.ActionsConfig.Shortcut = _builder.build()

                 /**
                  * The Dsl accepts any string here, including an empty one. clearActionId resets
                  * it to the builder's default.
                  */
                 var actionId: kotlin.String
                    @JvmName("getActionId")
                    get() = _builder.getActionId()
                    @JvmName("setActionId")
                    set(value) {
                        _builder.setActionId(value)
                    }
                fun clearActionId() {
                    _builder.clearActionId()
                }

                 var label: kotlin.String
                    @JvmName("getLabel")
                    get() = _builder.getLabel()
                    @JvmName("setLabel")
                    set(value) {
                        _builder.setLabel(value)
                    }
                fun clearLabel() {
                    _builder.clearLabel()
                }

                 var description: kotlin.String
                    @JvmName("getDescription")
                    get() = _builder.getDescription()
                    @JvmName("setDescription")
                    set(value) {
                        _builder.setDescription(value)
                    }
                fun clearDescription() {
                    _builder.clearDescription()
                }

                 /**
                  * Plain Int with no range check in this Dsl. clearKeyCode resets it to the
                  * builder's default, the same as the other scalar clear methods in this class.
                  */
                 var keyCode: kotlin.Int
                    @JvmName("getKeyCode")
                    get() = _builder.getKeyCode()
                    @JvmName("setKeyCode")
                    set(value) {
                        _builder.setKeyCode(value)
                    }
                fun clearKeyCode() {
                    _builder.clearKeyCode()
                }

                 /**
                  * Stored as given with no check against keyCode; the two ints are separate fields
                  * and can be set or cleared independently.
                  */
                 var keyMask: kotlin.Int
                    @JvmName("getKeyMask")
                    get() = _builder.getKeyMask()
                    @JvmName("setKeyMask")
                    set(value) {
                        _builder.setKeyMask(value)
                    }
                fun clearKeyMask() {
                    _builder.clearKeyMask()
                }
            }
        }
    }

    /**
     * Holds the Dsl for LoggingConfig, which has two scalar fields and no nested messages.
     */
    object LoggingConfigKt {

        @ProtoDslMarker
        class Dsl private constructor(private val _builder: AppPrefs.LoggingConfig.Builder) {
            companion object {
                fun _create(builder: AppPrefs.LoggingConfig.Builder): Dsl = Dsl(builder)
            }

            fun _build(): AppPrefs.LoggingConfig = _builder.build()

             var forwardingEnabled: kotlin.Boolean
                @JvmName("getForwardingEnabled")
                get() = _builder.getForwardingEnabled()
                @JvmName("setForwardingEnabled")
                set(value) {
                    _builder.setForwardingEnabled(value)
                }
            fun clearForwardingEnabled() {
                _builder.clearForwardingEnabled()
            }

             /**
              * Any string is stored without validation here; for example, a value such as
              * "verbose" passes through unchanged.
              */
             var forwardingLevel: kotlin.String
                @JvmName("getForwardingLevel")
                get() = _builder.getForwardingLevel()
                @JvmName("setForwardingLevel")
                set(value) {
                    _builder.setForwardingLevel(value)
                }
            fun clearForwardingLevel() {
                _builder.clearForwardingLevel()
            }
        }
    }

    object ScreenConfigKt {

        /**
         * Builds a standalone ServerConfig, typically assigned through server = serverConfig { ...
         * } inside a ScreenConfig block.
         */
        fun serverConfig(block: ServerConfigKt.Dsl.() -> Unit): AppPrefs.ScreenConfig.ServerConfig =
            ServerConfigKt.Dsl._create(AppPrefs.ScreenConfig.ServerConfig.newBuilder()).apply { block() }._build()

        @ProtoDslMarker
        class Dsl private constructor(private val _builder: AppPrefs.ScreenConfig.Builder) {
            companion object {
                fun _create(builder: AppPrefs.ScreenConfig.Builder): Dsl = Dsl(builder)
            }

            fun _build(): AppPrefs.ScreenConfig = _builder.build()

             var name: kotlin.String
                @JvmName("getName")
                get() = _builder.getName()
                @JvmName("setName")
                set(value) {
                    _builder.setName(value)
                }
            fun clearName() {
                _builder.clearName()
            }

             // Unset reads return a default ServerConfig; hasServer and serverOrNull tell the two
             // cases apart.
             var server: AppPrefs.ScreenConfig.ServerConfig
                @JvmName("getServer")
                get() = _builder.getServer()
                @JvmName("setServer")
                set(value) {
                    _builder.setServer(value)
                }
            fun clearServer() {
                _builder.clearServer()
            }
            /**
             * @return Whether the server field is set.
             */
            fun hasServer(): Boolean {
                return _builder.hasServer()
            }
            /**
             * @return The value, or `null` if it isn't set.
             */
            val Dsl.serverOrNull: AppPrefs.ScreenConfig.ServerConfig?
                get() = this._builder.serverOrNull
        }

        object ServerConfigKt {

            @ProtoDslMarker
            class Dsl private constructor(private val _builder: AppPrefs.ScreenConfig.ServerConfig.Builder) {
                companion object {
                    fun _create(builder: AppPrefs.ScreenConfig.ServerConfig.Builder): Dsl = Dsl(builder)
                }

                fun _build(): AppPrefs.ScreenConfig.ServerConfig = _builder.build()

                 var address: kotlin.String
                    @JvmName("getAddress")
                    get() = _builder.getAddress()
                    @JvmName("setAddress")
                    set(value) {
                        _builder.setAddress(value)
                    }
                fun clearAddress() {
                    _builder.clearAddress()
                }

                 /**
                  * The value is not range-checked; port = 70000 or -1 is stored as is, so any
                  * bound must be enforced by whoever reads it.
                  */
                 var port: kotlin.Int
                    @JvmName("getPort")
                    get() = _builder.getPort()
                    @JvmName("setPort")
                    set(value) {
                        _builder.setPort(value)
                    }
                fun clearPort() {
                    _builder.clearPort()
                }

                 /**
                  * Scalar flag: reading it cannot show whether it was never set or was set to its
                  * default, and this Dsl offers no has method for it.
                  */
                 var useTls: kotlin.Boolean
                    @JvmName("getUseTls")
                    get() = _builder.getUseTls()
                    @JvmName("setUseTls")
                    set(value) {
                        _builder.setUseTls(value)
                    }
                fun clearUseTls() {
                    _builder.clearUseTls()
                }
            }
        }
    }
}

/**
 * The leading dash makes the JVM name unusable from Java source, so this entry point is meant for
 * Kotlin callers; being inline, the block is expanded at the call site.
 */
@kotlin.jvm.JvmName("-initializeappPrefs")
public inline fun appPrefs(block: org.raltedex.deskflow.data.models.AppPrefsKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs =
  org.raltedex.deskflow.data.models.AppPrefsKt.Dsl._create(org.raltedex.deskflow.data.models.AppPrefs.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so every field the block does not touch keeps its current value. The
 * receiver itself is left as it is: prefs.copy { clearLogging() } returns a message without
 * logging, and prefs still has it.
 */
@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs =
  org.raltedex.deskflow.data.models.AppPrefsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works like AppPrefs.copy but for a LoggingConfig; JvmSynthetic hides it from Java callers.
 */
@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.LoggingConfig.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.LoggingConfigKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.LoggingConfig =
  org.raltedex.deskflow.data.models.AppPrefsKt.LoggingConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Replaces name or server on a copy of the receiver. A server left untouched keeps its existing
 * ServerConfig, including its address, port and useTls.
 */
@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.ScreenConfigKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig =
  org.raltedex.deskflow.data.models.AppPrefsKt.ScreenConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works like the other copy functions; for example, server.copy { port = 8443 } keeps address and
 * useTls and changes only port.
 */
@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig.ServerConfig.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.ScreenConfigKt.ServerConfigKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig.ServerConfig =
  org.raltedex.deskflow.data.models.AppPrefsKt.ScreenConfigKt.ServerConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Defined on the OrBuilder interface, so it works on both a built ScreenConfig and a builder; the
 * Dsl's own serverOrNull reads it through its builder.
 */
public val org.raltedex.deskflow.data.models.AppPrefs.ScreenConfigOrBuilder.serverOrNull: org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig.ServerConfig?
  get() = if (hasServer()) getServer() else null

/**
 * Changes to shortcuts inside the block go to a copy of the map in the new builder, so the
 * receiver's map stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.ActionsConfigKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig =
  org.raltedex.deskflow.data.models.AppPrefsKt.ActionsConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Copies one Shortcut value. To store the result, put it back under its key in an ActionsConfig,
 * since the Shortcut does not know its key.
 */
@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig.Shortcut.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.ActionsConfigKt.ShortcutKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig.Shortcut =
  org.raltedex.deskflow.data.models.AppPrefsKt.ActionsConfigKt.ShortcutKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when logging was never set or was cleared, and the stored config otherwise, even
 * when that config has only default values.
 */
public val org.raltedex.deskflow.data.models.AppPrefsOrBuilder.loggingOrNull: org.raltedex.deskflow.data.models.AppPrefs.LoggingConfig?
  get() = if (hasLogging()) getLogging() else null

/**
 * Lets callers write prefs.actionsOrNull?.shortcutsMap instead of first checking hasActions.
 */
public val org.raltedex.deskflow.data.models.AppPrefsOrBuilder.actionsOrNull: org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig?
  get() = if (hasActions()) getActions() else null

/**
 * Same rule as loggingOrNull: only hasScreen decides between null and the stored ScreenConfig.
 */
public val org.raltedex.deskflow.data.models.AppPrefsOrBuilder.screenOrNull: org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig?
  get() = if (hasScreen()) getScreen() else null
