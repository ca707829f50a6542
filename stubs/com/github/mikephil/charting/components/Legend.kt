// Stand-in for MPAndroidChart's chart legend (see PieChart.kt).
package com.github.mikephil.charting.components

class Legend {
    var isEnabled = true
}
