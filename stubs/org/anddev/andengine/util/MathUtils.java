// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.util;

public class MathUtils {
	public static boolean isPowerOfTwo(int pValue) {
		return pValue > 0 && (pValue & (pValue - 1)) == 0;
	}

	/**
	 * The smallest power of two at least the given value.
	 */
	public static int nextPowerOfTwo(int pValue) {
		int powerOfTwo = 1;
		while (powerOfTwo < pValue) {
			powerOfTwo <<= 1;
		}
		return powerOfTwo;
	}
}
