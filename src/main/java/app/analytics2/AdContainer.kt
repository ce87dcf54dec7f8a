package app.analytics2

import f4.c_2

// The ad data passed in is not stored; adData always reads null.
class AdContainer(adData: c_2? = null) {
    /**
     * The getter never touches field and there is no initializer, so Kotlin allocates no backing
     * field.
     */
    val adData: c_2?
        get() = null
}
