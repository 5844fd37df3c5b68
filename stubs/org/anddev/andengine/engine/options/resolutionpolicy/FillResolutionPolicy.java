// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * The camera fills the whole view; the engine scales touches by view size to camera size.
 */
public class FillResolutionPolicy {
}
