package com.garrilix.mvvm.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** Base screen whose layoutId() is a data-binding layout; its binding is mDatabind. */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoDbActivity<VM>() {

    lateinit var mDatabind: DB

    override fun initDataBind() {
        mDatabind = DataBindingUtil.inflate(layoutInflater, layoutId(), null, false)
        mDatabind.lifecycleOwner = this
        setContentView(mDatabind.root)
    }
}
