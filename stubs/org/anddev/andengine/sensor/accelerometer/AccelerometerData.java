// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
	private final float mX;

	public AccelerometerData(float[] pValues) {
		mX = pValues[0];
	}

	public float getX() {
		return mX;
	}
}
