// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextureManager {
	private final List<Texture> mTexturesLoaded = new ArrayList<Texture>();

	public void loadTexture(Texture pTexture) {
		mTexturesLoaded.add(pTexture);
	}

	public void loadTextures(Texture... pTextures) {
		mTexturesLoaded.addAll(Arrays.asList(pTextures));
	}
}
