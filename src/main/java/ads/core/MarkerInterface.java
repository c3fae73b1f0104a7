package ads.core;

/**
  * Base marker interface.
  */
public interface MarkerInterface {
}
