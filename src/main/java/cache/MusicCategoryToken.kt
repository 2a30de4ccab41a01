/*
 * Gson TypeToken subclass capturing MusicCategory for reflective deserialization by type.
 */
package cache

import com.google.gson.reflect.TypeToken
import zumba.com.syncplay.api.model.MusicCategory

class MusicCategoryToken : TypeToken<MusicCategory>()
