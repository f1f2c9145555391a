package com.garrilix.common.webview

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The web screen keeps no state of its own beyond what BaseViewModel gives. */
class WebViewViewModel : BaseViewModel()
