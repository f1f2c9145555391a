package unnamed

/** Ad slot of a banner or feed ad: shown in a dialog or not, page name (for reporting), did. */
class BannerAd(var isDialog: Boolean = true, var pageName: String = "", var did: String = "") {
    fun init(pageName: String) {
        this.pageName = pageName
    }
}
