/*
 * Gson TypeToken subclass capturing VideoCategory for reflective deserialization by type.
 */
package cache

import com.google.gson.reflect.TypeToken
import zumba.com.syncplay.api.model.VideoCategory

class VideoCategoryToken : TypeToken<VideoCategory>()
