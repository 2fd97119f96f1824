/*
 * Returns the current process name from Application.getProcessName, throwing NullPointerException
 * through getClass() if it is null.
 */
package unnamed;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class ProcessNames {
    @NotNull
    public static final ProcessNames INSTANCE = new ProcessNames();

    public static String currentProcessName() {
        String processName = Application.getProcessName();
        processName.getClass();
        return processName;
    }
}
