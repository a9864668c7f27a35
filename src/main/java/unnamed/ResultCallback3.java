package unnamed;

/**
 * A simple callback interface without arguments.
 */
public interface ResultCallback3 {
    /**
     * Called to signal the callback.
     */
    void onResult();
}
