package unnamed

/** Request codes of the app's runtime permission requests (1024 is GameActivity's startup batch). */
class RequestCodes {
    enum class PermissionCode(val requestCode: Int) {
        instance(1025)
    }
}
