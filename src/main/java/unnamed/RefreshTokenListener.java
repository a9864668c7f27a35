/*
 * Handles the result of a token refresh task. If the result is a ResRefreshToken and its nonce key
 * passes the verifyNonce dispatch on key, the new access token is stored in UserSettings and
 * pendingTask is passed to the delegate's onFinish2. If the check fails, the user is logged out
 * and the outer request releases its activity. onCheck forwards to the delegate, while the
 * progress and finish callbacks do nothing.
 */
package unnamed;

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResRefreshToken;

public class RefreshTokenListener implements TransferListener {

	
	public final BaseHttpRequest outer;
	public final java.lang.String key;
	public final TransferListener delegate;
	public final TaskBase pendingTask;
	
	public RefreshTokenListener(BaseHttpRequest outer, java.lang.String key,
			TransferListener delegate, TaskBase pendingTask) {
		
		this.outer = outer;
		
		this.key = key;
		this.delegate = delegate;
		this.pendingTask = pendingTask;
	}
	
	@Override
	public void onProgress(TaskBase task, long progress, long max) {
	}
	
	@Override
	public void onStart2(TaskBase task) {
		try {
			Constants result = task.getResult();
			// Results of any other type are ignored, so neither the delegate nor the logout runs.
			if (result instanceof ResRefreshToken) {
				
				ResRefreshToken token = (ResRefreshToken) result;
				
				String nonceKey = token.getNonceKey();
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLevel(-1848919664, new byte[] {(byte)-85}, 489711070, 1082116434, -30635091, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeLevel(-1205139457, new byte[] {(byte)40}, -1946498752, 1584222355, 999662496, false)) <= 1 ? 0 : 1] = nonceKey;
				if ((Boolean) ReflectiveCallDispatcher.dispatchCall(key, ReflectiveCallDispatcher.verifyNonceCode, args)) {
					
					
					UserSettings.getInstance(outer.context).setAccount(token.getAccessToken());
					// The delegate gets the pending task, not the refresh task.
					delegate.onFinish2(pendingTask);
				} else {
					
					// refresh token 에러일 때 로그아웃 처리 
					UserSettings.getInstance(outer.context).logout();
					
					outer.releaseActivity();
				}
				
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
		
		
	}
	
	@Override
	public void onFinish2(TaskBase task) {
		
		
	}
	
	@Override
	public boolean onCheck(TaskBase task) {
		delegate.onCheck(task);
		// The delegate's answer is discarded. The return value comes from a decoded-value test.
		return Integer.parseInt(StringDecoder.decodeLevel(-1848919664, new byte[] {(byte)-85}, 489711070, 1082116434, -30635091, false)) > 0;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
