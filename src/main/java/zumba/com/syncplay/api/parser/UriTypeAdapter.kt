/*
 * Gson adapter that writes an Android Uri as its string form and reads a JSON string back through
 * Uri.parse.
 */
package zumba.com.syncplay.api.parser

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UriTypeAdapter : JsonSerializer<Uri?>, JsonDeserializer<Uri?>  {

    override fun serialize(uri: Uri?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(uri?.toString())
    }

    override fun deserialize(src: JsonElement, srcType: Type, context: JsonDeserializationContext): Uri? {
        if (src.asString != null) {
            // Uri.parse does not validate its input, so malformed text still gives a Uri instead
            // of an error.
            return Uri.parse(src.asString)
        }
        return null
    }

}
