/*
 * Groups the music and video favorites repositories with the token sync manager in one holder.
 */
package app.repository

import favorites.MusicFavoritesRepository
import favorites.VideoFavoritesRepository

class UserDataDaos(val favoriteMusicDao: MusicFavoritesRepository,
                   val favoriteVideoDao: VideoFavoritesRepository,
                   val notificationsTokenDao: TokenSyncManager)
