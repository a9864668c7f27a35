package com.bralazo.mobilepop.component.more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdLogout
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import com.bralazo.mobilepop.component.main.activity.MainActivity
import unnamed.TaskBase
import unnamed.TransferListener

/**
 * 로그아웃 (설정 > 로그아웃)
 * 확인하면 로그아웃을 요청하고 (CmdLogout 이 앱의 로그인 정보를 지운다) 내 카드 탭으로 간다.
 */
class SettingLogoutFragment : BaseFragment(), View.OnClickListener, TransferListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setting_logout, container, false)
        navigationView = view.findViewById(R.id.navigation_view)
        navigationView.setTitleText(getString(R.string.setting_main_logout))
        navigationView.setNavigationLine(true)
        view.findViewById<View>(R.id.ll_setting_logout_cancel).setOnClickListener(this)
        view.findViewById<View>(R.id.ll_setting_logout_ok).setOnClickListener(this)
        return view
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_setting_logout_ok -> requestLogout()
            R.id.ll_setting_logout_cancel -> requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {}
        }
    }

    private fun requestLogout() {
        CmdLogout(requireActivity()).attachListener(this)
    }

    override fun onStart2(task: TaskBase) {
        (activity as MainActivity?)?.newBottomTabSelected(13000)
    }

    override fun onCheck(task: TaskBase): Boolean {
        return false
    }

    override fun onProgress(task: TaskBase, current: Long, total: Long) {
    }

    override fun onFinish2(task: TaskBase) {
        requestLogout()
    }
}
