// Stand-in for AndEngine (GLES1), written for this project from its calls; not AndEngine's code.
package org.anddev.andengine.entity.layer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;

/**
 * Entities in the order added; an entity keeps its index until replaced.
 */
public class Layer {
	private final List<Entity> mEntities = new CopyOnWriteArrayList<Entity>();

	public void addEntity(Entity pEntity) {
		mEntities.add(pEntity);
	}

	public void replaceEntity(int pIndex, Entity pEntity) {
		mEntities.set(pIndex, pEntity);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (Entity entity : mEntities) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
