/*
 * Tracks each widget's loading State in a map shared with the caller and, after every change,
 * derives one overall state that picks which contract callback to fire: retry, error, maintenance
 * or sync finished. Refresh, pause and resume calls go to every widget key, cast to HostToWidget.
 */
package com.melralor.dashboard.template

import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.implementations.MooWidget
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.State

/**
 * The map is the caller's own, and setState writes into it directly.
 */
class WidgetListManager(
  private val widgetList: MutableMap<MooWidget, State>,
  val contract: WidgetManagerCommunication
) {

  fun setState(
      widget: MooWidget,
      state: State,
      exception: Exception? = null
  ) {

    /**
     * Sets state of the current MooWidget called setState
     */
    if (exception is DatasourceException) {
      run {
        val error = exception
        when (error.type) {
          // A maintenance error stores MAINTENANCE in place of the given state, shows the
          // maintenance alert only while no widget is in ERROR, and makes no other contract call.
          ErrorType.MAINTENANCE -> {
            widgetList[widget] = State.MAINTENANCE
            if (!hasErrorState()) {
              contract.showMaintenanceAlert()
            }
          }
          else -> {
            widgetList[widget] = state
            when (getCurrentState()) {
              State.RETRY -> contract.showRetryAlert()
              State.ERROR -> contract.showErrorAlert()
              State.DONE -> contract.syncFinished()
              else -> {}
            }
          }
        }
      }
    } else {
      widgetList[widget] = state
      when (getCurrentState()) {
        State.RETRY -> contract.showRetryAlert()
        State.ERROR -> contract.showErrorAlert()
        State.DONE -> contract.syncFinished()
        else -> {}
      }
    }
  }

  fun refreshAllWidgets() {
    /**
     * Calls refresh function on all Moo Widgets
     */
    widgetList.entries.forEach { state ->
      (state.key as HostToWidget).refresh()
    }
  }

  fun onPause() {
    widgetList.entries.forEach { state ->
      (state.key as HostToWidget).onPause()
    }
  }

  fun onResume() {
    widgetList.entries.forEach { state ->
      (state.key as HostToWidget).onResume()
    }
  }

  private fun isSync(): Boolean {
    return widgetList.values.asSequence().any { it == State.FETCHING || it == State.RETRY }
  }

  private fun hasRetryState(): Boolean {
    return widgetList.values.asSequence().any { it == State.RETRY }
  }

  private fun hasErrorState(): Boolean {
    return widgetList.values.asSequence().any { it == State.ERROR }
  }

  /**
   * Examples: {FETCHING, DONE} gives NONE, so nothing fires; {RETRY, ERROR} gives RETRY; {DONE,
   * ERROR} gives ERROR; {DONE, MAINTENANCE} and an empty map give DONE, since MAINTENANCE counts
   * as neither syncing nor error.
   */
  private fun getCurrentState(): State {
    var currentState = State.NONE
    currentState = if (isSync()) {
      if (hasRetryState()) {
        State.RETRY
      } else {
        currentState
      }
    } else {
      if (hasErrorState()) State.ERROR else State.DONE
    }
    return currentState
  }
}
