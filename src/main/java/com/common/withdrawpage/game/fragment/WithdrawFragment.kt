/*
 * Shows a dialog-style withdrawal page. It requests page data through the view model, and the
 * pageLiveData observer fills a grid of withdraw rules, a list of quick tasks and a limit-time
 * block, then redraws the top area. The chosen rule lives in viewModel.rule, alongside
 * selectedIndex here, and txType (1 or 2) picks which payout tab is drawn. Both feed
 * submitWithdraw, which turns the rule's tixian data into a WithdrawInfoBean and passes it to
 * viewModel.requestWithdraw, and every resultLiveData event submits again. One shared companion
 * instance serves both factories, and a non-empty targetWithdrawId makes each page update scroll
 * to the matching quick task.
 */
package com.common.withdrawpage.game.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.common.withdrawpage.R
import com.common.withdrawpage.databinding.FragmentWithdrawBinding
import com.common.withdrawpage.game.adapter.WithdrawItemAdapter
import com.common.withdrawpage.game.adapter.WithdrawTaskItemAdapter
import com.common.withdrawpage.game.dialog.WithdrawRuleDialog
import com.common.withdrawpage.game.viewmodel.WithdrawViewModel
import com.garrilix.common.decoration.GridSpacingItemNewDecoration
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.mvvm.ext.linear
import com.lxj.xpopup.XPopup
import android.content.DialogInterface
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppLogger
import unnamed.ClickUtils
import unnamed.DisplayUtils
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.JsonUtils
import unnamed.ScreenUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * A dialog fragment that reports isDismissBlocked as true; its layout comes from layoutId, and the
 * view model and binding types come from the base class generics.
 */
class WithdrawFragment : BaseWithdrawDialogFragment<WithdrawViewModel, FragmentWithdrawBinding>() {

    /**
     * Holds the jstxData.list items. scrollToTargetRule sets isShowGuide on one of them by
     * position, so its order must match the page list passed to setList.
     */
    private val taskAdapter: WithdrawTaskItemAdapter by lazy {
        WithdrawTaskItemAdapter()
    }

    /**
     * Holds withdrawRules; the isSelect flag on each item marks the highlighted cell, and item
     * countdowns report through FinishListener.
     */
    private val withdrawAdapter: WithdrawItemAdapter by lazy {
        WithdrawItemAdapter()
    }

    //选中的提现选项下标
    private var selectedIndex = 0

    //提现方式
    private var txType = 2

    /**
     * A getter alias for the base class mViewModel, read again on each access.
     */
    private val viewModel get() = mViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_withdraw
    }

    //跳转提现规则
    private var targetWithdrawId = ""

    companion object {
        /**
         * Used both as the tag passed to show and as the log tag in submitWithdraw.
         */
        private var TAG = "WithdrawFragment"
        /**
         * The only instance both factories hand out. They reset targetWithdrawId only, so
         * selectedIndex and txType keep their values between showings.
         */
        private var instance: WithdrawFragment? = null
        fun getInstance(): WithdrawFragment {
            if (instance == null) {
                instance = WithdrawFragment()
            }
            // Clears any earlier target so a plain open does not scroll to the previous task.
            instance?.targetWithdrawId = ""
            return instance!!
        }

        //提现
        @JvmStatic
        fun getInstanceWithId(withdrawId: String): WithdrawFragment {
            if (instance == null) {
                instance = WithdrawFragment()
            }
            // Compared in scrollToTargetRule with each quick task's tixian.withdrawId converted to
            // a string.
            instance?.targetWithdrawId = withdrawId
            return instance!!
        }
    }

    override fun isDismissBlocked(): Boolean = true

    private var hostFragmentManager: FragmentManager? = null
    private fun observePageData() {
        viewModel.apply {
            pageLiveData.observe(this@WithdrawFragment) {
                // Emissions are ignored while isUnavailable() returns true, and a null page bean
                // is ignored too.
                if (!isUnavailable()) {
                    if (it != null) {
                        Log.e("gaohua", "withdrawRules?.isNotEmpty():${it.withdrawRules?.isNotEmpty()}")
                        if (it.withdrawRules?.isNotEmpty() == true) {
                            // Keeps a stale index in range: with selectedIndex 4 and a new list of
                            // 3 rules it becomes 0, so get(selectedIndex) cannot throw.
                            if (selectedIndex >= it.withdrawRules!!.size) {
                                selectedIndex = 0
                            }
                            // Marks the selected rule and mirrors it into viewModel.rule before
                            // setList, so the grid draws with the highlight. Other items keep
                            // whatever isSelect value they arrived with.
                            it.withdrawRules?.get(selectedIndex)?.isSelect = true
                            viewModel.rule = it.withdrawRules?.get(selectedIndex)
                            withdrawAdapter.setList(it.withdrawRules)
                        } else {
                            //empty
                            withdrawAdapter.data.clear()
                            withdrawAdapter.notifyDataSetChanged()
                        }

                        //快速赚钱任务
                        if (it.jstxData?.list?.isNotEmpty() == true) {
                            taskAdapter.setList(it.jstxData?.list)
                        } else {
                            //empty
                            taskAdapter.data.clear()
                            taskAdapter.notifyDataSetChanged()
                        }

                        //限时提现
                        mDatabind.limitTimeTaskBinding.root.visibility =
                            if (it.xsjlData == null) View.GONE else View.VISIBLE

                        //快速赚钱
                        if (it.jstxData != null) {
                            // Only an empty list hides the block here. A null list inside a
                            // non-null jstxData leaves it visible.
                            mDatabind.quickTaskBinding.rootLayout.visibility = if (it.jstxData?.list?.isEmpty() == true) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        } else {
                            mDatabind.quickTaskBinding.rootLayout.visibility = View.GONE
                        }

                        // updateTopInfo reads pageLiveData.value again rather than this emission,
                        // and it also sets txType from viewModel.rule, which was just set above.
                        updateTopInfo()

                    }
                }
            }

            //结果返回后重新发起提现
            resultLiveData.observe(this@WithdrawFragment) {
                // Sends again with sendType 2, which rebuilds the bean from whatever
                // viewModel.rule currently holds.
                submitWithdraw(2)
            }
        }
    }

    /**
     * 更新顶部布局信息
     */
    private fun updateTopInfo() {
        with(viewModel) {
            // let, not ?.let, so pageBean may be null. In that case the money text is set to null
            // and the limit-time block is skipped.
            pageLiveData.value.let { pageBean ->
                mDatabind.moneyTv.text = pageBean?.money
                // txType follows the current rule after every refresh, defaulting to 2, so an
                // earlier tab tap is overwritten.
                txType = viewModel.rule?.tixian?.txType ?: 2
                //初始化支付是微信还是支付宝的状态
                updatePayTypeViews()
                if (pageBean?.xsjlData != null) {
                    pageBean.xsjlData?.let { xsjl ->
                        mDatabind.limitTimeTaskBinding.apply {
                            titleTv.text = xsjl.title
                            taskItem.apply {
                                itemContentTv.text = xsjl.desc
                                // Shows watched videos over the total, for example "3/10".
                                progressTv.text = "${xsjl.userVideoNum}/${xsjl.totalVideoNum}"
                                if (xsjl.djs > 0) {
                                    timeTv.visibility = View.VISIBLE
                                    // The countdown is shown only for a positive djs; zero or less
                                    // hides it.
                                    timeTv.setTime(xsjl.djs, true)
                                } else {
                                    timeTv.visibility = View.GONE
                                }
                                if (xsjl.totalVideoNum != null && xsjl.totalVideoNum != 0) {
                                    // Percentage of videos watched: 3 of 10 gives 3*100f/10 =
                                    // 30.0, truncated to 30. A null or zero total shows 0.
                                    progressBar.progress = (xsjl.userVideoNum!! * 100f / xsjl.totalVideoNum!!).toInt()
                                } else {
                                    progressBar.progress = 0
                                }

                                ImageLoader.load(context, xsjl.icon!!, itemRedIv)
                                actionTv.setBackgroundResource(
                                    if (xsjl.canTx == true) R.mipmap.icon_withdraw_task_green
                                    else R.mipmap.icon_withdraw_task_blue
                                )
                                actionTv.setStrokeColor(
                                    resources.getColor(
                                        if (xsjl.canTx == true) R.color.color_0A4B0E
                                        else R.color.color_0D3881
                                    )
                                )
                                actionTv.text = if (xsjl.canTx == true) "立即提现" else "去完成"

                                //倒计时结束，重新刷新页面
                                timeTv.setOnTickFinishListener {
                                    viewModel.requestUserInfo()
                                }

                                //点击事件
                                actionTv.setOnClickListener {
                                    EventTracker.getInstance().track(activity, "tx-xshd-click")
                                    if (xsjl.canTx == true) {
                                        //可以提现，直接点击提现
                                        submitWithdraw(1)
                                    } else {
                                        //走激励广告
                                        viewModel.showRewardAd(requireActivity(), 20011)
                                    }
                                }


                            }

                        }
                    }
                }

                //滚动到目标位置
                scrollToTargetRule()
            }
        }
    }

    /**
     * 滚动到指定位置
     */
    private fun scrollToTargetRule() {
        // targetWithdrawId is not cleared after use, so every later page update repeats the scroll
        // and marks the guide again.
        if (!TextUtils.isEmpty(targetWithdrawId)) {

            //1.测量顶部的高度
            mDatabind.withdrawInfoLayout.post {
                val topLayoutHeight: Int = mDatabind.withdrawInfoLayout.measuredHeight
                Log.e("gaohua", "topLayoutHeight:$topLayoutHeight")

                //2.计算中间的高度
                mDatabind.limitTimeTaskBinding.root.post {
                    val centerLayoutHeight = mDatabind.limitTimeTaskBinding.root.measuredHeight
                    Log.e("gaohua", "centerLayoutHeight:$centerLayoutHeight")
                    // The offset to the top of the quick-task block. For example, top 400px plus
                    // center 300px plus 30dp gives sHeight = 700px + 30dp.
                    val sHeight = centerLayoutHeight + topLayoutHeight + ScreenUtils.dp2px(context, 30f)
                    viewModel.pageLiveData.value?.let { pageBean ->
                        if (pageBean.jstxData?.list.isNullOrEmpty().not()) {
                            pageBean.jstxData?.list?.indices?.forEach { itemPosition ->
                                val rule = pageBean.jstxData?.list?.get(itemPosition)
                                if (targetWithdrawId == rule?.tixian?.withdrawId.toString()) {

                                    //提现规则的测量高度
                                    mDatabind.quickTaskBinding.quickTopText.post {
                                        //任务标题的高度
                                        var ruleHeight = mDatabind.quickTaskBinding.quickTopText.measuredHeight + ScreenUtils.dp2px(
                                            context,
                                            13f
                                        )
                                        //任务内容的高度
                                        ruleHeight += itemPosition * ((ScreenUtils.dp2px(context, 70f)))
                                        // Target y = title height + 13dp + itemPosition × 70dp +
                                        // sHeight − 5dp. This treats every task row as exactly
                                        // 70dp, so the third task (index 2) adds 140dp.
                                        mDatabind.scrollView.scrollTo(0, ruleHeight + sHeight - ScreenUtils.dp2px(context, 5f))

                                        //标记显示引导
                                        taskAdapter.data[itemPosition].isShowGuide = true
                                        taskAdapter.notifyDataSetChanged()
                                    }
                                    // Leaves the let block after the first match, which ends the
                                    // loop. The posted scroll still runs later.
                                    return@let
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    private fun initWithdrawRecycler() {
        // Three-column grid. spanCount below repeats the same 3 for the spacing decoration, so the
        // two must change together.
        mDatabind.withdrawRecycler.linear(GridLayoutManager(context, 3), withdrawAdapter, false)
        val spanCount = 3
        val spacing = ScreenUtils.dp2px(activity, 13f)
        val verticalSpacing = ScreenUtils.dp2px(activity, 9f)
        val includeEdge = false
        // Adds 13dp between columns and 9dp between rows, with no spacing on the outer edges.
        mDatabind.withdrawRecycler.addItemDecoration(
            GridSpacingItemNewDecoration(
                spanCount,
                spacing,
                verticalSpacing,
                includeEdge
            )
        )
        // A tap keeps exactly one isSelect true and stores the rule. It then takes txType from the
        // tapped rule, defaulting to 2, and redraws the tabs and button.
        withdrawAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            selectedIndex = position
            viewModel.rule = withdrawAdapter.data[position]
            for (i in 0 until withdrawAdapter.data.size) {
                withdrawAdapter.data[i].isSelect = (selectedIndex == i)
            }
            withdrawAdapter.notifyDataSetChanged()
            txType = viewModel.rule?.tixian?.txType ?: 2
            updatePayTypeViews()
        })
        withdrawAdapter.setFinishListener(object : WithdrawItemAdapter.FinishListener {
            override fun onFinish() {
                Log.e("gaohua", "倒计时结束---")
                // An item countdown ending reloads page data, which rebuilds the grid through the
                // observer.
                viewModel.requestUserInfo()
            }

        })
    }

    private fun initTaskRecycler() {
        mDatabind.quickTaskBinding.taskRecycler.linear(XLinearLayoutManager(context), taskAdapter, false)
        // Only taps on action_tv reach the child listener below.
        taskAdapter.addChildClickViewIds(R.id.action_tv)
        taskAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Taps rejected by ClickUtils.isValidClick are ignored.
                if (!ClickUtils.isValidClick()) return
                val rule = taskAdapter.data[position]
                // A quick task replaces viewModel.rule but leaves selectedIndex alone.
                // onWithdrawClick later restores the rule from the grid.
                viewModel.rule = rule
                viewModel.tempRule = rule
                // Status 0 closes the dialog, status 1 withdraws this task with sendType 2, and
                // any other status does nothing.
                when (rule.tx_status) {
                    0 -> {
                        //前往做任务
                        EventTracker.getInstance().track(activity, "jstx--click-qkj")
                        dismiss()
                    }
                    1 -> {
                        //立即提现
                        EventTracker.getInstance().track(activity, "jstx--click-ljtx")
                        submitWithdraw(2)
                    }
                    else -> {}
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // Starts the first load. The page is drawn only when pageLiveData emits to
        // observePageData.
        viewModel.requestUserInfo()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observePageData()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        // ClickHandler receives the click callbacks wired through the layout binding.
        mDatabind.setClickProxy(ClickHandler())
        initWithdrawRecycler()
        initTaskRecycler()
        //规定显示高度
        val l = mDatabind.infoLayout.layoutParams
        // The height scales a base of 680px: a scale of 1.5 gives 1020px.
        l.height = (DisplayUtils.getHeightScale() * 680).toInt()
        mDatabind.infoLayout.layoutParams = l
        EventTracker.getInstance().track(requireContext(), "tx-show")

    }

    override fun onDismiss(dialog: DialogInterface){
        super.onDismiss(dialog)
    }

    /**
     * 显示规则弹框
     */
    fun showRuleDialog(ruleStr: String) {
        // Nothing is shown once the fragment is detached from its activity. Back press and outside
        // touches do not close the rule popup.
        activity?.let {
            XPopup.Builder(it)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(WithdrawRuleDialog(it, ruleStr))
                .show()
        }
    }

    //点击事件
    inner class ClickHandler {
        /**
         * 关闭
         */
        fun onCloseClick() {
            dismiss()
        }

        /**
         * 规则点击
         */
        fun onRuleClick() {
            if (ClickUtils.isValidClick()) {
                // The dialog opens only for a non-null, non-empty txguize_text.
                val ruleStr = viewModel.pageLiveData.value?.txguize_text
                if (!TextUtils.isEmpty(ruleStr))
                    showRuleDialog(ruleStr!!)
            }
        }

        /**
         * 提现记录点击
         */
        fun onRecordClick() {
            if (ClickUtils.isValidClick()) {
                WithdrawRecordFragment.getInstance().showFragment(activity?.supportFragmentManager)
            }
        }

        /**
         * 支付宝选择
         */
        fun onAlipayTabClick() {
            // Tab taps change only txType and the drawn views; the next submitWithdraw resets
            // txType from the rule.
            selectTxType(2)
            updatePayTypeViews()
        }

        /**
         * 微信选择
         */
        fun onWechatTabClick() {
            selectTxType(1)
            updatePayTypeViews()
        }

        /**
         * Submits the grid selection with sendType 0, then tracks a binding event if the rule's
         * tixian says the chosen way is not bound.
         */
        fun onWithdrawClick() {
            if (ClickUtils.isValidClick()) {
                // With an empty grid nothing is submitted or tracked.
                if (withdrawAdapter.data.isEmpty()) {
                    return
                }
                //设置选中的item条目
                viewModel.rule = withdrawAdapter.data[selectedIndex]
                // Submitting resets txType from the rule, so the currentTxType checks below see the
                // rule's type, not the last tapped tab.
                submitWithdraw(0)
                //点击提现，绑定支付宝
                if (currentTxType() == 2) {
                    if (viewModel.rule?.tixian?.bindZfb == false) {
                        EventTracker.getInstance().track(activity, "tx-click-zfb")
                    }
                }
                //点击提现，绑定微信
                if (currentTxType() == 1) {
                    if (viewModel.rule?.tixian?.bindWx == false) {
                        EventTracker.getInstance().track(activity, "tx-click-wx")
                    }
                }
            }
        }
    }

    // 当前提现方式
    fun currentTxType(): Int {
        // 1 selects the gpWechat views and bindWx, 2 selects the gpAlipay views and bindZfb, as
        // drawn by updatePayTypeViews.
        return txType
    }

    // 设置提现方式
    fun selectTxType(txType: Int) {
        this.txType = txType
    }

    /**
     * sendType 1 withdraws from the limit-time block. 0 and 2 withdraw from the selected rule, and
     * any other value does nothing. txType is always reset from the rule first, so a tab picked
     * through selectTxType does not survive submission.
     */
    private fun submitWithdraw(sendType: Int) {
        txType = viewModel.rule?.tixian?.txType ?: 2
        // pageLiveData.value may be null. sendType 1 returns early in that case, while 0 and 2
        // fall back to 0, false or "" for page fields.
        viewModel.pageLiveData.value.let { data ->
            if (sendType == 1) {
                //限时提现
                if (data == null) return
                if (data.xsjlData == null) return
                if (data.xsjlData?.tixian == null) return
                // Converts xsjlData.tixian into a WithdrawInfoBean through a JSON round trip, then
                // fills in the money, bind flags and success texts from the page bean.
                val withdrawBean = JsonUtils.fromJson(JsonUtils.toJson(data.xsjlData?.tixian), WithdrawInfoBean::class.java)
                withdrawBean?.txType = txType
                withdrawBean?.user_money = data.money?.toFloat()!!
                withdrawBean?.firstAli = data.xsjlData?.isFirstAli!!
                withdrawBean?.waiter_url = data.waiter_url?:""
                withdrawBean?.bind_zfb = data.bindZfb?:false
                withdrawBean?.bind_wx = data.bindWx?:false
                withdrawBean?.big_success_desc = data.big_success_desc?:""
                withdrawBean?.big_success_btn = data.big_success_btn?:""
                viewModel.requestWithdraw(withdrawBean!!, sendType)
            } else if (sendType == 0 || sendType == 2) {
                //快速赚钱、普通提现
                val rule = viewModel.rule
                if (rule == null) return
                if (rule.tixian == null) return
                // Builds the bean from the rule's tixian the same way. jlspNum and isBig come from
                // the rule and default to 0 and false.
                val withdrawBean = JsonUtils.fromJson(JsonUtils.toJson(rule.tixian), WithdrawInfoBean::class.java)
                withdrawBean?.user_money = data?.money?.toFloat() ?: 0f
                withdrawBean?.jlspNum = viewModel.rule?.jlspNum ?: 0
                withdrawBean?.isBig = viewModel.rule?.isBig ?: false
                if (withdrawBean?.isBig == true) {
                    // The verification text is attached only to rules marked isBig; otherwise the
                    // bean keeps whatever the JSON produced.
                    withdrawBean.bigVerifyContent = data?.yzsm?:""
                }
                withdrawBean?.txType = txType
                withdrawBean?.waiter_url = data?.waiter_url?:""
                AppLogger.log(TAG, "bind_way_zfb=${data?.bindZfb}  wechat=${data?.bindWx}")
                withdrawBean?.bind_zfb = data?.bindZfb?:false
                withdrawBean?.bind_wx = data?.bindWx?:false
                withdrawBean?.big_success_desc = data?.big_success_desc?:""
                withdrawBean?.big_success_btn = data?.big_success_btn?:""

                Log.e("gaohua","提现信息："+ JsonUtils.toJson(withdrawBean))
                // sendType is passed along with the bean.
                viewModel.requestWithdraw(withdrawBean!!, sendType)
            }
        }
    }

    /**
     * A null manager does nothing. Otherwise the manager is stored, the shared instance is shown
     * under TAG, and any dialog that already exists is shown.
     */
    fun showFragment(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return
        this.hostFragmentManager = fragmentManager
        instance?.show(fragmentManager, TAG)
        dialog?.show()
    }

    /**
     * Redraws the tab icons and the button background and stroke from txType. Only the values 1
     * and 2 change the visible groups and the button text; any other value leaves them as they
     * were.
     */
    fun updatePayTypeViews() {
        mDatabind.alipayIv.setBackgroundResource(
            if (txType == 2) R.mipmap.icon_withdraw_selected  else R.mipmap.icon_withdraw_common
        )
        mDatabind.wechatIv.setBackgroundResource(
                if (txType == 1) R.mipmap.icon_withdraw_selected  else R.mipmap.icon_withdraw_common
        )
        mDatabind.withdrawBtn.setBackgroundResource(
            if (txType == 2) R.mipmap.icon_blue_bg else R.mipmap.icon_green_bg
        )
        mDatabind.withdrawBtn.setStrokeColor(
            resources.getColor(
                if (txType == 2) R.color.color_0D3881 else R.color.color_0A4B0E
            )
        )
        if (txType == 1) {
            mDatabind.gpAlipay.gone()
            mDatabind.gpWechat.visible()
            // The text depends on the current rule's bindWx flag, so a null rule or null tixian
            // shows the bind prompt.
            mDatabind.withdrawBtn.text = if (viewModel.rule?.tixian?.bindWx == true) "立即提现" else "立即绑定微信"

        } else if (txType == 2) {
            mDatabind.gpWechat.gone()
            mDatabind.gpAlipay.visible()
            mDatabind.withdrawBtn.text = if (viewModel.rule?.tixian?.bindZfb == true) "立即提现" else "立即绑定支付宝"
        }
    }
}
