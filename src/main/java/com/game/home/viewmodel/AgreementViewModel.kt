/*
 * Empty view model that adds nothing to BaseViewModel's behavior.
 */
package com.game.home.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AgreementViewModel : BaseViewModel() {
}
