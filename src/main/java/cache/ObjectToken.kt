/*
 * Gson TypeToken subclass capturing Any, a fully untyped deserialization target.
 */
package cache

import com.google.gson.reflect.TypeToken

class ObjectToken : TypeToken<Any>()
