/*
 * Orders programme entries by ascending startTime; compare throws ClassCastException for any
 * element that is not an EPGModelDescription.
 */
package com.alletec.player.presentation.show_channel_detail

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

import java.util.Comparator

class EpgStartTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as EPGModelDescription).startTime,
            (o2 as EPGModelDescription).startTime
        )
    }
}
