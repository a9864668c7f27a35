package unnamed;

public interface ResultCallback {
    public void onResult(TaskBase task);
}
