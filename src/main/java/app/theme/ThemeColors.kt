package app.theme

import h1.m_2
import h1.q_2
import app.di.FontIds as AppFontResources

// Font families, each built from a single bundled font resource
object ThemeColors {

    /**
     * Only placeholder and sliderThumb are visible outside this object.
     */
    val placeholder = m_2.a(q_2.b(AppFontResources.placeholderFont))

    private val tabBackground = m_2.a(q_2.b(AppFontResources.tabBackgroundFont))
    private val tabIconSelected = m_2.a(q_2.b(AppFontResources.tabIconSelectedFont))

    val sliderThumb = m_2.a(q_2.b(AppFontResources.sliderThumbFont))
    private val errorText = m_2.a(q_2.b(AppFontResources.errorTextFont))
}
