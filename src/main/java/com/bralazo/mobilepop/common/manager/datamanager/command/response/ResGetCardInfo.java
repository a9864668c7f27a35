package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import com.bralazo.mobilepop.common.data.EasyPayStatus;
import com.bralazo.mobilepop.common.data.MoneyCardStatus;

/**
 * 카드 정보 응답 (잔액, 간편 결제 계좌, 머니카드 상태, 자금세탁 방지 확인 여부)
 */
public class ResGetCardInfo extends ResGetCardInfoWithEasyInfoV2
{
	public EasyPayStatus easyPayStatus; // 간편 결제(계좌) 등록 상태
	public MoneyCardStatus moneyCardStatus; // 머니카드 발급 상태

	public ResGetCardInfo(){}

	public EasyPayStatus getEasyPayStatus()
	{
		return easyPayStatus;
	}

	public MoneyCardStatus getMoneyCardStatus()
	{
		return moneyCardStatus;
	}
}
