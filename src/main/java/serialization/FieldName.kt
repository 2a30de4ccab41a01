package serialization

/** The first commit's name for the JSON field name annotation (Gson's SerializedName). */
typealias FieldName = com.google.gson.annotations.SerializedName
