/*
 * Gson adapter that stores a value of an open type as a wrapper object holding its runtime class
 * name and its serialized fields, so it can be read back as the same subclass. serialize builds
 * the wrapper, and deserialize loads the named class, checks that it fits the requested type and
 * hands the fields back to Gson.
 */
package zumba.com.syncplay.api.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Writes a value as its concrete class name under "type" and its own fields under "properties",
 * and reads it back through that class name.
 */
class AbstractElementAdapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T> {

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val wrapper = JsonObject()
        val clazz = src.javaClass
        wrapper.addProperty("type", clazz.name)
        // Passing the runtime class instead of typeOfSrc makes Gson write the subclass's own
        // fields, not only those of the declared type.
        wrapper.add("properties", context.serialize(src, clazz))
        return wrapper
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): T {
        val wrapper = json.asJsonObject
        val typeName = wrapper.get("type").asString
        val properties = wrapper.get("properties")
        try {
            // Loading with initialize set to false keeps the named class's static initializers
            // from running before the name passes the subtype check below.
            val clazz = Class.forName(typeName, false, AbstractElementAdapter::class.java.classLoader)
            val baseType = TypeToken.get(typeOfT).rawType
            if (!baseType.isAssignableFrom(clazz)) {
                throw JsonParseException("Unknown element type: $typeName")
            }
            return context.deserialize(properties, clazz)
        } catch (cnfe: ClassNotFoundException) {
            throw JsonParseException("Unknown element type: $typeName", cnfe)
        }
    }

}
