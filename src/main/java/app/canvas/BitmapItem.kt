/*
 * Canvas item holding an optional bitmap and a text that is set only when it is constructed.
 */
package app.canvas

import android.graphics.Bitmap

class BitmapItem : BaseItem {
    var bitmap: Bitmap? = null

    var text : String = ""
        private set

    constructor() : super()
    constructor(id: String, text: String?) : super(){
        this.id = id
        this.text = text ?: ""
    }
}
