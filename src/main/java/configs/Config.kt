package configs

/** [qualarel.com.zumbacommons.api.model.Config] under the name ActionFunction imports. */
typealias Config = qualarel.com.zumbacommons.api.model.Config
