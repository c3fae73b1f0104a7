// Stand-in for protobuf's MessageLite (protobuf-javalite, not on the class path).
package protobuf;

public interface MessageLite {
}
