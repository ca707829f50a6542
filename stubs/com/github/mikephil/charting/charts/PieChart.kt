// Stand-in for MPAndroidChart's pie chart, which is not served: a View that draws one slice per
// entry of its data set, in the data set's colours, sized by the entry's share of the total.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

class PieChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var data: PieData? = null
    val description = Description()
    val legend = Legend()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** This chart draws slices only, never labels or values, so these options change nothing. */
    fun setDrawEntryLabels(enabled: Boolean) {}

    fun setUsePercentValues(enabled: Boolean) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dataSet = data?.dataSet ?: return
        val total = dataSet.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return

        val size = minOf(width, height).toFloat()
        val oval = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        var start = -90f
        dataSet.entries.forEachIndexed { index, entry ->
            val sweep = 360f * entry.value / total
            paint.color = dataSet.getColor(index)
            canvas.drawArc(oval, start, sweep, true, paint)
            start += sweep
        }
    }
}
