/*
 * Returns a new ActivityAnimator on each call; none is kept or shared.
 */
package com.alletec.player.utils

import animation.ActivityAnimator

object ActivityAnimatorFactory {
    fun create(): ActivityAnimator = ActivityAnimator()
}
