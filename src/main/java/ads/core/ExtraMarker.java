package ads.core;

/**
  * Another marker interface.
  */
public interface ExtraMarker {
}
