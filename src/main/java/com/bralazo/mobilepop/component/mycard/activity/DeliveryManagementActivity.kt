package com.bralazo.mobilepop.component.mycard.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.activity.BaseActivity
import com.bralazo.mobilepop.common.ui.view.NavigationView
import unnamed.AddressViewHolder2
import unnamed.ResultCallback
import unnamed.UserSettings

/**
 * 배송지 관리: 저장해 둔 보내는 분/받는 분/편의점 지점 주소(UserSettings 의 배송지 목록)를 보여 주고 지운다.
 * MainActivity.moveToDeliveryManagement 가 고를 종류(KEY_DELIVERY_SELECT_TYPE, AddressViewHolder2 의 ROLE_*)와 함께 열고,
 * 고른 주소는 KEY_DELIVERY_INFO 로 돌려준다 (DeliveryMainFragment.onChangeDeliveryResult).
 */
class DeliveryManagementActivity : BaseActivity(), ResultCallback {

    private var selectType = AddressViewHolder2.ROLE_SENDER
    private var entries: List<String> = emptyList()
    private lateinit var emptyText: TextView
    private val adapter = object : RecyclerView.Adapter<AddressViewHolder2>() {
        override fun getItemCount(): Int = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder2 = AddressViewHolder2(
            LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_address, parent, false), this@DeliveryManagementActivity)

        override fun onBindViewHolder(holder: AddressViewHolder2, position: Int) {
            holder.bind(selectType, entries[position])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_management)
        selectType = intent.getIntExtra(KEY_DELIVERY_SELECT_TYPE, AddressViewHolder2.ROLE_SENDER)
        findViewById<NavigationView>(R.id.navigation_view).setTitleText(getString(R.string.delivery_management_title))
        emptyText = findViewById(R.id.tv_delivery_management_empty)
        findViewById<RecyclerView>(R.id.rv_delivery_management).adapter = adapter
        loadEntries()
    }

    private fun loadEntries() {
        entries = UserSettings.getInstance(this).entryList
        adapter.notifyDataSetChanged()
        emptyText.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
    }

    // 주소를 골랐다
    override fun onFailure(obj: Any?) {
        setResult(RESULT_OK, Intent().putExtra(KEY_DELIVERY_SELECT_TYPE, selectType).putExtra(KEY_DELIVERY_INFO, obj as String))
        finish()
    }

    // 수정: 고친 뒤 다시 저장하도록 입력 화면으로 가져간다. 삭제: 목록을 다시 읽는다.
    override fun onSuccess(obj: Any?) {
        if (obj is String) onFailure(obj) else loadEntries()
    }

    override fun onCancel() {}

    companion object {
        const val KEY_DELIVERY_SELECT_TYPE = "deliverySelectType"
        const val KEY_DELIVERY_INFO = "deliveryInfo"
    }
}
