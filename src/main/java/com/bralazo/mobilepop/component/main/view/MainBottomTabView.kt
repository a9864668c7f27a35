/*
 * A bottom navigation bar that inflates five tab buttons and five badges, highlights the tab that
 * matches a page ID, and turns tab clicks into page IDs for a registered
 * CommonFragmentEventListener. checkBottomTabSelectedImage maps a page ID range to one canonical
 * ID, or hides the bar when no range matches. setBottomTabSelectedImage then sends a selected
 * state to every button before selecting the tab for that ID. Coupon and finance clicks first go
 * through handleUserAction, which checks the current user status against an allowed list and then
 * either changes the page or shows a status popup. Until setEventListener is called, page changes
 * are dropped.
 */
package com.bralazo.mobilepop.component.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R

import unnamed.CommonFragmentEventListener
import unnamed.LibraryCallDispatcher
import unnamed.MethodDispatcher
import unnamed.ReflectiveCallDispatcher
import unnamed.OneButtonDialog
import unnamed.StringDecoder

class MainBottomTabView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    View.OnClickListener {
    private val couponBadge: TextView
    private val eventBadge: TextView
    private val mycardBadge: TextView
    private val financeBadge: TextView
    private val moreBadge: TextView
    private val couponButton: Button
    private val eventButton: Button
    private val mycardButton: Button
    private val financeButton: Button
    private val moreButton: Button
    /**
     * Receives the page IDs sent by changeFragment. While it is null, clicks still run the status
     * check but no page change is reported.
     */
    private var tabListener: CommonFragmentEventListener? = null

    init {
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so the lookups below have to come after it; a missing ID would fail the
        // assignment to the non-null fields.
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_tab_new, this)
        couponBadge = findViewById<TextView>(R.id.tv_bottom_tab_coupon_badge)
        eventBadge = findViewById<TextView>(R.id.tv_bottom_tab_event_badge)
        mycardBadge = findViewById<TextView>(R.id.tv_bottom_tab_mycard_badge)
        financeBadge = findViewById<TextView>(R.id.tv_bottom_tab_finance_badge)
        moreBadge = findViewById<TextView>(R.id.tv_bottom_tab_more_badge)
        couponButton = findViewById<Button>(R.id.bt_bottom_tab_coupon)
        eventButton = findViewById<Button>(R.id.bt_bottom_tab_event)
        mycardButton = findViewById<Button>(R.id.bt_bottom_tab_mycard)
        financeButton = findViewById<Button>(R.id.bt_bottom_tab_finance)
        moreButton = findViewById<Button>(R.id.bt_bottom_tab_more)
        // All five buttons share this view as their listener, and onClick tells them apart by view
        // ID.
        couponButton.setOnClickListener(this)
        eventButton.setOnClickListener(this)
        mycardButton.setOnClickListener(this)
        financeButton.setOnClickListener(this)
        moreButton.setOnClickListener(this)
    }

    fun setEventListener(listener: CommonFragmentEventListener) {
        tabListener = listener
    }

    /**
     * 페이지 ID 범위에 맞는 하단 탭을 선택 상태로 표시
     *  - 범위에 없는 페이지면 하단 탭을 숨김
     * @param flag
     */
    fun checkBottomTabSelectedImage(flag: Int) {
        // Ranges are checked in order. For example, 14002 falls in 13000..14002 and selects
        // mycard, 14003 selects finance, and 15000 or any larger value selects more. The IDs 11000
        // and below, and 14100..14999, match no range and hide the bar.
        if (flag in 11001..11999) {
            setBottomTabSelectedImage(11001)
        } else if (flag in 12000..12999) {
            setBottomTabSelectedImage(12000)
        } else if (flag in 13000..14002) {
            setBottomTabSelectedImage(13000)
        } else if (flag in 14003..14099) {
            setBottomTabSelectedImage(14003)
        } else if (flag >= 15000) {
            setBottomTabSelectedImage(15000)
        } else {
            // The bar stays hidden until a later call matches a range, because only the matched
            // branches in setBottomTabSelectedImage set it back to VISIBLE.
            this.visibility = GONE
        }
    }

    /**
     * 모든 탭의 선택 상태를 해제한 뒤 page 에 해당하는 탭을 선택하고 하단 탭을 보임
     * @param page
     */
    private fun setBottomTabSelectedImage(page: Int) {
        val selected: Boolean = true
        // For coupon, event and mycard, the selection flag, the argument array length and the slot
        // that receives the flag all come from decoded strings parsed at runtime, and each result
        // is sent to the button through the dispatcher.
        val couponSelected = Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) > 1
        val couponArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(35), -1301194435, 492336169, false)) > 0) 1 else 0)
        couponArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) > 1) 1 else 0] = couponSelected
        ReflectiveCallDispatcher.dispatch(couponButton, ReflectiveCallDispatcher.SET_SELECTED, couponArgs)
        val eventSelected = Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) > 1
        val eventArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(35), -1301194435, 492336169, false)) > 0) 1 else 0)
        eventArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) > 1) 1 else 0] = eventSelected
        ReflectiveCallDispatcher.dispatch(eventButton, ReflectiveCallDispatcher.SET_SELECTED, eventArgs)
        val mycardSelected = Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) > 1
        val mycardArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(35), -1301194435, 492336169, false)) > 0) 1 else 0)
        mycardArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) > 1) 1 else 0] = mycardSelected
        ReflectiveCallDispatcher.dispatch(mycardButton, ReflectiveCallDispatcher.SET_SELECTED, mycardArgs)
        val financeSelected = if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) <= 1) false else true
        // Finance gets a one-element argument array built directly, though its flag is still
        // derived from a parsed value.
        ReflectiveCallDispatcher.dispatch(financeButton, ReflectiveCallDispatcher.SET_SELECTED, arrayOf<Any?>(financeSelected))
        // The more button is always reset to unselected before the switch below runs.
        ReflectiveCallDispatcher.dispatch(moreButton, ReflectiveCallDispatcher.SET_SELECTED, arrayOf<Any?>(false))
        /*
             * 페이지ID
             * * 11000번대: 쿠폰 Coupon
             * * 12000번대: 이벤트 Event
             * * 13000번대: Mycard
             * * 14000번대: 금융관리 Finance
             * * 15000번대: More
             */
        when (page) {
            // The switch expects one of the five canonical IDs from checkBottomTabSelectedImage;
            // any other value returns after the reset above and leaves visibility unchanged.
            11001 -> {
                this.visibility = VISIBLE
                ReflectiveCallDispatcher.dispatch(couponButton, ReflectiveCallDispatcher.SET_SELECTED, arrayOf<Any?>(selected))
            }

            12000 -> {
                this.visibility = VISIBLE
                ReflectiveCallDispatcher.dispatch(eventButton, ReflectiveCallDispatcher.SET_SELECTED, arrayOf<Any?>(selected))
            }

            13000 -> {
                this.visibility = VISIBLE
                ReflectiveCallDispatcher.dispatch(mycardButton, ReflectiveCallDispatcher.SET_SELECTED, arrayOf<Any?>(selected))
            }

            14003 -> {
                this.visibility = VISIBLE
                ReflectiveCallDispatcher.dispatch(financeButton, ReflectiveCallDispatcher.SET_SELECTED, arrayOf<Any?>(selected))
            }

            15000 -> {
                this.visibility = VISIBLE
                ReflectiveCallDispatcher.dispatch(moreButton, ReflectiveCallDispatcher.SET_SELECTED, arrayOf<Any?>(selected))
            }

            else -> return
        }
    }

    override fun onClick(v: View) {
        val page: Int
        // The view ID is fetched through the dispatcher instead of v.id and is cast to Int for the
        // branch below.
        val id = ReflectiveCallDispatcher.dispatch(
            v, ReflectiveCallDispatcher.GET_ID,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) > 1) 1 else 0)
        ) as Int
        when (id) {
            R.id.bt_bottom_tab_coupon -> {
                // The coupon tab sends 11004 rather than 11001. Since 11004 is still inside
                // 11001..11999, passing it back to checkBottomTabSelectedImage highlights the
                // coupon tab.
                page = 11004
                // The allowed-status array gets its length, and the slots for LOGIN_STATUS and
                // NONMEMBERS_STATUS, from parsed values; any slot left unfilled stays null.
                val statuses = arrayOfNulls<POPApplication.USER_STATUS>(
                    if (Integer.parseInt(StringDecoder.decodeBytesSecond(381026656, byteArrayOf(2), -588896384, -76116719, -243620159, false)) <= 1) 1 else 2
                )
                statuses[if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) > 1) 1 else 0] =
                    POPApplication.USER_STATUS.LOGIN_STATUS
                statuses[if (Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(35), -1301194435, 492336169, false)) <= 0) 0 else 1] =
                    POPApplication.USER_STATUS.NONMEMBERS_STATUS
                // changeFragment runs only when handleUserAction finds the current status allowed.
                handleUserAction(statuses) { changeFragment(page) }
                return
            }

            R.id.bt_bottom_tab_event -> {
                // Event, mycard and more change pages directly, with no status check.
                page = 12000
                changeFragment(page)
                return
            }

            R.id.bt_bottom_tab_mycard -> {
                page = 13000
                changeFragment(page)
                return
            }

            R.id.bt_bottom_tab_finance -> {
                // 14003 is the lower bound of the finance range, so the finance tab highlights
                // again when this ID comes back.
                page = 14003
                val statuses = arrayOfNulls<POPApplication.USER_STATUS>(
                    if (Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(35), -1301194435, 492336169, false)) > 0) 1 else 0
                )
                // Only LOGIN_STATUS goes into this allowed list, while the coupon tab also allows
                // NONMEMBERS_STATUS.
                statuses[if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) <= 1) 0 else 1] =
                    POPApplication.USER_STATUS.LOGIN_STATUS
                handleUserAction(statuses) {
                    changeFragment(
                        page
                    )
                }
                return
            }

            R.id.bt_bottom_tab_more -> {
                page = 15000
                changeFragment(page)
                return
            }

            else -> return
        }
    }

    /**
     * 등록된 리스너로 프래그먼트 변경을 요청
     * @param fragmentId
     */
    private fun changeFragment(fragmentId: Int) {
        // Without a listener, the page ID is dropped and no tab state changes here.
        if (tabListener != null) {
            tabListener!!.onItemSelected(fragmentId)
        }
    }

    /**
     * 현재 회원 상태를 확인해 허용된 상태면 action 을 실행하고
     * 아니면 상태 안내 팝업을 띄움
     * @param statuses
     * @param action
     */
    private fun handleUserAction(statuses: Array<POPApplication.USER_STATUS?>, action: () -> Unit) {
        // The status is read once, so the allow check, the denied dispatch and the popup all see
        // the same value.
        val currentStatus = POPApplication.getInstance().currentUserStatus
        val checkArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeBytesSecond(381026656, byteArrayOf(2), -588896384, -76116719, -243620159, false)) <= 1) 1 else 2
        )
        // The allowed list and the current status are placed in slots chosen from parsed values.
        // The Boolean returned by STATUS_ALLOWED decides which branch runs.
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) > 1) 1 else 0] = statuses
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(35), -1301194435, 492336169, false)) > 0) 1 else 0] = currentStatus
        if (LibraryCallDispatcher.dispatch(null, LibraryCallDispatcher.STATUS_ALLOWED, checkArgs) as Boolean) {
            // The action lambda runs through the dispatcher, with an argument array whose size
            // comes from a parsed value.
            MethodDispatcher.dispatch(
                action, MethodDispatcher.INVOKE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) <= 1) 0 else 1)
            )
            // Returning here keeps an allowed action from also showing the popup.
            return
        }
        val deniedArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(35), -1301194435, 492336169, false)) > 0) 1 else 0
        )
        deniedArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false)) <= 1) 0 else 1] = currentStatus
        // On denial, the current status goes to the STATUS_DENIED dispatch before the popup
        // appears.
        ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.STATUS_DENIED, deniedArgs)
        showStatusAlertPopup(currentStatus)
    }

    private fun showStatusAlertPopup(status: POPApplication.USER_STATUS) {
        val dialog = OneButtonDialog(context, null)
        // The parsed value here is not used.
        Integer.parseInt(StringDecoder.decodeBytesThird(1514016474, 336151446, byteArrayOf(-16), -1908965593, false))
        // The popup text comes from the status value's own message resource, so each USER_STATUS
        // shows its own message.
        dialog.setMessageRes(status.getMessageRes())
        dialog.show()
    }
}
