package ads.core;

/**
 * Final and memberless: it cannot be extended and holds no state.
 */
@Keep2
public final class UtilityHolder {
}
