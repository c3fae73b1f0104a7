package ads.core;

/**
  * Empty implementation class.
  */
@Keep2
public final class EmptyListener implements Listener {
}
