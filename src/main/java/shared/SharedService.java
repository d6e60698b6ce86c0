package shared;

/** The one shared instance that service.ServiceHolder holds. */
public final class SharedService {
    private static final SharedService INSTANCE = new SharedService();

    public static SharedService getInstance() {
        return INSTANCE;
    }
}
