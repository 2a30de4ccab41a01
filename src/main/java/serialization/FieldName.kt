package serialization

/** The JSON field name annotation (Gson's SerializedName) under the name its callers use. */
typealias FieldName = com.google.gson.annotations.SerializedName
