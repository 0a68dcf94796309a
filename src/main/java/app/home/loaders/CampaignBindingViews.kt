package app.home.loaders

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CampaignBinding
import com.google.android.material.button.MaterialButton
import com.ixravel.solosdk.api.models.objects.Campaign
import com.zenmefen.utils.helper.ConceptsState

// PromotionDetailSheet reads bottom_sheet_promotion_detail's views by their ids; CampaignBinding holds them
// under its own names (the generated base orders them by id name: btnRedeem, fmPromoCategory, ivClose, the
// promotion image, loaderLayout, rvOrderTypes, rvRequirements, tvDescription, tvPromoCategory, the title,
// tvRequirements).
val CampaignBinding.btnRedeem: MaterialButton get() = actionButton
val CampaignBinding.fmPromoCategory: FrameLayout get() = imageFrame
val CampaignBinding.ivClose: ImageButton get() = closeButton
val CampaignBinding.promoImage: ImageView get() = imageView
val CampaignBinding.loaderLayout: ConceptsState get() = conceptsState
val CampaignBinding.rvOrderTypes: RecyclerView get() = primaryList
val CampaignBinding.rvRequirements: RecyclerView get() = secondaryList
val CampaignBinding.tvDescription: TextView get() = titleText
val CampaignBinding.tvPromoCategory: TextView get() = subtitleText
val CampaignBinding.tvRequirements: TextView get() = footerText

fun CampaignBinding.setCampaign(campaign: Campaign?) = bindCampaign(campaign)
