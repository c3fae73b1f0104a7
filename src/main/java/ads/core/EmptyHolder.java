package ads.core;

/**
 * Declares no fields or methods.
 */
@Keep2
public class EmptyHolder {
}
