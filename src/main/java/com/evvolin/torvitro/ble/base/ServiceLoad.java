/*
 * Finds a command implementation through Java's ServiceLoader and picks the first provider whose
 * command name matches. Lookups go through one shared instance that is created lazily on first
 * use.
 */
package com.evvolin.torvitro.ble.base;

import java.util.ServiceLoader;

public class ServiceLoad<R> {

    public static ServiceLoad instance;

    public static ServiceLoad getInstance() {
        if (instance == null) {
            synchronized (ServiceLoad.class) {
                if (instance == null) {
                    instance = new ServiceLoad();
                }
            }
        }
        return instance;
    }

    /**
     * Scans the providers registered for clazz in ServiceLoader order, and each call builds a new
     * loader. A provider that does not implement BaseCommandInterface is returned at once, with no
     * name check. The method returns null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    public R load(Class<R> clazz, String commanadName) {
        ServiceLoader<R> serviceLoader = ServiceLoader.load(clazz);
        R resT = null;
        for (R res : serviceLoader) {
            if (res instanceof BaseCommandInterface) {
                if (((BaseCommandInterface) res).getCommandName().equals(commanadName)) {
                    resT = res;
                    break;
                }
            } else {
                resT = res;
                break;
            }
        }
        return resT;
    }
}
