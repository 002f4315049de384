/*
 * Custom view that draws a donut chart. Data set from outside is turned into cumulative sweep
 * angles in onMeasure, and onDraw paints those angles as overlapping wedges starting at the top,
 * then covers the middle with a white circle. Because each wedge starts at the same point, drawing
 * later (longer) wedges first lets each shorter wedge cover them, so only each slice's own band
 * shows. chartUtils is filled only during measure and is indexed together with chartData, one
 * entry per data item.
 */
package com.melralor.core.ui.components.donutChart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.melralor.core.implementations.MooLog

class MooDonutBase: View {

  private var chartData : List<MooChartData>? = null
  private var chartUtils : List<MooChartUtils>? = null
  lateinit var paint: Paint
  private var side = 0f
  private var cx = 0f
  private var cy = 0f
  /**
   * Inner hole diameter as a fraction of the outer diameter; 0.8 leaves a ring 10 percent of the
   * side thick on each edge.
   */
  private var radiusChart = 0.8F

  private var alpha = 255

  private var existPercentage = false

  private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

  constructor(context: Context) : super(context) {
    init(context, null)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context, attrs)
  }

  private fun init(context: Context, attrs: AttributeSet?) {
    paint = Paint(Paint.ANTI_ALIAS_FLAG)
  }

  fun setChartData(chartData: List<MooChartData>) {
    this.chartData = chartData
    // The arcs are rebuilt in onMeasure, so new data asks for a measure pass even at the same size.
    requestLayout()
    invalidate()
  }

  fun setRadiusChart(radiusChart: Float) {
    this.radiusChart = radiusChart
    invalidate()
  }

  /**
   * Returns 1 minus radiusChart as a truncated whole percentage: 0.75 gives 25, 0.333 gives 66.
   */
  fun getDonutRadius(): Int {
    return (100 - (radiusChart * 100)).toInt()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width = measuredWidth.toFloat()
    val height = measuredHeight.toFloat()

    // The smaller dimension is used so the circle fits the view, centered on cx and cy.
    side = java.lang.Float.min(width, height)

    cx = width / 2
    cy = height / 2

    // Arcs are rebuilt only when the percentages add up to 100; otherwise the previous arcs are
    // dropped and nothing is drawn.
    chartData?.let {
      // An empty list sums to 0 and fails here, so generateArcWithPercent, which reads element 0,
      // never gets one.
      if (!validatePercentage(it)) {
        MooLog.e("LOGCAT","Invalid Chart Data. Sum of data percent must be less than or equal to 100")
        this.chartUtils = null
      } else {
        this.chartUtils = generateArcWithPercent(it)
      }
      // coerceAtLeast keeps an empty list from dividing by zero; four slices give 63.
      alpha = 255 / it.size.coerceAtLeast(1)
      textPaint.textSize = 0f
    }

    if (chartData == null) {
      MooLog.e("LOGCAT", "Pie chart must have chart Data")
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Nothing is drawn until a measure pass has produced valid arcs.
    if(this.chartUtils != null && this.chartUtils!!.isNotEmpty()) {
      val left = (cx - (side / 2))
      val top = (cy - (side / 2))
      val right = (cx + (side / 2))
      val bottom = (cy + (side / 2))

      // oval bounds the full circle; the inner ovals share its center with diameter radiusChart
      // times side.
      val oval = RectF(left, top, right, bottom)
      val smalloval = RectF((left + ((1f - radiusChart) * side / 2)),
          (top + ((1f - radiusChart) * side / 2)),
          (left + ((1f + radiusChart) * side / 2)),
          (top + ((1f + radiusChart) * side / 2)))

      val smalloval2 = RectF((left + ((1f - radiusChart) * side / 2)),
          (top + ((1f - radiusChart) * side / 2)),
          (left + ((1f + radiusChart) * side / 2)),
          (top + ((1f + radiusChart) * side / 2)))

      // Slices are drawn from the last to the first, each as a wedge from the top up to its cumulative angle
      for (i in this.chartData!!.size - 1 downTo 0) {
        val currentData = this.chartData!![i]
        val chartUtil = this.chartUtils!![i]
        paint.color = currentData.backgroundColor

        val angle = (chartUtil.radius - 1f * currentData.percentage).toDouble()

        // Each wedge starts at -90 degrees (twelve o'clock) and sweeps clockwise by its cumulative
        // angle; for 30 and 70 percent the 360 degree wedge is drawn first and the 108 degree
        // wedge over it, leaving slice one on 0 to 108.
        canvas?.drawArc(oval, -90f, chartUtil.radius, true, paint)

        val angleInRadio = (angle * Math.PI) / 180.0
        // The text anchor sits at 30 percent of the outer radius from the center along the
        // computed angle.
        val textCenterX = (cx + ((side / 2) * 0.3) * Math.cos(angleInRadio)).toInt()
        val textCenterY = (cy + ((side / 2) * 0.3) * Math.sin(angleInRadio)).toInt()

        if (currentData.textToDisplay != null) {
          canvas?.drawText(currentData.textToDisplay, textCenterX.toFloat(), textCenterY.toFloat(), textPaint)
        }

        // White inner circle turns the pie into a donut
        paint.color = resources.getColor(android.R.color.white)
        canvas?.drawArc(smalloval2, 0f, 360f, true, paint)
        paint.color = resources.getColor(android.R.color.white)
        canvas?.drawArc(smalloval, 0f, 360f, true, paint)
      }
    }
  }

  /**
   * radius holds the slice's cumulative end angle in degrees. compareTo orders by percent
   * descending and never returns 0, even for equal percents.
   */
  class MooChartUtils(
      val radius: Float,
      val textSize: Float,
      val offset: Float,
      val percent: Float) : Comparable<MooChartUtils> {
    override fun compareTo(other: MooChartUtils): Int {
      return if (this.percent > other.percent)  -1 else 1
    }
  }

  // Cumulative sweep angles in degrees (1 percent = 3.6 degrees)
  fun generateArcWithPercent(chartData: List<MooChartData>): List<MooChartUtils> {
    val degrees = ArrayList<MooChartUtils>()
    // Each entry adds its own share to the running total, so 25, 25 and 50 percent give 90, 180
    // and 360.
    var initAngle = (chartData[0].percentage * 3.6f)
    degrees.add(0, MooChartUtils(initAngle, 0f, 0f, chartData[0].percentage))
    var i = 1
    while (i < chartData.size) {
      initAngle = (initAngle + ((chartData[i].percentage) * 3.6f))
      degrees.add(i, MooChartUtils(initAngle, 0f, 0f, chartData[i].percentage))
      i++
    }
    return degrees
  }

  private fun generateArc(chartData: List<MooChartData>): List<MooChartUtils> {
    val degrees = ArrayList<MooChartUtils>()
    // The sweep is integer-divided before conversion, so 7 slices get 51 degrees each and the last
    // ends at 357.
    val sweep = (360 / chartData.size).toFloat()
    degrees.add(0, MooChartUtils(sweep, 0f, 0f, chartData[0].percentage))
    var i = 1
    while (i < chartData.size) {
      val accumulator = (degrees[i - 1].radius + sweep)
      degrees.add(i, MooChartUtils(accumulator, 0f, 0f, chartData[i].percentage))
      i++
    }
    return degrees
  }

  private fun validatePercentage(chartData: List<MooChartData>): Boolean {
    var accumulate = 0f
    for (data in chartData) {
      accumulate += data.percentage
    }
    // Passes when the float sum is 100 up to float rounding, e.g. six slices of 16.7 and 16.6 add
    // up to 99.99999.
    return Math.abs(accumulate - 100f) < 0.001f
  }
}
