/*
 * Lists session states with string codes; INIT, ACTIVE and PROCESS count as processing, SUCCESS
 * and COMPLETE as success, and ERROR as neither.
 */
package com.elrino.artimindchatbox.data.model

enum class SessionStatus(val code: String) {
    INIT("init"),
    ACTIVE("active"),
    PROCESS("process"),
    COMPLETE("complete"),
    SUCCESS("success"),
    ERROR("error");

    val isProcessing: Boolean
        get() = this == INIT || this == ACTIVE || this == PROCESS

    val isSuccess: Boolean
        get() = this == SUCCESS || this == COMPLETE
}
