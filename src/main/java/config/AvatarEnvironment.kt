package config

/** Which avatar server key the app reads: the development one (dev.pem) or the production one (prod.pem). */
object AvatarEnvironment {
    var isDev: Boolean = false
}
