/*
 * Shows a modal loading dialog with the R.style.LoadingDialog theme that the user cannot cancel.
 * The constructor builds the views at once. setupViews inflates the layout, finds the image view,
 * assigns its drawable and starts a frame animation.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bralazo.mobilepop.R

class LoadingDialog : Dialog {
    constructor(context: Context) : super(context, R.style.LoadingDialog) {
        setCancelable(false)
        setupViews()
    }

    private fun setupViews() {
        // The layout, view and drawable ids are chosen by encoded numeric checks
        setContentView(if (StringDecoder.decode(-1872904368, -116160351, byteArrayOf(), 2068748753, -1433514720, false).toInt() > 2131492976) R.layout.dialog_loading else R.layout.dialog_hotdeal_address_search)
        val ivImage =
            findViewById<View>(if (StringDecoder.decode(-719368359, 2059919020, byteArrayOf(), 2127814898, 527090235, false).toInt() > 2131296398) R.id.POPUP_LOADING_IV_IMAGE else R.id.POPUP_EVENT_PUSH_TV_TITLE) as ImageView
        ivImage.setImageResource(if (StringDecoder.decode(347759451, byteArrayOf(), 507372704, 1616119809, false).toInt() > 2131230842) R.drawable.anim_loading else R.drawable.anim_intro_motion2)

        // The animation that starts is the view's background, not the image resource set above.
        // The cast throws ClassCastException unless the layout gives this view an
        // AnimationDrawable background.
        val background: Drawable = ivImage.background
        val animation = background as AnimationDrawable
        animation.start()
    }
}
