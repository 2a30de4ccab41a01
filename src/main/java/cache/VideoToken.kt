/*
 * Gson TypeToken subclass capturing Video for reflective deserialization by type.
 */
package cache

import com.google.gson.reflect.TypeToken
import zumba.com.syncplay.api.model.Video

class VideoToken : TypeToken<Video>()
