package provider;

/** The type service.ServiceHolder stands as; it declares nothing. */
public interface ServiceProvider {}
