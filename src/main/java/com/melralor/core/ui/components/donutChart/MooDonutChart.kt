/*
 * Frame layout that wraps one MooDonutBase, forwards data and radius to it, and lets callers stack
 * extra views over the chart.
 */
package com.melralor.core.ui.components.donutChart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class MooDonutChart: FrameLayout {

  private lateinit var donutBase: MooDonutBase

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context)
  }

  private fun init(context: Context) {
    donutBase = MooDonutBase(context)
    addView(donutBase)
  }

  fun setDonutData(data : List<MooChartData>) {
    donutBase.setChartData(data)
  }

  fun setDonutRadius(radius: Float) {
    donutBase.setRadiusChart(radius)
  }

  fun getDonutRadius(): Int {
    return  donutBase.getDonutRadius()
  }

  /**
   * Children added later draw above earlier ones, so this view lands over the donut.
   */
  fun addOverView(view : View) : View {
    addView(view)
    return view
  }

  /**
   * The earlier base stays a child, but later setDonutData and setDonutRadius calls reach only
   * this new one.
   */
  fun addDonutBase() {
    donutBase = MooDonutBase(context)
    addView(donutBase)
  }
}
