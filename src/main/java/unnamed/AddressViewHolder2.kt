/*
 * Binds one delivery-address entry, held as a single delimited string key, into a RecyclerView row
 * and routes the row's clicks to the ResultCallback given at construction. bind splits the key to
 * fill the name, phone and address views, shows the default flag when the key contains a marker
 * string, and hides the update button when the split yields exactly 7 parts. A content click
 * either calls callback.onFailure with the key or shows a refusal dialog, depending on role and
 * that part count. Update calls callback.onSuccess with the key. Delete opens a confirm dialog
 * whose handler, when which is 1102, removes the key from the UserSettings entry list, saves the
 * list and calls callback.onSuccess with the view.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralazo.mobilepop.R

/**
 * 地址条目的 ViewHolder
 */
class AddressViewHolder2(
    /**
     * 根实例布局
     */
    val rootView: View,
    /**
     * 条目操作回调
     */
    val callback: ResultCallback) : RecyclerView.ViewHolder(rootView) {

    /**
     * 显示提示对话框
     */
    private fun showMessage(rootView: View, messageId: Int) {
        val dialog: OneButtonDialog = OneButtonDialog(rootView.context, null)
        dialog.setMessage(messageId)
        dialog.show()
    }

    /**
     * 显示回收确认
     */
    private fun showDeleteConfirm(view: View, key: String) {
        // The lambda captures this holder and the view, so the companion's onDeleteConfirmed can
        // reach the callback once the dialog reports which button was used.
        val listener = { dialog: BaseTranslucentDialog, which: Int ->
            onDeleteConfirmed(view, key, this, dialog, which)
        }

        // Integer.parseInt below throws NumberFormatException if the decoded text is not a decimal
        // integer, and the dialog is then not shown.
        val dialog = TwoButtonDialog(view.context, listener)
        // 按解码得到的数值选择提示文案
        dialog.setMessage(if (Integer.parseInt(StringDecoder.decodeTwoKeys(byteArrayOf(),
                -1108541535, -1203996675, false)) <= 2131820812) {
            R.string.delivery_address_delete
        } else {
            R.string.delivery_address_hint
        })
        dialog.show()
    }

    /**
     * Called for each row. role is one of the ROLE_ constants and only matters in onItemClick.
     * Every listener is set again on each call, so a recycled row never keeps handlers for an
     * earlier key.
     */
    fun bind(role: Int, key: String) {
        val itemView = rootView

        // 按分隔符拆分后的段数
        val selectedIndex = key.split(StringDecoder.decodeFourKeysLate(-631644534,
            -386579437, -1897993833, byteArrayOf(), -607652436, false)).size

        // The same split as above; selectedIndex is only its size. For example, a key with 6
        // delimiters gives 7 parts, which hides the update button and flips the role checks in
        // onItemClick.
        val parts = key.split(StringDecoder.decodeFourKeysLate(-631644534, -386579437, -1897993833, byteArrayOf(), -607652436, false))

        // With 3 or fewer parts, these three text views are not written at all.
        if (parts.size > 3) {
            val name = parts[0]
            val phone = parts[1]

            val nameView: TextView = itemView.findViewById(R.id.tv_delivery_address_name)

            // Replaces every occurrence of the marker that isDefault tests for with a second
            // decoded string.
            nameView.text = name.replace(
                StringDecoder.decodeThreeKeys(byteArrayOf(), 17694814, 808877333, -121249116, false),
                StringDecoder.decodeFourKeysMid(-124175939, 1845587787, ByteArray(0), -649694240, 105235511, false))

            val phoneView: TextView = itemView.findViewById(R.id.tv_delivery_address_mobile)
            phoneView.text = phone

            val addressView: TextView = itemView.findViewById(R.id.tv_delivery_address_address)

            addressView.text = formatAddress(parts)
        }

        val flagView: View = itemView.findViewById(R.id.tv_delivery_address_default)
        // The marker may appear anywhere in the key, not only in the name part.
        val isDefault = key.contains(
            StringDecoder.decodeThreeKeys(byteArrayOf(), 17694814, 808877333, -121249116, false))

        flagView.visibility = if (isDefault) View.VISIBLE else View.GONE

        val contentView: LinearLayout = itemView.findViewById(R.id.ll_delivery_address_content)

        // The lambda parameter is the clicked view, which showMessage uses for its context.
        contentView.setOnClickListener { tagLength ->
            onItemClick(role, selectedIndex, this, key, tagLength)
        }

        val updateView: View = itemView.findViewById(R.id.bt_delivery_address_update)
        updateView.setVisibility(selectIndex(selectedIndex))

        updateView.setOnClickListener { tagId ->
            onUpdateClick(this, key, tagId)
        }

        val deleteView: View = itemView.findViewById(R.id.bt_delivery_address_delete)
        deleteView.setOnClickListener { count ->
            onDeleteClick(this, key, count)
        }

    }

    /**
     * Exactly 7 parts gives GONE; any other count, including fewer than 4, gives VISIBLE.
     */
    private fun selectIndex(selectedIndex: Int) =
        if (selectedIndex == 7) {
            View.GONE
        } else {
            View.VISIBLE
        }

    private fun formatAddress(parts: List<String>): CharSequence {
        // With exactly 7 parts only the sixth part is shown; any other count hands every part,
        // name and phone included, to CodeUtils.joinStrings.
        return if (parts.size == 7) {
            parts[5]
        } else {
            CodeUtils.joinStrings(parts.toTypedArray())
        }
    }


    companion object {
        const val ROLE_STORE = 3

        const val ROLE_RECIPIENT = 2

        const val ROLE_SENDER = 1

        /**
         * 点击条目
         */
        private fun onItemClick(role: Int, select: Int, holder: AddressViewHolder2, index: String, itemView: View) {
            // Roles 1 and 2 accept any part count except 7, and role 3 accepts only 7. An accepted
            // entry is reported through callback.onFailure with the key. Any other role value does
            // nothing.
            when (role) {
                ROLE_SENDER -> if (select != 7) {
                    holder.callback.onFailure(index)
                } else {
                    holder.showMessage(itemView, R.string.not_allow_item_sender)
                }
                ROLE_RECIPIENT -> if (select != 7) {
                    holder.callback.onFailure(index)
                } else {
                    holder.showMessage(itemView, R.string.not_allow_item_recipient)
                }
                ROLE_STORE -> if (select == 7) {
                    holder.callback.onFailure(index)
                } else {
                    holder.showMessage(itemView, R.string.not_allow_item_store)
                }
            }
        }


        /**
         * 点击回收
         */
        private fun onDeleteClick(holder: AddressViewHolder2, key: String, view: View) {
            holder.showDeleteConfirm(view, key)
        }


        /**
         * 点击回收确认
         */
        private fun onDeleteConfirmed(
            view: View,
            key: String,
            holder: AddressViewHolder2,
            dialog: BaseTranslucentDialog,
            which: Int,
        ) {
            // which 为 1102 时删除该地址
            if (which != 1102) return
            // Removes the first element equal to key and writes the list back; if nothing matches,
            // the list is saved unchanged.
            val settings: UserSettings = UserSettings.getInstance(view.context)
            val entryList: MutableList<String> = settings.getEntryList()
            entryList.remove(key)
            val userSettings: UserSettings = UserSettings.getInstance(view.context)
            userSettings.saveEntryList(entryList)
            // onUpdateClick passes the key string instead, so the two actions reach onSuccess with
            // different arguments.
            holder.callback.onSuccess(view)
            return
        }
    }

    private fun onUpdateClick(holder: AddressViewHolder2, key: String, view: View) {
        holder.callback.onSuccess(key)
    }

}
