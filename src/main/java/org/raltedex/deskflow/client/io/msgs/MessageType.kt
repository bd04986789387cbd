package org.raltedex.deskflow.client.io.msgs

/**
 * Each type with the code that starts its frame on the wire. HELLO and HELLOBACK share the
 * protocol's 7-byte hello code; every other code is 4 bytes.
 */
enum class MessageType(val code: String, val create: () -> Message) {
    HELLO("Synergy", ::HelloMessage),
    HELLOBACK("Synergy", ::HelloBackMessage),
    CNOOP("CNOP", ::NoOpMessage),
    CCLOSE("CBYE", ::CloseMessage),
    CLEAVE("COUT", ::LeaveMessage),
    CCLIPBOARD("CCLP", ::ClipboardMessage),
    CSCREENSAVER("CSEC", ::ScreenSaverMessage),
    CRESETOPTIONS("CROP", ::ResetOptionsMessage),
    CINFOACK("CIAK", ::InfoAckMessage),
    CKEEPALIVE("CALV", ::KeepAliveMessage),
    DKEYUP("DKUP", ::KeyUpMessage),
    DMOUSEUP("DMUP", ::MouseUpMessage),
    DMOUSEMOVE("DMMV", ::MouseMoveMessage),
    DMOUSERELMOVE("DMRM", ::MouseRelMoveMessage),
    DCLIPBOARD("DCLP", ::ClipboardDataMessage),
    QINFO("QINF", ::QueryInfoMessage),
    EINCOMPATIBLE("EICV", ::IncompatibleMessage),
    EBUSY("EBSY", ::BusyMessage),
    EUNKNOWN("EUNK", ::UnknownMessage),
    EBAD("EBAD", ::BadMessage);
}
