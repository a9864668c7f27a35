package com.telsarix.a3030;

/**
 * 주기적(일정시간 마다)으로 루팅 체크를 수행 시 결과 수신을 위한 callback 입니다.
 * {@code startCheck(Context context, String licenseNumber, RootCheckCallback cb)}
 */
public interface RootCheckCallback {

    /**
     * 주기적(일정시간 마다)으로 또는 {@code check} 실행 시 수행된 결과값을 전달 합니다.
     *
     * @param res 루팅 체크 결과
     *            <ul>
     *            <li>{@code 1} or {@code > 1}: 루팅기기에서 실행 됨.</li>
     *            <li>{@code 0} or {@code < 0}: 루팅기기가 아님.</li>
     *            </ul>
     */
    void rootCheckCB(int res);
}
