/*
 * Empty class marked @Keep so code shrinking retains it despite having no members.
 */
package ads.core;

import androidx.annotation.Keep;

@Keep
public class EmptyHolder {
}
