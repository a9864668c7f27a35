/*
 * Builds a delivery-reservation panel as a LinearLayout. On construction it inflates one of two
 * layouts into itself and registers itself as the click listener on buttons and text views in the
 * inflated view. onClick routes each click by view id: the domestic and store buttons build a
 * DeliveryForm and pass it to the ItemBinder, the search text starts an activity, and the other
 * registered views go to the binder's attachView. View, inflater, Uri and activity calls go
 * through the two dispatchers with Object argument arrays. The binder is still null while initView
 * runs, so it must be set after construction.
 */
package com.bralazo.mobilepop.component.mycard.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.DeliveryType
import unnamed.DeliveryForm
import unnamed.ItemBinder
import unnamed.LibraryCallDispatcher
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder
import unnamed.UserSettings

class DeliveryReservationFirstView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), View.OnClickListener {
    @JvmField
    val context: Context
    /**
     * Receives the form and view callbacks from onClick; while it is null, the ?. calls below make
     * clicks do nothing.
     */
    @JvmField
    var deliveryViewListener: ItemBinder? = null

    // Argument array sizes, slots and resource choices depend on decoded numeric values.
    private fun initView() {
        // Each decoded token goes through Integer.parseInt, so a token that is not a decimal
        // integer throws NumberFormatException, here out of the constructor.
        val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeToken(-588241596, -1918345057,
                -952240736, byteArrayOf(23), false)) > 0) 1 else 0)
        os[if (Integer.parseInt(StringDecoder.decodeValue(-102277394, -412893694, -691095270, -1723407922,
                byteArrayOf(), false)) > 1) 1 else 0] = context
        // Static call with a null receiver, whose only argument is the context placed in os.
        val inflater = ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.LAYOUT_INFLATER_FROM,
            os) as LayoutInflater?
        val layoutId = if (Integer.parseInt(StringDecoder.decodeLiteral(-1402246713, -1218653685,
                byteArrayOf(), -832245577, -1588529027, false)) <= 2131493264)
            R.layout.view_delivery_reservation_first
        else
            R.layout.view_delivery_reservation_store
        // Passed as the parent argument of the inflate call, in the slot of os1 that the decoded
        // value selects, with layoutId in the other.
        val group: ViewGroup = this
        val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeEntry(byteArrayOf(-46), 683527336,
                -336743040, 217256670, false)) > 1) 2 else 1)
        os1[if (Integer.parseInt(StringDecoder.decodeValue(-102277394, -412893694, -691095270, -1723407922,
                byteArrayOf(), false)) > 1) 1 else 0] = layoutId
        os1[if (Integer.parseInt(StringDecoder.decodeToken(-588241596, -1918345057, -952240736,
                byteArrayOf(23), false)) > 0) 1 else 0] = group
        // The returned view is the root searched for children below; a null result fails this
        // non-null cast.
        val view: View = ReflectiveCallDispatcher.dispatch(inflater, ReflectiveCallDispatcher.INFLATE, os1) as View

        // Whichever button id is picked here, the domestic button is also registered below, so
        // when buttonId is domestic the store button gets no listener.
        val buttonId = if (Integer.parseInt(StringDecoder.decodeValue(1601220179, 1208028374, 388590350,
                1305575700, byteArrayOf(), false)) > 2131296648)
            R.id.bt_delivery_reservation_first_store
        else
            R.id.bt_delivery_reservation_first_domestic
        val listener: View.OnClickListener = this

        // Each block finds a child by id and sets this view as its OnClickListener, so every
        // registered view's click comes back to onClick.
        ReflectiveCallDispatcher.dispatch(
            ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.FIND_VIEW_BY_ID,
                arrayOf<Any?>(buttonId)) as View?,
            ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, arrayOf<Any?>(listener))
        ReflectiveCallDispatcher.dispatch(
            ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.FIND_VIEW_BY_ID,
                arrayOf<Any?>(R.id.bt_delivery_reservation_first_domestic)) as View?,
            ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, arrayOf<Any?>(listener))
        ReflectiveCallDispatcher.dispatch(
            ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.FIND_VIEW_BY_ID,
                arrayOf<Any?>(R.id.tv_delivery_reservation_first_guide)) as View?,
            ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, arrayOf<Any?>(listener))
        ReflectiveCallDispatcher.dispatch(
            ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.FIND_VIEW_BY_ID,
                arrayOf<Any?>(R.id.tv_delivery_reservation_first_cautions)) as View?,
            ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, arrayOf<Any?>(listener))
        ReflectiveCallDispatcher.dispatch(
            ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.FIND_VIEW_BY_ID,
                arrayOf<Any?>(R.id.tv_delivery_reservation_first_fee)) as View?,
            ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, arrayOf<Any?>(listener))
        ReflectiveCallDispatcher.dispatch(
            ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.FIND_VIEW_BY_ID,
                arrayOf<Any?>(R.id.tv_delivery_reservation_first_search)) as View?,
            ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, arrayOf<Any?>(listener))
    }

    override fun onClick(v: View) {
        val idArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeValue(-102277394, -412893694,
                -691095270, -1723407922, byteArrayOf(), false)) > 1) 1 else 0)
        // The id is read through GET_ID and cast to Int, so a null result throws before any branch
        // runs.
        when (ReflectiveCallDispatcher.dispatch(v, ReflectiveCallDispatcher.GET_ID, idArgs) as Int) {
            R.id.bt_delivery_reservation_first_domestic -> {
                val form = DeliveryForm(DeliveryType.DOMESTIC)
                // hasRegion is false for a null or zero-length region and true otherwise; for
                // example, a stored region of length 3 gives true.
                val region = UserSettings.getInstance(context).getRegion() as CharSequence?
                form.setHasRegion(!(region == null
                        || (ReflectiveCallDispatcher.dispatch(region, ReflectiveCallDispatcher.LENGTH,
                            arrayOfNulls<Any>(0)) as Int) == 0))
                // The form is only delivered if a binder has been set.
                deliveryViewListener?.bindDeliveryForm(form)
            }

            R.id.bt_delivery_reservation_first_store -> {
                val form = DeliveryForm(DeliveryType.STORE)
                // The result is discarded; the parse only matters when the decoded text is not
                // numeric, in which case the click throws before the region is read.
                Integer.parseInt(StringDecoder.decodeValue(-102277394, -412893694, -691095270, -1723407922,
                    byteArrayOf(), false))
                val region = UserSettings.getInstance(context).getRegion() as CharSequence?
                form.setHasRegion(!(region == null
                        || (ReflectiveCallDispatcher.dispatch(region, ReflectiveCallDispatcher.LENGTH,
                            arrayOfNulls<Any>(0)) as Int) == 0))
                deliveryViewListener?.bindDeliveryForm(form)
            }

            R.id.tv_delivery_reservation_first_search -> {
                // Both the intent action and the URI text are decoded at click time, not stored on
                // the view.
                val action = StringDecoder.decodeText(-410921655, 1810614448, byteArrayOf(), -1682860646, false)
                val uriString = StringDecoder.decodeText(-1491768750, 1150897745, byteArrayOf(), 37931978, false)
                Integer.parseInt(StringDecoder.decodeValue(-102277394, -412893694, -691095270, -1723407922,
                    byteArrayOf(), false))
                val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeToken(-588241596,
                        -1918345057, -952240736, byteArrayOf(23), false)) > 0) 1 else 0)
                os1[if (Integer.parseInt(StringDecoder.decodeValue(-102277394, -412893694, -691095270,
                        -1723407922, byteArrayOf(), false)) > 1) 1 else 0] = uriString
                val uri = ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.URI_PARSE, os1) as Uri?
                val intent = Intent(action, uri)
                val os2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeToken(-588241596,
                        -1918345057, -952240736, byteArrayOf(23), false)) > 0) 1 else 0)
                os2[if (Integer.parseInt(StringDecoder.decodeValue(-102277394, -412893694, -691095270,
                        -1723407922, byteArrayOf(), false)) <= 1) 0 else 1] = intent
                // Started on the stored context through LibraryCallDispatcher, with the intent
                // placed in os2.
                LibraryCallDispatcher.dispatch(context, LibraryCallDispatcher.START_ACTIVITY, os2)
            }

            else -> {
                // Reached by clicks on the guide, cautions and fee text views, which are
                // registered above but have no branch of their own.
                deliveryViewListener?.attachView(v)
            }
        }
    }

    /**
     * Replaces any earlier binder; passing null stops both the form and the view callbacks.
     */
    fun setDeliveryViewListener(deliveryViewListener: ItemBinder?) {
        this.deliveryViewListener = deliveryViewListener
    }

    /**
     * Runs after the property initializers, so deliveryViewListener is already null here; context
     * must be assigned before initView because initView reads it.
     */
    init {
        this.context = context
        initView()
    }
}
