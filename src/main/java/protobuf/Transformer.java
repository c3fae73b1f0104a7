/*
 * Single-method interface that maps one input object to an output object.
 */
package protobuf;

public interface Transformer {
    Object transform(Object input);
}
