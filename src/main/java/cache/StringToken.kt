/*
 * Gson TypeToken subclass capturing String as a reflective deserialization target.
 */
package cache

import com.google.gson.reflect.TypeToken

class StringToken : TypeToken<String>()
