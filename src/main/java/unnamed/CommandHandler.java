package unnamed;

public interface CommandHandler {
    public void onResult(TaskBase task);
}
