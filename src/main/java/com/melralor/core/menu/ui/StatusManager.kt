package com.melralor.core.menu.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.network.ConnectivityHelper
import com.melralor.core.utils.MooPriorityQueue
import io.reactivex.subjects.PublishSubject
import java.sql.Timestamp
import kotlin.math.roundToLong
import kotlin.properties.Delegates
import kotlin.ranges.coerceIn

/**
 *
 * Generic status notification system. This system facilitates the asynchronous display of messages
 * to the user. These messages can be set up with different
 * [prioritizations][com.melralor.core.menu.ui.StatusManager.Priority] using a [Priority Queue][PriorityMessageQueue].
 */
@SuppressLint("StaticFieldLeak")
object StatusManager {
    /**
     * Message to display to user, along with styling and how long to show it for.
     *
     * @property string The message
     * @property style The Android style of the text.
     * @property from Where the message came from, module id or null for app.
     */
    data class Text(
        val string: String? = null,
        val style: MooStyle? = null,
        val from: String? = null
    )

    /**
     * Source of the message. Currently the message types get no special treatment.
     */
    enum class Type {
        /**
         * The message was from the system.
         */
        SYSTEM,

        /**
         * The message was from a module.
         */
        MODULE,

        /**
         * The message was from a template. Similar in nature to module.
         */
        TEMPLATE
    }

    /**
     * Definition of where the message came from. The id is required, but it could also - optionally
     * - contain a module or template id.
     */
    data class From(val id: String, val moduleId: String? = null, val templateId: String? = null)

    /**
     * Message properties:
     *
     * @property message Text message to display
     * @property style Style of the message to display
     * @property hide When to hide the message
     * @property priority Higher means more priority, use high for system level stuff
     */
    private data class Message(
        val message: String,
        val style: MooStyle?,
        val hide: Timestamp,
        val priority: Int,
        val from: From
    ) : Comparable<Message> {

        /**
         * Levels are 0 to 2, so the subtraction cannot overflow; higher priority compares greater.
         */
        override fun compareTo(other: Message): Int {
            return priority - other.priority
        }
    }

    /**
     * List of priorities that can be assigned to a message.
     * @param level the priority level. Use something that is already logically consistent to make
     * things easier.
     */
    enum class Priority(val level: Int) {
        /**
         * Use this for messages that need attention, such as system level messages.
         */
        HIGH(2),

        /**
         * The normal, generic level. Most messages will be set at this level.
         */
        NORMAL(1),

        /**
         * A message of lower priority. Usages should be rare.
         */
        LOW(0)
    }


    /**
     * Used to dictate when a message should hide. The [time] of the enum constant is how many
     * milliseconds to show it for - except for [STICKY] and [ADAPTABLE].
     *
     * @property time Number of milliseconds to show a message. 0 means sticky - doesn't go away
     * unless replaced or removed.
     */
    enum class Duration(val time: Long) {
        /**
         * Show the message until it is removed or replaced by another message.
         */
        STICKY(0),

        /**
         * Show the message for 3 seconds
         */
        SHORT(3000),

        /**
         * Show the message for 5 seconds
         */
        LONG(5000),

        /**
         * A reasonable time based on the length of the message.
         */
        ADAPTABLE(-1)
    }

    class PriorityMessageQueue<E> : MooPriorityQueue<E>() {
        override val size: Int
            get() = super.size

        /**
         * When an offer is accepted, next() runs at once, so queued text can show without waiting
         * for a timer.
         */
        override fun offer(e: E) = super.offer(e).also {
            if (it) {
                next()
            }
        }
    }

    /**
     * Emits only when the Text differs by data-class equality; repeating the same string, style
     * and module id publishes nothing.
     */
    private var message:Text by Delegates.observable(Text()) {
        _, oldValue, newValue ->
        if (oldValue != newValue) {
            messageObservable.onNext(newValue)
        }
    }

    /**
     * The publisher will send a new message whenever the displayed [message] changes.
     */
    val messageObservable = PublishSubject.create<Text>()

    /**
     * Lazy, so the Handler is created on first timed dispatch; the main looper means timed next()
     * calls run on the main thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var currentMessage: Message? = null

    /**
     * The active theme being used
     */
    val theme = MooTheme()
    /**
     * Until start(), next() clears the text instead of dispatching, while the queue keeps filling.
     */
    private var started = false

    init {
        // Runs once, on first access to this object; every connectivity change queues a network
        // message.
        ConnectivityHelper.isConnectedObservable().subscribe(){
            networkStatus(it)
        }
    }

    /**
     * Create a message to show after any current messages.
     */
    fun enqueueMessage(
        message: String, from: String, style: MooStyle?, duration: Duration = Duration.SHORT,
        priority: Priority = Priority.NORMAL
    ) {
        // The From has no module or template id, so the text is shown in every activity.
        enqueueMessage(message, From(from), style, duration, priority)
    }

    /**
     * Object properties initialize in textual order, and this one comes after the init block
     * above.
     */
    private val messageMessage: MooPriorityQueue<Message> = PriorityMessageQueue()

    /**
     * Create a message to show after any current messages.
     */
    fun enqueueMessage(
        message: String, from: From, style: MooStyle?, duration: Duration = Duration.SHORT,
        priority: Priority = Priority.NORMAL
    ) {
        // Hide times use uptimeMillis, the same time base Handler.postAtTime expects; 0 marks a
        // sticky message.
        val hide: Timestamp = when (duration.time) {
            -1L -> {
                // About 24 characters per second, clamped to 3-10 s: 100 chars gives 4.17, rounded
                // to 4000 ms; 30 chars gives 1, raised to 3000 ms; 300 chars gives 12.5, rounded
                // to 13, capped at 10000 ms.
                val t: Long

                // Multiply by 1000 for milliseconds
                t = (message.length / 24.0).roundToLong().coerceIn(3L, 10L) * 1000L

                SystemClock.uptimeMillis() + t
            }
            0L -> {
                // Sticky messages are never scheduled for removal.
                0L
            }
            else -> {
                SystemClock.uptimeMillis() + duration.time
            }
        }.let { Timestamp(it) }

        val m = Message(message, style, hide, priority.level, from)
        this.messageMessage.add(m)
    }

    /**
     * Called from every onResume; later calls do nothing.
     */
    internal fun start() {
        if (!started) {
            started = true
            this.next()
        }
    }

    /**
     * Remove all queued messages from the same source
     */
    fun removeMessage(from: String) {
       // Matches only messages whose From has the same id and no module or template id.
       removeMessage(From(from))
    }
    /**
     * Remove all queued messages from the same source
     */
    fun removeMessage(from: From) {
        for (message in this.messageMessage) {
            // Data-class toString covers id, moduleId and templateId, so all three must match.
            if (message.from.toString() == from.toString()) {
                this.messageMessage.remove(message)
            }
        }
    }

    /**
     * An empty Text reaches activities as a null message, which hides the label while connected.
     */
    private fun next() {
        if (!started) {
            this.message = Text()
            return;
        }
        if (this.messageMessage.isEmpty()) {
            this.message = Text()
            return
        }
        when (this.currentMessage) {
            null -> {
                this.messageMessage.poll()?.run { dispatch(this) }
            }
            else -> {
                val current = this.currentMessage!!
                val next = this.messageMessage.peek()
                if (next.priority >= current.priority) {
                    if (next.hide.time != 0L && !next.hide.after(current.hide)) {
                        this.messageMessage.remove(next)
                        this.next()
                    } else {
                        this.messageMessage.remove(next)
                        dispatch(next)
                    }
                }
                if (current.from.toString() == next.from.toString() ){
                    removeMessage(next.from)
                }
            }
        }
    }

    private fun dispatch(next: Message) {
        // Sticky text stays until something else calls next(); timed text schedules next(), which
        // shows the following message or clears the label once the queue is empty.
        handler.removeCallbacksAndMessages(null)
        this.currentMessage = next
        when (next.hide.time) {
            0L -> showMessage(next.message, next.style, next.from)
            else -> {
                showMessage(next.message, next.style, next.from)
                val r = Runnable {
                    this.currentMessage = null
                    this.next()
                }
                handler.postAtTime(r, next.hide.time)
            }
        }
    }

    private fun showMessage(message: String, style: MooStyle?, from: From){
        // Only the module id is passed on; activities filter on it, and the id and template id are
        // dropped.
        this.message = Text(message, style, from.moduleId)
    }

    // Enqueue a message for the network connectivity status
    internal fun networkStatus(connectivity: Boolean) {
        // Connectivity changes before the app has started queue nothing.
        if (MooApplication.isStarted()) {
            if (connectivity) {
                this.enqueueMessage(
                    MooResources.getMooString("networkConnected"), "network",
                    theme.getStyle("network_connected_label"), Duration.SHORT, Priority.HIGH
                )
            } else {
                // Disconnection is sticky and HIGH; reconnection shows for the SHORT duration.
                this.enqueueMessage(
                    MooResources.getMooString("networkDisconnected"),
                    "network", theme.getStyle("network_disconnected_label"), Duration.STICKY, Priority.HIGH
                )
            }
        }
    }
}
