package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryAddress

/**
 * 주소 검색 결과 목록 (DeliverySearchDialog)
 *
 * 주소를 누르면 callback.onFailure(주소) 로 알린다 (다이얼로그가 상세 주소 입력 단계로 넘어간다).
 * 마지막 줄을 보여 줄 때 callback.onLoadMore() 로 다음 페이지를 청한다.
 */
class DeliveryAddressAdapter(private val callback: ResultCallback) : RecyclerView.Adapter<DeliveryAddressAdapter.AddressViewHolder>() {

    private val items = ArrayList<ResDeliveryAddress>()

    class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val zipCodeView: TextView = itemView.findViewById(R.id.tv_search_delivery_item_zip_code)
        val roadAddressView: TextView = itemView.findViewById(R.id.tv_search_delivery_item_road)
        val jibunAddressView: TextView = itemView.findViewById(R.id.tv_search_delivery_item_jibun)
    }

    /**
     * 목록을 바꾼다 (새 검색)
     */
    fun submitList(list: List<*>?) {
        items.clear()
        list?.filterIsInstanceTo(items)
        notifyDataSetChanged()
    }

    /**
     * 목록 뒤에 붙인다 (다음 페이지)
     */
    fun updateList(list: List<*>?) {
        val start = items.size
        val added = list?.filterIsInstance<ResDeliveryAddress>() ?: return
        items.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_delivery_address, parent, false)
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = items[position]
        holder.zipCodeView.text = address.zipCode
        holder.roadAddressView.text = address.roadAddress
        holder.jibunAddressView.text = address.jibunAddress
        holder.itemView.setOnClickListener { callback.onFailure(address) }
        if (position == items.size - 1) {
            callback.onLoadMore()
        }
    }
}
