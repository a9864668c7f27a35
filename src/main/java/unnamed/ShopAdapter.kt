package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.response.MoneyCardShop

// 내카드 화면의 머니카드 사용처 목록: 고른 분류의 사용처만 보여 준다
class ShopAdapter(private val shops: List<MoneyCardShop>, private val listener: ShopSelectListener) :
    RecyclerView.Adapter<MoneyCardShopViewHolder>() {

    private var items: List<MoneyCardShop> = shops

    fun filterByCategory(categoryName: String) {
        items = shops.filter { it.categoryName == categoryName }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyCardShopViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_money_card_shop, parent, false)
        return MoneyCardShopViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: MoneyCardShopViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
