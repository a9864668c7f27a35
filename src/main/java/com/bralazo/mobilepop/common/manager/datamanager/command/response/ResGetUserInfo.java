/*
 * Holds device sequence, phone, email and barcode strings; they have getters only, so values
 * arrive by direct writes to the public fields.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import unnamed.Constants;

public class ResGetUserInfo extends Constants {
	public String dvcSeq;
	public String phone;
	public String email;
	public String barcode;


	public String getBarcode() {
		return barcode;
	}
	public String getDvcSeq() {
		return dvcSeq;
	}
	public String getEmail() {
		return email;
	}
	public String getPhone() {
		return phone;
	}

	
	
}
