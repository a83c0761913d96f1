package unnamed;

/**
 * Whether ads are shown; AdActivity reads AdStatus.current.enabled.
 */
public class AdStatus {
    public static final AdStatus current = new AdStatus();

    public boolean enabled = true;
}
