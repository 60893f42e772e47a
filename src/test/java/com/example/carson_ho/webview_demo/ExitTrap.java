package com.example.carson_ho.webview_demo;

import java.security.Permission;

/**
 * Keeps System.exit from ending the JVM that hosts the app: runs an action and tells the status
 * it exited with. It uses Java 17's SecurityManager and restores the previous one afterwards.
 */
@SuppressWarnings("removal")
final class ExitTrap {
    private ExitTrap() {
    }

    /** Returns the exit status, or null when the action did not exit. */
    static Integer run(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
            return null;
        } catch (Exit e) {
            return e.status;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }
}
