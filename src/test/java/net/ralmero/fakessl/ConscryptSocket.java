/*
 * Inherits all of OpenSSLSocketImpl's fake TLS methods, adding nothing of its own.
 */
package net.ralmero.fakessl;

public class ConscryptSocket extends OpenSSLSocketImpl {
}
