/*
 * Holds four horizontal slide-plus-fade animations for forward and back navigation, all using one
 * easing curve. Going forward, the incoming screen slides in from the right edge while the
 * outgoing one drifts a third of its width left, and a pop mirrors this. Slides run 400 ms but
 * fades end at 300 ms, so the fade finishes before the motion stops.
 */
package com.galbevel.baselogin.presentation.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

object NavTransitions {
    private const val DURATION = 400
    private const val FADE_DURATION = 300

    val enter: EnterTransition = slideInHorizontally(
        animationSpec = tween(durationMillis = DURATION, easing = FastOutSlowInEasing),
        initialOffsetX = { it }
    ) + fadeIn(animationSpec = tween(durationMillis = FADE_DURATION, easing = FastOutSlowInEasing))

    /**
     * The outgoing screen only shifts by -it / 3: on a 1080 px width that is -360 px, not a full
     * slide-off.
     */
    val exit: ExitTransition = slideOutHorizontally(
        animationSpec = tween(durationMillis = DURATION, easing = FastOutSlowInEasing),
        targetOffsetX = { -it / 3 }
    ) + fadeOut(animationSpec = tween(durationMillis = FADE_DURATION, easing = FastOutSlowInEasing))

    val popEnter: EnterTransition = slideInHorizontally(
        animationSpec = tween(durationMillis = DURATION, easing = FastOutSlowInEasing),
        initialOffsetX = { -it / 3 }
    ) + fadeIn(animationSpec = tween(durationMillis = FADE_DURATION, easing = FastOutSlowInEasing))

    val popExit: ExitTransition = slideOutHorizontally(
        animationSpec = tween(durationMillis = DURATION, easing = FastOutSlowInEasing),
        targetOffsetX = { it }
    ) + fadeOut(animationSpec = tween(durationMillis = FADE_DURATION, easing = FastOutSlowInEasing))
}
