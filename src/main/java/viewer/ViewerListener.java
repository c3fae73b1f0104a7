package viewer;

/** Marker of a screen that shows a document viewer. */
public interface ViewerListener {
}
