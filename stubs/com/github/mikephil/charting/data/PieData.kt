// Stand-in for MPAndroidChart's pie data (see PieChart.kt).
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.PercentFormatter

class PieData(val dataSet: PieDataSet) {

    private var valueFormatter: PercentFormatter? = null

    fun setValueFormatter(formatter: PercentFormatter) {
        valueFormatter = formatter
    }
}
