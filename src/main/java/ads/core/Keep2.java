package ads.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime so the marker can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Keep2 {
}
