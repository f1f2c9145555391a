package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Base screen with a view model and a plain layout: onCreate sets layoutId() as the content,
 * creates mViewModel (the VM type argument) and then calls initView.
 */
abstract class BaseNoDbActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBind()
        mViewModel = ViewModelProvider(this)[vmClass()]
        initView(savedInstanceState)
    }

    /** Puts the layout on screen; the data-binding base inflates it through its binding instead. */
    protected open fun initDataBind() {
        setContentView(layoutId())
    }

    /** True once the screen is finishing or destroyed, so late callbacks leave it alone. */
    fun isInactive(): Boolean = isFinishing || isDestroyed

    /** The VM type argument, found on the nearest generic superclass (subclasses may add levels). */
    @Suppress("UNCHECKED_CAST")
    private fun vmClass(): Class<VM> {
        var type: Type? = javaClass.genericSuperclass
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        return type.actualTypeArguments[0] as Class<VM>
    }
}
