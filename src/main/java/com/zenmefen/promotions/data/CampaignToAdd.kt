/*
 * Bundles an optional campaign, promotion and menu item; each defaults to null, so any of them may
 * be left out.
 */
package com.zenmefen.promotions.data

import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Promotion

data class CampaignToAdd(val campaign: Campaign? = null, val promotion: Promotion? = null, val menuItem: MenuItem? = null)
