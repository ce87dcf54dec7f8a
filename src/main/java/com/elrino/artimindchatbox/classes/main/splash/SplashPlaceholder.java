package com.elrino.artimindchatbox.classes.main.splash;

/**
 * Declares an empty final class with no fields or methods.
 */
public final class SplashPlaceholder {
}
