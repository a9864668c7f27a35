package com.bralazo.mobilepop.component.more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetUserInfo
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetUserInfo
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import unnamed.TaskBase
import unnamed.TransferListener

/**
 * 카드 번호 (설정 > 카드 번호): 사용자 정보 조회로 받은 카드 번호
 */
class SettingCardNumberFragment : BaseFragment(), TransferListener {
    private lateinit var cardNumberView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setting_card_number, container, false)
        navigationView = view.findViewById(R.id.navigation_view)
        navigationView.setTitleText(getString(R.string.setting_main_card_number))
        navigationView.setNavigationLine(true)
        cardNumberView = view.findViewById(R.id.tv_setting_card_number)

        requestGetUserInfo()
        return view
    }

    private fun requestGetUserInfo() {
        CmdGetUserInfo(requireActivity()).attachListener(this)
    }

    override fun onStart2(task: TaskBase) {
        cardNumberView.text = (task.result as ResGetUserInfo).barcode
    }

    override fun onCheck(task: TaskBase): Boolean {
        return false
    }

    override fun onProgress(task: TaskBase, current: Long, total: Long) {
    }

    override fun onFinish2(task: TaskBase) {
        requestGetUserInfo()
    }
}
