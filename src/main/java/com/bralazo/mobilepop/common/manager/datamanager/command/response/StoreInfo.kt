/*
 * Carries a store's codes, name, phone, operating flag and address as one immutable value with
 * data-class equality, copy and toString.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response

import unnamed.STLdju

/**
 * Only address must be passed; each string field defaults to the same STLdju.STLdkq call, and
 * isOperation defaults to false.
 */
data class StoreInfo(
    val headOfficeCode: String = STLdju.STLdkq(52438071, -1838533448, ByteArray(0), 744891011, 1400080823, false),
    val storeCode: String = STLdju.STLdkq(52438071, -1838533448, ByteArray(0), 744891011, 1400080823, false),
    val name: String = STLdju.STLdkq(52438071, -1838533448, ByteArray(0), 744891011, 1400080823, false),
    val tel: String = STLdju.STLdkq(52438071, -1838533448, ByteArray(0), 744891011, 1400080823, false),
    val isOperation: Boolean = false,
    val address: Address,
) {
}
