package unnamed;

public interface TransferListener {
	/**
	 * 전송 시작을 알립니다.
	 */
	void onStart2(TaskBase task);

	/**
	 * 전송에 성공했는지 유무를 판단합니다. Network 환경의 경우 정상적인 경우 true 를 반환하며,
	 * 정상적이지 않은 경우 false 를 반환합니다.
	 * 
	 * @return 전송에 성공한 경우 true, 실패한 경우 false 를 리턴합니다.
	 */
	boolean onCheck(TaskBase task);

	/**
	 * 전송중인 데이터의 진행상태를 보고합니다.
	 * 
	 * @param progressed
	 *            현재 전송된 용량
	 * @param progressedImage 현재 이미지 전송된 용량
	 */
	void onProgress(TaskBase task, long progressed, long progressedImage);

	/**
	 * 전송이 종료되었음을 알립니다.
	 */
	void onFinish2(TaskBase task);
}
