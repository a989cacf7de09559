// Stand-in for the Facebook SDK: the SDK's unchecked error.
package com.facebook;

/**
 * Only the no-argument constructor exists here; the real exception also takes a message.
 */
public class FacebookException extends RuntimeException {
}
