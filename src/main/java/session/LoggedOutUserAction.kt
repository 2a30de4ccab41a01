package session

/**
 * What the login screen shows to a user who was signed out because of their membership
 * ([login.PlaybackSubjects], the name the Java mapping reads it by).
 */
typealias LoggedOutUserAction = login.PlaybackSubjects
