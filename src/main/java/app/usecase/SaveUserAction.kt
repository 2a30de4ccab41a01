package app.usecase

import qualarel.com.zumbacommons.api.model.UserResponse

/** Saves the fetched user. */
typealias SaveUserAction = (UserResponse) -> Unit
