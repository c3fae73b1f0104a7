package viewer;

/** Marker of a screen that receives document viewer events. */
public interface ViewerCallback {
}
