/*
 * Checked exception type with no fields, message or constructors of its own.
 */
package net.talsato.dev.twiego.domain.exception;

public class TwitterException extends java.lang.Exception { }
