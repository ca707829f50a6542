// Stand-in for MPAndroidChart's chart description (see PieChart.kt).
package com.github.mikephil.charting.components

class Description {
    var isEnabled = true
}
