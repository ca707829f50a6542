// Stand-in for MPAndroidChart's percent formatter (see PieChart.kt).
package com.github.mikephil.charting.formatter

class PercentFormatter
