/*
 * Builds the More tab screen: it wires each menu row to one click handler, fetches an extra-type
 * banner list when the view is created, and rotates the banners on a timer. Clicks go through
 * onClick, which asks the hosting MainActivity to switch fragments or starts activities; some rows
 * are first gated by checkLogInStatus. Network commands report back through the TransferListener
 * callbacks: onStart2 routes each response by command id to the banner or link handler, while
 * onFinish2 sends the same request again for that id. The bannerTimer field is shared between
 * setBanner, which replaces it, and onDestroy, which cancels it.
 */
package com.bralazo.mobilepop.component.more.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.BannerType
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetBannerList
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdPalragoLink
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResBanner
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResBannerList
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPalragoLink
import com.bralazo.mobilepop.common.ui.activity.VerifyTestActivity
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment
import com.bralazo.mobilepop.common.ui.view.NavigationView
import com.bralazo.mobilepop.common.util.AppFlavor
import com.bralazo.mobilepop.component.main.activity.MainActivity
import com.bralazo.mobilepop.component.more.activity.PalragoWebActivity
import com.bralazo.mobilepop.component.more.view.MoreMenuView
import com.bralazo.mobilepop.component.mycard.activity.MoneyCardActivity
import java.util.Timer
import java.util.TimerTask
import unnamed.BannerPagerAdapter
import unnamed.CommandIds
import unnamed.ServiceUrls
import unnamed.StringDecoder
import unnamed.TaskBase
import unnamed.TransferListener

class MoreFragment : BaseMainTabFragment(), View.OnClickListener, TransferListener {

    private lateinit var bannerPager: ViewPager
    /**
     * Holds the timer driving auto-scroll. It stays null until a list with more than one banner
     * arrives, and setBanner replaces it each time it gets such a list.
     */
    private var bannerTimer: java.util.Timer? = null
    private lateinit var noticeMenuView: MoreMenuView

    /**
     * Every listener registered here points to this fragment, so onClick must match each id set
     * below; a clicked id that onClick doesn't match does nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(com.bralazo.mobilepop.R.layout.fragment_more, container, false)
        navigationView = rootView.findViewById<NavigationView>(com.bralazo.mobilepop.R.id.navigation_view)
        navigationView.setTitleText(getString(com.bralazo.mobilepop.R.string.title_more))
        navigationView.setNavigationLine(true)

        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_setting).setOnClickListener(this)
        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_card_change).setOnClickListener(this)
        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_privacy).setOnClickListener(this)
        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_terms).setOnClickListener(this)
        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_faq).setOnClickListener(this)

        noticeMenuView = rootView.findViewById(com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_notice)
        noticeMenuView.setOnClickListener(this)

        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_receipt_guide).setOnClickListener(this)
        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_remittance).setOnClickListener(this)
        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.ll_more_money_card).setOnClickListener(this)
        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.ll_more_online_use_guide).setOnClickListener(this)
        rootView.findViewById<View>(com.bralazo.mobilepop.R.id.ll_more_warranty).setOnClickListener(this)
        bannerPager = rootView.findViewById(com.bralazo.mobilepop.R.id.viewpager_more_banner)

        // The test row and its two entries are shown and made clickable only in non-production
        // flavors, so in production their ids never reach onClick.
        if (ServiceUrls.flavor !== AppFlavor.PRODUCTION) {
            rootView.findViewById<LinearLayout>(com.bralazo.mobilepop.R.id.ll_more_test).visibility = View.VISIBLE
            rootView.findViewById<TextView>(com.bralazo.mobilepop.R.id.tv_more_palrago).setOnClickListener(this)
            rootView.findViewById<TextView>(com.bralazo.mobilepop.R.id.tv_more_kpc).setOnClickListener(this)
        }
        // The banner request runs on every view creation, so recreating this tab's view fetches
        // the banners again and installs a new adapter.
        requestGetBanner()

        return rootView
    }

    /**
     * Cancelling stops the scheduled task from posting further page changes; otherwise the Timer
     * thread would keep running after the fragment is destroyed.
     */
    override fun onDestroy() {
        if (bannerTimer != null) {
            bannerTimer!!.cancel()
        }
        super.onDestroy()
    }

    /**
     * Every branch sits inside the MainActivity check, so under any other host activity all clicks
     * are ignored. Ids are compared in order and the first match wins.
     */
    override fun onClick(view: View?) {
        var mainActivity = if (activity is MainActivity) activity as MainActivity? else null
        if (mainActivity != null) {
            val viewId = view?.id

            if (viewId == com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_privacy) {
                mainActivity.changeFragment(15020)
            } else if (viewId == com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_terms) {
                mainActivity.changeFragment(15014)
            } else if (viewId == com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_faq) {
                mainActivity.changeFragment(15008)
            } else if (viewId == com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_notice) {
                mainActivity.changeFragment(15007)
            } else if (viewId == com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_receipt_guide) {
                mainActivity.changeFragment(15011)
            } else if (viewId == com.bralazo.mobilepop.R.id.ll_more_online_use_guide) {
                mainActivity.changeFragment(15016)
            } else if (viewId == com.bralazo.mobilepop.R.id.ll_more_warranty) {
                // Builds the intent from a string returned by StringDecoder, used as the action,
                // and the warranty URI from ServiceUrls; this row needs no login.
                startActivity(Intent(StringDecoder.decodeWithSplitKeys(-494156509, byteArrayOf(), -2138838126, 997322337, false), ServiceUrls.getWarrantyUri()))
            } else if (viewId == com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_setting) {
                // Settings, card change, remittance and money card all require a user who is
                // neither logged out nor a guest; otherwise checkLogInStatus shows a popup and
                // navigation is skipped.
                if (checkLogInStatus()) {
                    mainActivity.changeFragment(15001)
                }
            } else if (viewId == com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_card_change) {
                if (checkLogInStatus()) {
                    mainActivity.changeFragment(15010)
                }
            } else if (viewId == com.bralazo.mobilepop.R.id.cv_more_main_vw_menu_remittance) {
                if (checkLogInStatus()) {
                    mainActivity.changeFragment(15018)
                }
            }else if (viewId == com.bralazo.mobilepop.R.id.ll_more_money_card) {
                if (checkLogInStatus()) {
                    mainActivity.startActivity(Intent(mainActivity, MoneyCardActivity::class.java))
                }
            }
            else if (viewId == com.bralazo.mobilepop.R.id.tv_more_palrago) {
                // The link is fetched asynchronously and opened later in
                // handlePalragoLinkResponse.
                requestPalragoLink()
            } else if (viewId == com.bralazo.mobilepop.R.id.tv_more_kpc) {
                moveToCameraWeb()
            }


        }
    }

    /**
     * Returns true for any status other than logout or guest, so any other status counts as logged
     * in. Each failing case shows its own alert before returning false, so callers only act on
     * true.
     */
    private fun checkLogInStatus(): Boolean {
        val application = POPApplication.getInstance()
        val currentUserStatus = application.getCurrentUserStatus()

        if (currentUserStatus === com.bralazo.mobilepop.POPApplication.USER_STATUS.LOGOUT_STATUS) {
            val alertMessage = getString(R.string.popup_need_login)
            showCommonAlertPopup(alertMessage)
            return false
        } else if (currentUserStatus === com.bralazo.mobilepop.POPApplication.USER_STATUS.GUEST_STATUS) {
            val alertMessage = getString(R.string.popup_need_sign_up)
            showCommonAlertPopup(alertMessage)
            return false
        }

        return true
    }

    /**
     * Dispatches finished command results by command id; a null id or any id other than the two
     * handled here is ignored.
     */
    override fun onStart2(result: TaskBase) {
        val commandId = result.commandId
        if (commandId != null) {
            when (commandId) {
                CommandIds.COMMAND_ID.CMD_GET_BANNER_LIST -> handleBannerListResponse(result)
                CommandIds.COMMAND_ID.CMD_PALAGO_LINK -> handlePalragoLinkResponse(result)
                else -> {
                }
            }
        }
    }

    override fun onProgress(result: TaskBase, now: Long, total: Long) {

    }

    override fun onCheck(result: TaskBase): Boolean {
        return false
    }

    /**
     * For the banner list and link commands this sends the same request again, attaching this
     * fragment as listener once more; other ids do nothing.
     */
    override fun onFinish2(result: TaskBase) {
        val commandId = result.commandId
        if (commandId != null) {
            when (commandId) {
                CommandIds.COMMAND_ID.CMD_GET_BANNER_LIST -> requestGetBanner()
                CommandIds.COMMAND_ID.CMD_PALAGO_LINK -> requestPalragoLink()
                else -> {
                }
            }
        }
    }

    private fun requestGetBanner() {
        // requireActivity throws IllegalStateException if called while the fragment is detached.
        // The response comes back through onStart2 as CMD_GET_BANNER_LIST.
        CmdGetBannerList(requireActivity(), BannerType.EXTRA.getCode()).attachListener(this)
    }

    /**
     * The result is cast directly to ResBannerList, so another result type throws
     * ClassCastException. An empty list leaves the pager adapter and any running timer unchanged.
     */
    private fun handleBannerListResponse(result: TaskBase) {
        val response = result.getResult()
        val bannerList = (response as ResBannerList).bannerList
        if (bannerList.size > 0) {
            setBanner(bannerList, bannerTimer)
        }
    }

    /**
     * Installs a new adapter whenever an activity is present. With two or more banners, the timer
     * passed in is cancelled before a fresh one becomes bannerTimer. With a single banner no timer
     * is touched, and an earlier task then keeps item 0, since (n + 1) % 1 is 0.
     */
    private fun setBanner(bannerList: List<ResBanner>, timer: Timer?) {
        var activity = activity
        if (activity != null) {
            bannerPager.adapter = BannerPagerAdapter(activity, bannerList)
            if (bannerList.size > 1) {
                if (timer != null) {
                    timer.cancel()
                }
                val newTimer = Timer()
                startBannerAutoScroll(newTimer)
                bannerTimer = newTimer
            }
        }
    }

    private fun startBannerAutoScroll(timer: Timer) {
        // The first tick comes after 5000 ms and then every 5000 ms. run executes on the Timer's
        // own thread, so the page change is posted to the UI thread and skipped when the fragment
        // has no activity.
        timer.schedule(object : TimerTask() {
            override fun run() {
                val activity = activity
                if (activity != null) {
                    activity.runOnUiThread {
                        // move to the next banner, wrapping around at the end
                        val count = bannerPager.adapter?.count ?: 0
                        if (count > 0) {
                            // With 3 banners on item 2, (2 + 1) % 3 gives 0, so the pager wraps to
                            // the first page.
                            bannerPager.currentItem = (bannerPager.currentItem + 1) % count
                        }
                    }
                }
            }
        }, 5000, 5000)
    }

    private fun requestPalragoLink() {
        // The response comes back through onStart2 as CMD_PALAGO_LINK.
        CmdPalragoLink(activity).attachListener(this)
    }

    private fun handlePalragoLinkResponse(result: TaskBase) {
        val response = result.getResult()

        val resPalragoLink = response as ResPalragoLink
        // A null or empty link URL ends here with no navigation. The URL only gates the
        // navigation: the extra put on the intent is hashKey, under a key returned by
        // StringDecoder.
        if (resPalragoLink.linkUrl.isNullOrEmpty()) {
            return
        }
        val intent = Intent(activity, PalragoWebActivity::class.java)
        intent.putExtra(StringDecoder.decodeWithLeadingKeys(1587882942, 1807199544, 753866318, byteArrayOf(), false), resPalragoLink.hashKey)
        startActivity(intent)
    }

    private fun moveToCameraWeb() {
        // Opens VerifyTestActivity with no extras; only the test row, which is visible outside
        // production builds, leads here.
        val intent = Intent(activity, VerifyTestActivity::class.java)
        startActivity(intent)
    }
}
