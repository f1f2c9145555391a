// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): a network state change (the app reads only its type).
package me.hgj.jetpackmvvm.network.manager

class NetState
