/*
 * Holds app version numbers as mutable process-wide values, with latestVersion starting equal to
 * currentVersion.
 */
package `in`.co.obtato.feelcom.support.version

object FCVersionData {
    var previousVersion: Int = 0
    var currentVersion: Int = 18
    var latestVersion: Int = currentVersion
}
