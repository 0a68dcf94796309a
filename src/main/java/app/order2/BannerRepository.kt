package app.order2

/**
 * The content repository the home view model is given; it calls nothing on it.
 */
class BannerRepository
