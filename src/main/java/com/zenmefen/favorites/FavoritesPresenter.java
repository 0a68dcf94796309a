/*
 * Marker interface for the favourites presenter. It declares no methods.
 */
package com.zenmefen.favorites;

public interface FavoritesPresenter {
}
