package com.bralazo.mobilepop.common.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.dataset.Campaign;
import com.belnovex.android.dataset.CampaignMessage;
import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.ui.activity.PushPopupActivity;
import com.bralazo.mobilepop.common.ui.activity.PushPopupOreoActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 *  FCM 메시지 수신 서비스
 *  - 캠페인 SDK(BelnoVex)의 캠페인 메시지(c_idx, m_idx)는 SDK 가 보이는 화면 위에 캠페인 팝업으로 띄운다.
 *  - 그 밖의 메시지는 Push 메시지 처리 팝업(Android 8.0 에서는 PushPopupOreoActivity)에 실행인자로 넘긴다.
 */
public class PopMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet())
        {
            data.putString(entry.getKey(), entry.getValue());
        }

        // 캠페인 메시지
        if (data.containsKey(Campaign.IDX))
        {
            Activity visible = POPApplication.getInstance().getVisibleActivity();
            if (visible instanceof FragmentActivity)
            {
                BelnoVexManager.getInstance(this).showCampaignMessage((FragmentActivity) visible,
                        data.getString(Campaign.IDX), data.getString(CampaignMessage.IDX));
            }
            return;
        }

        // Push 메시지 팝업
        Intent popup = new Intent(this, Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                ? PushPopupOreoActivity.class : PushPopupActivity.class);
        popup.putExtras(data);
        popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(popup);
    }
}
