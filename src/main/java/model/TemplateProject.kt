/*
 * What a template plays: its pictures, the files it downloads and its timed overlay effects.
 */
package model

class TemplateProject(
    var segments: ArrayList<SegmentData> = arrayListOf(),
    var assets: ArrayList<TemplateAsset> = arrayListOf(),
    var timedItems: ArrayList<TimedItem> = arrayListOf(),
)
