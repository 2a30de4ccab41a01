package qualarel.com.zumbacommons.extensions

/** True when the receiver is not null (MediaMapperFunction's kind 3). */
fun Any?.isNonNull(): Boolean = this != null
