// Stand-in for MPAndroidChart's pie data set (see PieChart.kt): the entries and their colours,
// colour i painting entry i, repeated when there are fewer colours than entries.
package com.github.mikephil.charting.data

import android.graphics.Color

class PieDataSet(val entries: List<PieEntry>, val label: String) {

    private var colors: List<Int> = listOf(Color.GRAY)

    fun setColors(colors: List<Int>) {
        this.colors = colors
    }

    fun getColor(index: Int): Int = colors[index % colors.size]
}
