package com.alletec.player.utils

import android.view.animation.DecelerateInterpolator

/** Smooth scrolls of the avatar rows slow down towards their end. */
class ScrollInterpolator : DecelerateInterpolator(1.5f)
