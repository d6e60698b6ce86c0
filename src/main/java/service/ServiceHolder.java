/*
 * Holds SharedService.getInstance(), read once at class initialization, in a static field.
 */
package service;

import provider.ServiceProvider;
import shared.SharedService;

public final class ServiceHolder implements ServiceProvider {
    public static final SharedService service = SharedService.getInstance();
}
