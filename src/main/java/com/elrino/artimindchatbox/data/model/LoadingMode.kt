/*
 * Marker annotation without members, kept in source only and dropped from compiled classes.
 */
package com.elrino.artimindchatbox.data.model

@Retention(AnnotationRetention.SOURCE)
annotation class LoadingMode
