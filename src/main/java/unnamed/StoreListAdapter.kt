package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.response.StoreInfo

/**
 * 편의점 지점 검색 결과 목록 (DeliverySearchDialog)
 *
 * 지점을 누르면 callback.onFailure(지점) 로 알린다 (다이얼로그가 지점을 알리고 닫힌다).
 */
class StoreListAdapter(private val callback: ResultCallback) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    private val items = ArrayList<StoreInfo>()

    class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_search_delivery_store_name)
        val addressView: TextView = itemView.findViewById(R.id.tv_search_delivery_store_address)
        val telView: TextView = itemView.findViewById(R.id.tv_search_delivery_store_tel)
    }

    fun submitList(list: List<StoreInfo>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_delivery_store, parent, false)
        return StoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = items[position]
        holder.nameView.text = store.name
        holder.addressView.text = store.address.toString()
        holder.telView.text = store.tel
        holder.itemView.setOnClickListener { callback.onFailure(store) }
    }
}
