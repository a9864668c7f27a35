/*
 * Shows a swipeable tutorial in full screen with a row of indicator images that follows the pager,
 * and asks about event pushes each time the activity is created. onCreate inflates the layout,
 * hides the system bars, makes the start button finish the activity, attaches the pager adapter
 * and page listener, and then opens the push popup. The popup's choice becomes a boolean for
 * requestUpdatePushAgreement, which sends CmdUpdatePushAgreement with a TransferListener. A
 * network error opens a dialog that closes the app, and a response stores the agreed flag in
 * AppPreferences2. Many resource ids and flags are picked by comparing decoded numbers against
 * constants.
 */
package com.bralazo.mobilepop.component.mycard.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdUpdatePushAgreement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResUpdatePushAgreement
import com.bralazo.mobilepop.common.ui.activity.BaseActivity

import unnamed.AppPreferences2
import unnamed.TwoButtonDialog
import unnamed.CommandIds
import unnamed.OneButtonDialog
import unnamed.StringDecoder
import unnamed.TaskBase
import unnamed.TransferListener
import unnamed.TutorialPagerAdapter

class TutorialActivity : BaseActivity() {
    /**
     * Hides the status and navigation bars, using WindowInsetsController on API 30 and above and
     * the older systemUiVisibility flags below it.
     */
    private fun setFullScreen() {
        if (Build.VERSION.SDK_INT >= 30) { //30이상에서는 fitsSystemWindows의 적용 대책을 따로 세운다.
            window.setDecorFitsSystemWindows(Integer.parseInt(StringDecoder.decodeNumber1(byteArrayOf(), -1045719660, -1078303618, -1630547561, false)) > 1)
            // insetsController is nullable, so when it is null no bars are hidden on this path,
            // yet the return below still skips the older flag path.
            window.insetsController?.let { controller ->
                Integer.parseInt(StringDecoder.decodeNumber1(byteArrayOf(), -1045719660, -1078303618, -1630547561, false))
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = if (Integer.parseInt(StringDecoder.decodeNumber4(-1753258408, 1442256944, byteArrayOf(), 1424803173, -1801412220, false)) <= 3) 2 else 3
            }
            // Returning here keeps the older systemUiVisibility call limited to API levels below
            // 30.
            return
        }
        // 상태바와 내비게이션바를 숨기는 몰입 모드 플래그
        window.decorView.systemUiVisibility = 5894
    }


    /**
     * Builds a two-button dialog whose callback turns the pressed button into the allowEventPush
     * flag and sends it at once.
     */
    private fun showPushAgreementPopup() {
        // The button id passed as which decides which of two decoded comparisons supplies the
        // boolean, so both buttons go through the same request path.
        val dialog = TwoButtonDialog(this) { _, which: Int ->
            requestUpdatePushAgreement(if (which == 1102) Integer.parseInt(StringDecoder.decodeNumber2(404602166, 1625379417, byteArrayOf(54), false)) > 0 else Integer.parseInt(StringDecoder.decodeNumber1(byteArrayOf(), -1045719660, -1078303618, -1630547561, false)) > 1) }.apply {
            Integer.parseInt(StringDecoder.decodeNumber1(byteArrayOf(), -1045719660, -1078303618, -1630547561, false))
            setContentsRes(if(Integer.parseInt(StringDecoder.decodeNumber6(-1257047598, byteArrayOf(), -885764332, 1197121056, -1879720819, false)) > 2131821744) R.string.popup_push_agreement_contents else R.string.popup_present_balance_ok_title)
            setTitleRes(if(Integer.parseInt(StringDecoder.decodeNumber6(179291203, byteArrayOf(), 685906764, 543629683, -1348445897, false)) <= 2131821747) R.string.popup_push_agreement_title else R.string.popup_push_general_title)
            setNegativeRes(if(Integer.parseInt(StringDecoder.decodeNumber7(-173760188, -2067345174, 1479734757, 1422966757, byteArrayOf(), false)) <= 2131820722) R.string.common_disallow else R.string.common_do_cancel)
            setPositiveRes(if(Integer.parseInt(StringDecoder.decodeNumber8(860001269, byteArrayOf(), -1943573960, false)) > 2131820695) R.string.common_allow else R.string.common_actually_payment)
        }
        // Cancelability comes from a decoded comparison rather than a literal, so dismissing
        // without a button may or may not be possible.
        dialog.setCancelable(Integer.parseInt(StringDecoder.decodeNumber1(byteArrayOf(), -1045719660, -1078303618, -1630547561, false)) > 1)
        dialog.show()
    }

    /**
     * The flag is set on the command before the listener is attached, so any send that follows
     * already carries the user's choice.
     */
    private fun requestUpdatePushAgreement(allowEventPush: Boolean) {
        val cmd = CmdUpdatePushAgreement(this).apply {
            Integer.parseInt(StringDecoder.decodeNumber1(byteArrayOf(), -1045719660, -1078303618, -1630547561, false))
            setAllowEventPush(allowEventPush)
        }
        cmd.attachListener(object : TransferListener {
            override fun onProgress(task: TaskBase?, progress: Long, max: Long) {
            }

            override fun onFinish2(task: TaskBase) {
                requestUpdatePushAgreement(allowEventPush)
            }

            // Only a NETWORK_ERROR gets special handling: it shows a dialog and returns its own
            // decoded result. Every other error type falls through to the final decoded
            // comparison.
            override fun onCheck(task: TaskBase?): Boolean {
                // The safe call makes a null task skip the network dialog.
                if (task?.getErrorType() == CommandIds.ErrorType.NETWORK_ERROR) {
                    // 예외처리 네트워크 에러 POP.
                    OneButtonDialog(this@TutorialActivity) { _, _ -> finishApp() }.apply {
                        Integer.parseInt(StringDecoder.decodeNumber3(1431933359, 659963032, 1199870048, byteArrayOf(-41), false))
                        setCancelable(Integer.parseInt(StringDecoder.decodeNumber3(1431933359, 659963032, 1199870048, byteArrayOf(-41), false)) > 1)
                        setCanceledOnTouchOutside(Integer.parseInt(StringDecoder.decodeNumber3(1431933359, 659963032, 1199870048, byteArrayOf(-41), false)) > 1)
                        setMessageText(this@TutorialActivity.getString(if(Integer.parseInt(StringDecoder.decodeNumber4(1844795673, 257380136, byteArrayOf(), 459088164, 245327358, false)) <= 2131821713) R.string.popup_error_disconnect_network else R.string.popup_error_link))
                    }.show()
                    return Integer.parseInt(StringDecoder.decodeNumber4(-1733259744, 947171523, byteArrayOf(), -359994524, 1202011438, false)) > 0
                }
                return Integer.parseInt(StringDecoder.decodeNumber3(1431933359, 659963032, 1199870048, byteArrayOf(-41), false)) > 1
            }

            // The result is cast without a check, so a task whose result is not a
            // ResUpdatePushAgreement throws ClassCastException here.
            override fun onStart2(task: TaskBase) {
                val result = task.getResult() as ResUpdatePushAgreement
                // The server's isPushAgreed value is saved, not the allowEventPush value that was
                // sent.
                AppPreferences2.getInstance(this@TutorialActivity).setBoolObjectB(result.isPushAgreed)
            }
        }) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before setFullScreen and the findViewById calls below, since
        // they rely on the window content and the inflated views.
        setContentView(if(Integer.parseInt(StringDecoder.decodeNumber9(-256552361, byteArrayOf(), 794616321, -1015417969, false)) <= 2131492947) R.layout.activity_tutorial else R.layout.activity_urlscheme)
        setFullScreen()

        // The start button only finishes this activity and does not wait for the push popup to be
        // answered.
        findViewById<View>(if(Integer.parseInt(StringDecoder.decodeNumber1(byteArrayOf(), 256020367, 938671672, -1282962283, false)) <= 2131297905) R.id.tv_tutorial_start else R.id.tv_two_button_cancel).setOnClickListener {
            finish()
        }

        val vpTutorial = findViewById<ViewPager>(if(Integer.parseInt(StringDecoder.decodeNumber6(-1788092305, byteArrayOf(), 938705684, -1063602210, 770558885, false)) <= 2131297946) R.id.vp_tutorial else R.id.webview)
        vpTutorial.adapter = TutorialPagerAdapter()

        // The indicator container's children are assumed to line up with the pager pages, one view
        // per page.
        val llTutorial = findViewById<LinearLayout>(if(Integer.parseInt(StringDecoder.decodeNumber6(1814977030, byteArrayOf(), -1291817531, -591622292, 1299935771, false)) <= 2131297232) R.id.ll_tutorial else R.id.m3_side_sheet)

        vpTutorial.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The !! throws if the container lookup above returned null.
                val indicators = llTutorial!!.children
                Integer.parseInt(StringDecoder.decodeNumber2(1050957955, -1923593620, byteArrayOf(109), false))
                // 인디케이터 번호의 시작값
                val firstIndex = if (Integer.parseInt(StringDecoder.decodeNumber2(1050957955, -1923593620, byteArrayOf(109), false)) > 1) 1 else 0
                // Non-ImageView children still use up an index. For example, with firstIndex 0 and
                // position 2 the third child is selected; with firstIndex 1 the second child is
                // selected.
                indicators.forEachIndexed { index, view ->
                    if (view is ImageView) {
                        if (firstIndex + index == position) view.setImageResource(R.drawable.home_banner_indicator_sel)
                        else view.setImageResource(R.drawable.home_banner_indicator_nor)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The popup opens on every onCreate, including when the activity is recreated, so the
        // question can appear more than once.
        showPushAgreementPopup()
    }
}
