package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo

/**
 * 오프라인 QR 화면의 바코드를 한 장씩 크게 보여 주는 ViewPager 어댑터.
 *
 * 페이지 순서는 OfflineQrDialog 의 MODE_OFFLINE, MODE_GS_POINT, MODE_MEMBERSHIP 순서와 같으며,
 * 멤버십 페이지는 대표 통신사 멤버십이 선택되어 있을 때만 있다.
 */
class BarcodePagerAdapter(
    private val context: Context,
    offlineQRInfo: ResOfflineQRInfo,
) : PagerAdapter() {

    // 페이지마다 (제목, 바코드 번호)
    private val barcodes: List<Pair<String, String>>

    init {
        val pages = ArrayList<Pair<String, String>>()
        pages.add(context.getString(R.string.label_barcode_payment_offline) to offlineQRInfo.barcode)
        pages.add(context.getString(R.string.label_barcode_payment_gs_point) to offlineQRInfo.gsCard)
        val company = UserSettings.getInstance(context).getAvatarUrl()
        if (company == StringCipher.decode(2117162150, -870826996, byteArrayOf(), 1329135027, false)) {
            pages.add(context.getString(R.string.offline_membership_kt) to offlineQRInfo.mobileKT)
        } else if (company == StringCipher.decrypt(byteArrayOf(), -1864291930, -300620072, 324760678, false)) {
            pages.add(context.getString(R.string.offline_membership_lg) to offlineQRInfo.mobileLG)
        }
        barcodes = pages
    }

    override fun getCount(): Int = barcodes.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_barcode_expand, container, false)
        val (title, barcode) = barcodes[position]
        view.findViewById<TextView>(R.id.tv_barcode_expand_title).text = title
        CommonUtils.setSplitText(view.findViewById(R.id.tv_barcode_expand_number), barcode)
        val barcodeView = view.findViewById<View>(R.id.fl_barcode_expand)
        // 바코드 크기는 뷰의 크기를 따르므로 배치가 끝난 뒤에 그린다
        barcodeView.post { CommonUtils.setCode128Background(barcodeView, barcode) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
