package `in`.co.obtato.feelcom.tools.chat

import java.util.Date

/**
 * One chat message as stored under "Piping Engineering/QuickChat". The time is set when the
 * message is made; the empty constructor is the one the database mapping uses.
 */
class FCChatMessage(var messageText: String? = null, var messageUser: String? = null) {
    var messageTime: Long = Date().time
}
