package com.bralazo.mobilepop.component.more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment

/**
 * 버전 정보 (설정 > 버전 정보): 설치된 앱의 버전
 */
class SettingVersionInfoFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setting_version, container, false)
        navigationView = view.findViewById(R.id.navigation_view)
        navigationView.setTitleText(getString(R.string.setting_main_version))
        navigationView.setNavigationLine(true)

        val context = requireContext()
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        view.findViewById<TextView>(R.id.tv_setting_version_current).text = getString(R.string.unit_version, versionName)
        return view
    }
}
