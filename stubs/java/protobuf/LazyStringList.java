// Stand-in for protobuf's LazyStringList (protobuf-javalite, not on the class path).
package protobuf;

import java.util.List;

public interface LazyStringList extends List {
    List<?> getUnderlyingList();

    Object getRaw(int index);

    LazyStringList unmodifiableView();
}
