/*
 * Holds one fashion category with separate male and female style lists, each starting empty and
 * filled in place.
 */
package com.main.coreai.model

import java.util.ArrayList

class FashionCategory {
    var id: String = ""
    var name: String = ""
    var isBannerCategory: Boolean = false
    val maleStyles: ArrayList<FashionStyle> = ArrayList()
    val femaleStyles: ArrayList<FashionStyle> = ArrayList()
}
