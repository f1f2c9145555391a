// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): the view-model class named by the first type argument of obj's
// superclass (e.g. WithdrawFragment : BaseWithdrawDialogFragment<WithdrawViewModel, ...> gives WithdrawViewModel).
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
