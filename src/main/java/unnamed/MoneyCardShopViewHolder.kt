/*
 * Fills one RecyclerView row from a MoneyCardShop. bind looks up an image view and two text views,
 * then fills the texts with the item's reward rate and description. It loads the item's image URL
 * with Glide and sends taps on the row's container to the ShopSelectListener.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.response.MoneyCardShop

class MoneyCardShopViewHolder(val rootView: View, val listener: ShopSelectListener) :
    RecyclerView.ViewHolder(rootView) {
    /**
     * Views are looked up again on every call, not cached. Each call also replaces the click
     * listener, so a recycled holder reports the item it was last bound to.
     */
    fun bind(item: MoneyCardShop) {
        // The view ids are chosen by encoded numeric checks
        val ivImage = rootView.findViewById<ImageView>(if (StringDecoder.decode(byteArrayOf(), 896236493, -1047967873, 787316728, -430997403, false).toInt() > 2131297008) R.id.iv_money_card_shop_image else R.id.iv_membership_gs_point_card)
        val tvCost = rootView.findViewById<TextView>(if (StringDecoder.decode(780431625, -594315469, -751457960, byteArrayOf(), false).toInt() > 2131297790) R.id.tv_money_card_shop_name else R.id.tv_money_card_shop_desc)
        val tvName = rootView.findViewById<TextView>(if (StringDecoder.decode(1465925553, 634838928, 1760509180, byteArrayOf(), -1059604223, false).toInt() <= 2131297789) R.id.tv_membership_gs_point_barcode else R.id.tv_money_card_shop_desc)
        rootView.findViewById<LinearLayout>(R.id.ll_money_card_shop_container).run {
            setOnClickListener {
                listener.onShopSelected(item)
            }
            tvCost.setText(item.memberRewardRate)
            tvName.setText(item.shoppingMallDesc)
            // If the image load fails, for example from a bad imgUrl, ic_default is shown.
            Glide
                .with(ivImage)
                .load(item.imgUrl)
                .error(R.drawable.ic_default)
                .into(ivImage)
        }
    }
}
