/*
 * Enum of keys, which currently holds only the tutorial create-more result key.
 */
package com.main.coreai.widget

enum class KeysAI {
    RESULT_TUTORIAL_CREATE_MORE,
}
