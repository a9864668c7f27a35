package com.bralazo.mobilepop.component.more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import unnamed.UserSettings

/**
 * 화면 잠금 설정 (설정 > 화면 잠금)
 * 화면 잠금이 무엇인지와 지금 켜져 있는지를 보여준다. 켜고 끄기는 설정 화면의 토글(SettingMainFragment)이 한다.
 */
class SettingLockFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setting_lock, container, false)
        navigationView = view.findViewById(R.id.navigation_view)
        navigationView.setTitleText(getString(R.string.lock_number_setting))
        navigationView.setNavigationLine(true)

        val userToken: String? = UserSettings.getInstance(activity).userToken
        view.findViewById<TextView>(R.id.tv_setting_lock_state)
            .setText(if (userToken.isNullOrEmpty()) R.string.setting_lock_off else R.string.setting_lock_on)
        return view
    }
}
