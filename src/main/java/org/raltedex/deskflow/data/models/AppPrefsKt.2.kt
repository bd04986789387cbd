package org.raltedex.deskflow.data.models

/**
 * Starts from an empty builder, so any field the block leaves unset keeps its protobuf default.
 */
@kotlin.jvm.JvmName("-initializeappPrefs")
public inline fun appPrefs(block: org.raltedex.deskflow.data.models.AppPrefsKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs =
  org.raltedex.deskflow.data.models.AppPrefsKt.Dsl._create(org.raltedex.deskflow.data.models.AppPrefs.newBuilder()).apply { block() }._build()
/**
 * Edits a builder made from this message, so the receiver is unchanged and a new message is
 * returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs =
  org.raltedex.deskflow.data.models.AppPrefsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.LoggingConfig.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.LoggingConfigKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.LoggingConfig =
  org.raltedex.deskflow.data.models.AppPrefsKt.LoggingConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.ScreenConfigKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig =
  org.raltedex.deskflow.data.models.AppPrefsKt.ScreenConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig.ServerConfig.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.ScreenConfigKt.ServerConfigKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig.ServerConfig =
  org.raltedex.deskflow.data.models.AppPrefsKt.ScreenConfigKt.ServerConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The plain getter returns a default instance when the field is unset, so hasServer() is what
 * separates unset from empty.
 */
public val org.raltedex.deskflow.data.models.AppPrefs.ScreenConfigOrBuilder.serverOrNull: org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig.ServerConfig?
  get() = if (hasServer()) getServer() else null

@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.ActionsConfigKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig =
  org.raltedex.deskflow.data.models.AppPrefsKt.ActionsConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig.Shortcut.copy(block: org.raltedex.deskflow.data.models.AppPrefsKt.ActionsConfigKt.ShortcutKt.Dsl.() -> kotlin.Unit): org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig.Shortcut =
  org.raltedex.deskflow.data.models.AppPrefsKt.ActionsConfigKt.ShortcutKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Null only when the field was never set. An explicitly set empty config still comes back
 * non-null.
 */
public val org.raltedex.deskflow.data.models.AppPrefsOrBuilder.loggingOrNull: org.raltedex.deskflow.data.models.AppPrefs.LoggingConfig?
  get() = if (hasLogging()) getLogging() else null

public val org.raltedex.deskflow.data.models.AppPrefsOrBuilder.actionsOrNull: org.raltedex.deskflow.data.models.AppPrefs.ActionsConfig?
  get() = if (hasActions()) getActions() else null

public val org.raltedex.deskflow.data.models.AppPrefsOrBuilder.screenOrNull: org.raltedex.deskflow.data.models.AppPrefs.ScreenConfig?
  get() = if (hasScreen()) getScreen() else null
