/*
 * Carries card details from a response, namely whether the card is the user's, its number and an
 * integer balance, as public fields with matching accessors. The empty constructor leaves them at
 * Java defaults: false, null and zero.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResGetCardInfoV2 extends Constants
{
	public boolean isUserCard;
	public String cardNo;
	public int balance;

	public ResGetCardInfoV2(){}

	public int getBalance()
	{
		return balance;
	}

	public String getCardNo()
	{
		return cardNo;
	}

	public boolean isUserCard()
	{
		return isUserCard;
	}

	public void setBalance(int balance)
	{
		this.balance = balance;
	}

	public void setCardNo(String cardNo)
	{
		this.cardNo = cardNo;
	}

	public void setIsUserCard(boolean isUserCard)
	{
		this.isUserCard = isUserCard;
	}
}
