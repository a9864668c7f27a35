package unnamed;

public interface ResultCallback {
	
	public void onSuccess(Object obj);
	public void onFailure(Object obj);
	public void onCancel();
}
