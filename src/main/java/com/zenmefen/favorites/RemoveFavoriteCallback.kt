package com.zenmefen.favorites

import com.ixravel.solosdk.api.models.objects.Favorite

/**
 * The favourites row's remove answer (ActionClickListener 21) under the name its caller uses: the row holds its presenter
 * as the FavoritesPresenter interface, which is always the FavoritesPresenterImpl FavoriteRemoveCallback updates.
 */
fun RemoveFavoriteCallback(presenter: FavoritesPresenter, favorite: Favorite): FavoriteRemoveCallback =
    FavoriteRemoveCallback(presenter as FavoritesPresenterImpl, favorite)
