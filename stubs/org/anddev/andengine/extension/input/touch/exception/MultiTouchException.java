// Stand-in for the multi-touch extension of AndEngine (GLES1), written for this project from its calls; not its code.
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
}
