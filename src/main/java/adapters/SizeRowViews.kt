package adapters

import promotions.PromotionsBinding

// The size rows of ComboComponentsAdapter (item_new_sizes_fixed) are held in the merged PromotionsBinding,
// built as PromotionsBinding(root, root, container, name, radioButton, txtSizesPrice); these read its slots
// under the row's names.
val PromotionsBinding.card: Any? get() = promoGroup
val PromotionsBinding.clickable: Any? get() = shimmerGroup
val PromotionsBinding.name: Any? get() = rvPromotionCategories
val PromotionsBinding.radioButton: Any? get() = promoRecycler
val PromotionsBinding.price: Any? get() = tvPromotions
