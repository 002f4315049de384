/*
 * Finds an enum constant by exact name, returning default when nothing matches or the name is
 * null.
 */
@file:JvmName("LoginOauthTemplateControllerKt")

package com.melralor.loginoauthtemplates.templates.login

inline fun <reified T: Enum<T>>  enumValueOf(name: String?, default: T) : T
= enumValues<T>().firstOrNull { it.name == name } ?: default
