/*
 * Reports a coupon outcome with a message; removeCoupon defaults to false.
 */
package com.zenmefen.model

import com.ixravel.solosdk.api.models.objects.Campaign

data class CouponResult(val isSuccess: Boolean, val promo: Campaign?, val message: String, val removeCoupon: Boolean = false)
