// Stand-in for MPAndroidChart's pie entry (see PieChart.kt).
package com.github.mikephil.charting.data

class PieEntry(val value: Float, val label: String)
