package ads.core;

/**
 * An empty type that carries only the keep annotation.
 */
@Keep2
public class SdkMarker {
}
