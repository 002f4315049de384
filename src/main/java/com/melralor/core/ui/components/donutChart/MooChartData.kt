/*
 * Holds one slice's color and percentage; sorting puts larger percentages first.
 */
package com.melralor.core.ui.components.donutChart

class MooChartData(val backgroundColor: Int, val percentage : Float): Comparable<MooChartData> {

  override fun compareTo(other: MooChartData): Int {
    return other.percentage.compareTo(this.percentage)
  }

  val textToDisplay = ""

}
