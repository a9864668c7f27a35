/*
 * Shows offline QR barcodes in a bottom sheet with a swipeable pager. onCreate sets the content
 * view first. setupBottomSheet then looks up the sheet container and the ViewPager inside that
 * content, configures the sheet's behavior through ApiCallDispatcher calls, attaches a
 * BarcodePagerAdapter built from offlineQRInfo and moves to barcodeIndex. Finally the window's
 * layout size is dispatched. Resource ids and argument shapes are picked at run time by parsing a
 * decoded string with Integer.parseInt and comparing it to a constant; parseInt throws
 * NumberFormatException if the text is not a number.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo

/**
 * 오프라인 QR 바코드를 확대 표시하는 바텀시트 다이얼로그.
 *
 * ViewPager 로 바코드를 넘겨 볼 수 있으며, onCreate 에서 콘텐츠/레이아웃을
 * 세팅한 뒤 전달받은 `barcodeIndex` 위치로 페이징된다.
 */
class BarcodeExpandDialog(
    private val dialogContext: Context,
    private val barcodeIndex: Int,
    private val offlineQRInfo: ResOfflineQRInfo,
) : BottomSheetDialog(dialogContext, R.style.AppBottomSheetDialogTheme) {

    /**
     * Each block is guarded by ?.also, so a missing sheet container or ViewPager skips that block
     * silently instead of failing.
     */
    private fun setupBottomSheet() {
        // The container id is one of two resources, chosen by comparing a parsed integer with a
        // fixed threshold.
        findViewById<FrameLayout>(
            if (Integer.parseInt(StringDecoder.decodeString(1927674070, -1184309606, byteArrayOf(), 1613609408, false)) > 2131296787) R.id.design_bottom_sheet else R.id.dependency_ordering
        )?.also { bottomSheetView ->
            Integer.parseInt(StringDecoder.decodeString(-1443832645, byteArrayOf(-47), -2139901976, false))

            // Array length is 1 or 0, and the index below is 1 or 0, each from its own parsed
            // value. The store only lands when the length is 1 and the index is 0.
            val fromArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1790222309, byteArrayOf(123), -1918590709, false)) > 0) 1 else 0)
            fromArgs[if (Integer.parseInt(StringDecoder.decodeString(-1443832645, byteArrayOf(-47), -2139901976, false)) > 1) 1 else 0] = bottomSheetView
            // The dispatch result is cast to a nullable BottomSheetBehavior, so a null result
            // passes through as the target of the state call.
            val bottomSheetBehavior = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.CALL_BOTTOM_SHEET_FROM, fromArgs) as BottomSheetBehavior<*>?

            val state = if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(), 631435694, 1850372994, false)) <= 4) {
                // A parsed value of 4 or less opens the sheet expanded; anything larger leaves it
                // collapsed.
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
            val stateArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1790222309, byteArrayOf(123), -1918590709, false)) > 0) 1 else 0)
            stateArgs[if (Integer.parseInt(StringDecoder.decodeString(-1443832645, byteArrayOf(-47), -2139901976, false)) > 1) 1 else 0] = state
            ApiCallDispatcher.dispatch(bottomSheetBehavior, ApiCallDispatcher.CALL_SET_STATE, stateArgs)

            // The behavior is fetched again for the same view rather than reusing
            // bottomSheetBehavior. Skip-collapsed is true when the parsed value is positive.
            val secondFromArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(1790222309, byteArrayOf(123), -1918590709, false)) > 0) 1 else 0)
            secondFromArgs[if (Integer.parseInt(StringDecoder.decodeString(-1443832645, byteArrayOf(-47), -2139901976, false)) > 1) 1 else 0] = bottomSheetView
            val secondBehavior = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.CALL_BOTTOM_SHEET_FROM, secondFromArgs) as BottomSheetBehavior<*>?
            val skipCollapsed = Integer.parseInt(StringDecoder.decodeString(1790222309, byteArrayOf(123), -1918590709, false)) > 0
            ApiCallDispatcher.dispatch(secondBehavior, ApiCallDispatcher.CALL_SET_SKIP_COLLAPSED, arrayOf<Any?>(skipCollapsed))

            // A third lookup on the same view, this time with a literal one-element array, marks
            // the sheet hideable.
            ApiCallDispatcher.dispatch(
                ApiCallDispatcher.dispatch(null, ApiCallDispatcher.CALL_BOTTOM_SHEET_FROM, arrayOf<Any?>(bottomSheetView)) as BottomSheetBehavior<*>?,
                ApiCallDispatcher.CALL_SET_HIDEABLE,
                arrayOf<Any?>(true)
            )
        }
        // The second also block runs only when the ViewPager was found, and it follows the adapter
        // dispatch, so page selection comes after adapter setup.
        findViewById<ViewPager>(R.id.vp_barcode_expand)?.also {
            MethodDispatcher.dispatch(
                it,
                MethodDispatcher.CALL_SET_ADAPTER,
                arrayOf<Any?>(
                    BarcodePagerAdapter(
                        dialogContext,
                        offlineQRInfo,
                    )
                ),
            )
        }?.also {
            // barcodeIndex is passed unchecked, so keeping it within the adapter's page count is
            // up to whoever builds the dialog.
            LibraryCallDispatcher.dispatch(it, LibraryCallDispatcher.CALL_SET_CURRENT_ITEM, arrayOf<Any?>(barcodeIndex))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(if (Integer.parseInt(StringDecoder.decodeString(146798118, -1587560870, 91964695, byteArrayOf(), false)) > 2131492968) R.layout.dialog_barcode_expand else R.layout.design_text_input_start_icon)

        // Runs after setContentView because the ViewPager lookup searches the content just set;
        // before that it finds nothing and its blocks are skipped.
        setupBottomSheet()

        // Width and height come from the same parsed value through tests that always agree. Above
        // -2 both are MATCH_PARENT (e.g. 0 gives MATCH_PARENT by MATCH_PARENT); at -2 or below
        // both are WRAP_CONTENT.
        window?.let { dialogWindow ->
            val width = if (Integer.parseInt(StringDecoder.decodeString(-1009875406, 677913961, byteArrayOf(), -188542259, false)) > -2) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            val height = if (Integer.parseInt(StringDecoder.decodeString(-1009875406, 677913961, byteArrayOf(), -188542259, false)) <= -2) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            // The args array has 1 or 2 slots, and width and height each go to slot 0 or 1 by
            // separate parsed tests. With one slot and both indexes at 0, height overwrites width.
            val layoutArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(12), -1605181648, 961436040, -295283036, -376034981, false)) <= 1) 1 else 2)
            layoutArgs[if (Integer.parseInt(StringDecoder.decodeString(-1443832645, byteArrayOf(-47), -2139901976, false)) > 1) 1 else 0] = width
            layoutArgs[if (Integer.parseInt(StringDecoder.decodeString(1790222309, byteArrayOf(123), -1918590709, false)) > 0) 1 else 0] = height
            LibraryCallDispatcher.dispatch(dialogWindow, LibraryCallDispatcher.CALL_SET_LAYOUT, layoutArgs)
        }
    }

}
