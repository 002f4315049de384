/*
 * Keeps a loading state for each widget and, after each change, works out one overall state that
 * decides which alert or sync-finished call goes to the contract. Widgets report through setState,
 * and refresh, pause and resume go out to every widget in the map. The map is passed in and
 * changed in place, so its owner sees the same states.
 */
package com.melralor.subjects.templates

import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooWidget
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.State

class SubjectsWidgetListManager(
    private val widgetList: MutableMap<MooWidget, State>,
    val contract: WidgetManagerCommunication
) {

    fun setState(widget: MooWidget, state: State, exception: Exception? = null) {
        // An exception that is not a DatasourceException is handled as if none was passed.
        (exception as? DatasourceException)?.let {
            if (exception is DatasourceException) {
                when (exception.type) {
                    ErrorType.MAINTENANCE -> {
                        widgetList[widget] = State.MAINTENANCE
                        if (!hasErrorState()) {
                            contract.showMaintenanceAlert()
                        }
                    }
                    else -> {
                        widgetList[widget] = state
                        // The resulting call depends on all widgets together, not only on the one
                        // that just changed.
                        when (getCurrentState()) {
                            State.RETRY -> contract.showRetryAlert()
                            State.ERROR -> contract.showErrorAlert()
                            State.DONE -> contract.syncFinished()
                            else -> {
                                // Do nothing. Still loading.
                            }
                        }
                    }
                }
            }
        } ?: run {
            widgetList[widget] = state
            when (getCurrentState()) {
                State.RETRY -> contract.showRetryAlert()
                State.ERROR -> contract.showErrorAlert()
                State.DONE -> contract.syncFinished()
                else -> {
                    // Do nothing. Still loading.
                }
            }
        }

    }

    fun refreshAllWidgets() {
        // A widget that does not implement HostToWidget makes this cast throw ClassCastException.
        widgetList.entries.forEach { (it.key as HostToWidget).refresh() }
    }

    fun onPause() {
        widgetList.entries.forEach { (it.key as HostToWidget).onPause() }
    }

    fun onResume() {
        widgetList.entries.forEach { (it.key as HostToWidget).onResume() }
    }

    /**
     * RETRY counts as still syncing, so a pending retry wins over any ERROR.
     */
    private fun isSync() = widgetList.values.any {
        it == State.FETCHING || it == State.RETRY
    }

    private fun hasRetryState() = widgetList.values.any {
        it == State.RETRY
    }

    private fun hasErrorState() = widgetList.values.any {
        it == State.ERROR
    }

    /**
     * Examples: FETCHING with ERROR gives NONE, because a fetch is still running; DONE with ERROR
     * gives ERROR; RETRY with DONE gives RETRY; an empty map gives DONE.
     */
    private fun getCurrentState() : State {
        return when {
            isSync() -> {
                when {
                    hasRetryState() -> State.RETRY
                    else -> State.NONE
                }
            }
            else -> when {
                hasErrorState() -> State.ERROR
                else -> State.DONE
            }
        }
    }
}
