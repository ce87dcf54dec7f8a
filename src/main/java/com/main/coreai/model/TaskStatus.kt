/*
 * Enumerates task states: idle, processing, completed, fake-complete, and several error kinds.
 */
package com.main.coreai.model

enum class TaskStatus {
    IDLE, PROCESSING, ERROR, ERROR_SERVER_GEN, ERROR_STYLE_GEN, COMPLETED, FAKE_COMPLETE
}
