/*
 * Declares an empty interface that init accepts as its listener type.
 */
package com.elrino.integrity

interface IntegrityListener
