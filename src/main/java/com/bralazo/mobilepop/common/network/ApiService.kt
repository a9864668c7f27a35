package com.bralazo.mobilepop.common.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.STLa
import unnamed.STLddc
import unnamed.STLdzv

interface ApiService {

    /**
     * 모바일ID 초기화 API
     */
    @POST("app2app/start")
    suspend fun initMobileId(
        @Body request: STLdzv
    ): Response<STLddc>

    /**
     * 모바일ID 인증 API (STLddc 재활용)
     */
    @POST("mip/vp")
    suspend fun verifyMobileId(
        @Body request: STLa
    ): Response<STLddc>

    /**
     * VP 결과 조회 API
     */
    @POST("mip/vpdata")
    suspend fun getVpResult(
        @Body request: STLa
    ): Response<STLddc>
}
