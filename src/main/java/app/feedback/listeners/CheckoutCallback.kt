package app.feedback.listeners

/** FeedbackClickListener's name for the image source sheet (FeedbackActivity.imageSlot is one). */
typealias CheckoutCallback = ImageSourceDialog
