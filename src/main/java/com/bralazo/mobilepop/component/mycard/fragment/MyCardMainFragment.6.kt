package com.bralazo.mobilepop.component.mycard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.viewpager.widget.ViewPager
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment
import java.util.Locale
import unnamed.CardActionListener
import unnamed.MethodDispatcher
import unnamed.PopupDismissListener
import unnamed.ReflectiveCallDispatcher
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.TransferListener

class  MyCardMainFragment : BaseMainTabFragment(), TransferListener,
    ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, CardActionListener, PopupDismissListener , ResultCallback2
{
    companion object
    {
        var paymentPopupFlag: Int = -1

    }

    /*페이지 인디케이터*/
    private lateinit var pageIndicator: TextView

    private var activityLauncher : ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        activityLauncher = registerForActivityResult(getActivityForResult() as ActivityResultContract<Intent, ActivityResult>, getActivityCallback())
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View?
    {
        // the layout is chosen by comparing an encoded number against a fixed threshold
        val id = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(), -188670061, 1165364586, -2044241017, -2108152529, false)) > 2131493033) R.layout.fragment_mycard_main
            else R.layout.fragment_mycard_history
        val container1 = container
        val attachToRoot = false
        val view = ReflectiveCallDispatcher.dispatchCall(inflater, ReflectiveCallDispatcher.INFLATE_CODE, arrayOf(id, container1, attachToRoot)) as View
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.SETUP_VIEW_CODE, arrayOf(view))
        initView(view)
        return view
    }

    override fun onDestroy() {
        stopBannerAutoScroll()
        super.onDestroy()
    }

    override fun onPageScrollStateChanged(pageIndex: Int)
    {
    }
    override fun onPageScrolled(pageIndex: Int, pOffset: Float, pOffsetPixel: Int)
    {
    }

    /*페이지 스크롤*/
    override fun onPageSelected(pageIndex: Int)
    {
        var currentPage = pageIndex + if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0) 1 else 0
        val value = StringDecoder.decodeSize(byteArrayOf(), 254683969, 1604603496, -1624291324, -335415828, false)
        val fragOrActivity = ReflectiveCallDispatcher.BOXED_INT_CODE
        val intValue = ReflectiveCallDispatcher.dispatchCall(null, fragOrActivity, arrayOf(currentPage)) as Int
        val formatArgs = MethodDispatcher.invokeDispatch(null, MethodDispatcher.dispatchCode56, arrayOf(Locale.KOREA, value, arrayOf<Any?>(intValue))) as String

        ReflectiveCallDispatcher.dispatchCall(pageIndicator, ReflectiveCallDispatcher.SET_TEXT_CODE, arrayOf(formatArgs as CharSequence))
    }

    override fun onResume() {
        onFragmentRefresh()
        super.onResume()
    }


    /*팝업 플래그 여부*/
    fun setShowPaymentPopupFlag(flag: Int) {
        paymentPopupFlag = flag
    }

}
