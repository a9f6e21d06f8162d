/*
 * Sorts EPG descriptions by their startTime in natural ascending order, using compareValues.
 */
package com.alletec.player.presentation.dashboard

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

class StartTimeComparator : Comparator<EPGModelDescription> {
    override fun compare(emp1: EPGModelDescription, emp2: EPGModelDescription): Int {
        // Null start times are ordered first
        return compareValues(emp1.startTime, emp2.startTime)
    }
}
