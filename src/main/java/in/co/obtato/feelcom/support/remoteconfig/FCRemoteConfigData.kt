/*
 * Process-wide store of remote-config values: the message and its flags, link, festival and latest
 * version.
 */
package `in`.co.obtato.feelcom.support.remoteconfig

object FCRemoteConfigData {
    var remoteMessage = ""
    var messagePaidViewable = false
    var messageFreeViewable = false
    var messageClickable = false
    var messageLink = ""
    var remoteFestival = ""
    var remoteLatestVersion = ""
}
