package unnamed

import com.bralazo.mobilepop.common.manager.datamanager.command.response.MoneyCardShop

// 머니카드 사용처 목록에서 사용처 하나를 누르면 불린다
interface ShopSelectListener {
    fun onShopSelected(shop: MoneyCardShop)
}
