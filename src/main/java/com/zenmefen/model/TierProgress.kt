/*
 * Snapshot of loyalty tier progress: accumulated and start points, points still needed, a max-tier
 * flag, and nullable tier and loyalty objects.
 */
package com.zenmefen.model

import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.LoyaltyV2

data class TierProgress(
    val nextTier: LoyaltyTierV2?,
    val totalPointsAccumulated: Int,
    val pointsToNextTier: Int,
    val startPoints: Int,
    val isMaxTier: Boolean,
    val loyalty: LoyaltyV2?,
)
