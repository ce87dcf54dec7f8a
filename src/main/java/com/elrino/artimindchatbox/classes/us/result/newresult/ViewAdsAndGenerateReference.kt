/*
 * Function object that calls viewAdsAndGenerate on the stored activity each time it is invoked.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

class ViewAdsAndGenerateReference(private val receiver: UsResultActivity) : () -> Unit {
  override fun invoke() {
    UsResultActivity.viewAdsAndGenerate(this.receiver)
  }
}
