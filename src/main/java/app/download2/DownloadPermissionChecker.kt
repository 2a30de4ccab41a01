/*
 * Implements PermissionChecker without declaring any members of its own.
 */
package app.download2

import velvetec.PermissionChecker

class DownloadPermissionChecker : PermissionChecker {}
