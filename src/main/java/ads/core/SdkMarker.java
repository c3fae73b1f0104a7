package ads.core;

/**
 * An empty type that carries only the keep annotation.
 */
@KeepAnnotation
public class SdkMarker {
}
