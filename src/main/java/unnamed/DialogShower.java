/*
 * Contract for showing a dialog either from a task or from a dialog type.
 */
package unnamed;

import android.content.Context;

public interface DialogShower {
    void showDialog(Context context, TaskBase task, int eventType);
    void showAlternateDialog(Context context, Constants dialogType, int eventType);
}
