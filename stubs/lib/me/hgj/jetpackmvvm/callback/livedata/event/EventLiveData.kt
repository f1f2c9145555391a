// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): LiveData for events. observeInFragment delivers only the values set
// after the observer was added (no replay of the last value), for as long as the fragment's view lives.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        val startVersion = version
        observe(fragment.viewLifecycleOwner) { value ->
            if (version > startVersion) {
                observer.onChanged(value)
            }
        }
    }
}
