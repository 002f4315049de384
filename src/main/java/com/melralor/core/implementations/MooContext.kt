/*
 * Holds BaseContext objects under string ids. parseContext fills it from JSON: each key is
 * resolved to a context type through MooApplication, Router builds the context, and it is stored
 * under its own type. Keys that cannot be resolved or built are logged and skipped. getId joins
 * the tokens of the stored contexts.
 */
package com.melralor.core.implementations

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.json.JsonObject

class MooContext() : MooEntity {

    /**
     * mutableMapOf keeps insertion order, so getId lists tokens in first-insertion order;
     * replacing an entry keeps its position.
     */
    private val contextList = mutableMapOf<String, BaseContext>()

    /**
     * Stores under a caller-chosen id, whereas the overload below keys by the context's type.
     */
    fun set(contextId: String, context: BaseContext) {
        contextList[contextId] = context
    }

    fun set(context: BaseContext) {
        // Keyed by type, so a later context of the same type replaces the earlier one.
        contextList[context.type] = context
    }

    fun get(contextId: String): BaseContext? {
        return contextList[contextId]
    }

    /**
     * The cast is unchecked, so a mismatched T fails only where the caller uses the value; an
     * unknown id yields null.
     */
    fun <T> getAs(contextId: String): T? {
        return contextList[contextId] as T
    }

    interface ContextType {
        /**
         * Precondition: only enums may implement this, otherwise the cast throws.
         */
        fun getName(): String = (this as Enum<*>).name
    }

    fun getId(): String? {
        // Returns null rather than an empty string for an empty map; tokens "a" and "b" give "a,
        // b".
        return contextList.takeUnless { it.isEmpty() }?.map { it.value.token }?.joinToString()
    }

    companion object {
        private const val TAG = "MooContext"
        fun parseContext(json: JsonObject, context: MooContext? = null): MooContext {
            // Passing an existing context merges into it instead of starting fresh.
            val ctx = context ?: MooContext()

            for ((key, arguments) in json) {
                val contextType: String? = MooApplication.getContext(key)

                if (contextType != null) {
                    val baseContext = Router.getContext(contextType, key, arguments)

                    if (baseContext != null) {
                        // Two JSON keys that resolve to the same type leave only the later
                        // context.
                        ctx.set(baseContext)
                    } else {
                        MooLog.d(TAG, "Context requested to '$contextType' for '$key' failed")
                    }
                } else {
                    MooLog.d(TAG, "Context type '$key' not found")
                }
            }

            return ctx
        }
    }
}
