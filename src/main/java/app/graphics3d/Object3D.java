/*
 * Holds a triangle mesh with one texture id per face and optional extra texture layers, and builds
 * its world matrix from a pivot, a local rotation matrix, offset matrices, a scale and the
 * matrices of linked objects in the children array. Triangles enter through the addPolygon chain,
 * which ends in addPolygonFull; it resolves each corner to a shared vertex in meshData and appends
 * a face to mesh. merge sizes a fresh object and calls copyInto on each source to append its mesh.
 * computeTransform and getWorldMatrix produce the matrix that intersectRay and rayBoxDistance use
 * to move a ray onto the mesh, and both cache their result only after enableCache. rebuild
 * refreshes origin, bounds and normals and then sets the dirty flags, which take effect only until
 * pendingCollisions exists.
 */
package app.graphics3d;

import android.util.FloatMath;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class Object3D implements Serializable {

	static int sharedCount = 0;
	/**
	 * Texture id per face slot, indexed by face; its length is the face limit that addPolygonFull
	 * checks, and setDefaultTexture fills every slot.
	 */
	int[] textureIndices;
	/**
	 * Extra texture ids as [layer][face], with EngineConstants.modeFast - 1 rows; created only
	 * when a Face with more than one texture arrives, and then filled with -1.
	 */
	int[][] layerTextures;
	/**
	 * Blend value per extra layer and face, with the same shape as layerTextures and created
	 * alongside it.
	 */
	int[][] layerBlend;
	/**
	 * Vertex positions and per-corner UVs; findVertex and addVertex resolve corners to vertex
	 * indices here. It stays null when the constructor gets 0 or -1.
	 */
	Buffers meshData;
	Mesh mesh;
	Matrix4 transform;
	Matrix4 lastTransform;
	/**
	 * When null, cacheIndex and checkCollisionsImpl return at once.
	 */
	ArrayList callbacks;
	boolean isLocked;
	Object3D parent;
	/**
	 * Sized EngineConstants.modeNearest by initialize; only the first childCount entries are read
	 * by applyChildTransforms and scaleChain.
	 */
	Object3D[] children;
	/**
	 * Highest Face.count seen; copyInto raises the target's value to the source's when the source
	 * has UV layers.
	 */
	int maxVertexCount;
	boolean hasMultiTexture;
	int childCount;
	/**
	 * Once non-null, setDirtyFlags does nothing. Being transient, it is null again after
	 * deserialization.
	 */
	transient ArrayList pendingCollisions;
	boolean needsUpdate;
	boolean pendingUpdate;
	boolean shouldRebuild;
	boolean forceRebuild;
	int cacheGroup;
	boolean useCollisionCache;
	transient float[][] matrixTemps;
	/**
	 * Set together with translateX/Y/Z from the mesh centroid by updateOrigin.
	 */
	float originX;
	float originY;
	float originZ;
	/**
	 * Rotation pivot: computeTransform moves by its negative before the local matrix and adds it
	 * back afterwards. setPosition and updateOrigin both write it.
	 */
	float translateX;
	float translateY;
	float translateZ;
	boolean isVisible;
	/**
	 * When true, computeTransform uses localScaleMatrix times scale in place of localMatrix, and
	 * applyScaledTransforms in place of applyChildTransforms.
	 */
	private boolean useRigidTransform;
	boolean cullBackFaces;
	/**
	 * Only enableCache sets this true; afterwards computeTransform and getWorldMatrix keep their
	 * last result and return it until enableCache runs again.
	 */
	private boolean cacheEnabled;
	/**
	 * When set, setName rejects any name this world already knows.
	 */
	World objectRegistry;
	/**
	 * With lastDistance, narrows the search range in intersectRay when checkBounds is true.
	 */
	private boolean lastHit;
	/**
	 * Set by setBounds once eight box corners exist; rayBoxDistance reports a miss without them.
	 */
	boolean hasCollisionBox;
	boolean rayHit;
	boolean needsRebuild;
	boolean hasPendingTransform;

	/**
	 * maxVertices sizes the storage: 0 or -1 gives a one-slot Mesh without meshData or
	 * textureIndices; any other value gives maxVertices * 3 + 8 corner slots and maxVertices face
	 * slots.
	 */
	public Object3D(int maxVertices) {
		transparency = 0;
		index = 0;
		name = "";
		maxVertexCount = 0;
		hasMultiTexture = false;
		childCount = 0;
		pendingCollisions = null;
		needsUpdate = false;
		pendingUpdate = false;
		shouldRebuild = true;
		forceRebuild = false;
		cacheGroup = -1;
		useCollisionCache = true;
		matrixTemps = null;
		isLoaded = false;
		isModified = false;
		parent = null;
		transform = new Matrix4();
		callbacks = null;
		isLocked = false;
		cachedIndices = null;
		cacheCount = 0;
		lastCachedIndex = -1;
		localMatrix = new Matrix4();
		positionMatrix = new Matrix4();
		rotationMatrix = new Matrix4();
		localScaleMatrix = new Matrix4();
		scratchMatrix = new Matrix4();
		worldMatrix = new Matrix4();
		offsetMatrix = new Matrix4();
		parentWorldMatrix = null;
		externalIndices = false;
		cachedWorldMatrix = null;
		finalMatrix = null;
		pendingWorldMatrix = null;
		pendingFinalMatrix = null;
		lastHit = false;
		lastDistance = -1;
		handle = null;
		flags = 0;
		userData = null;
		needsBuild = false;
		isBuilding = false;
		isInitialized = false;
		needsTransformUpdate = true;
		removed = false;
		useThreadMatrices = true;
		// Maps each thread to its own three scratch matrices for getTempMatrix.
		threadMatrixMap = new HashMap(3);
		material = new Color2();
		triangleMap = null;
		bounds = new Vector3();
		boundsMax = new Vector3();
		colliders = new ArrayList();
		cornerBuffer = new float[8][2];
		lastTransform = null;
		tmpVecZ = null;
		tmpVecY = null;
		rayDir = null;
		rayStart = null;
		cross = null;
		rayOriginRel = null;
		vecO = null;
		edge1AB = null;
		edge2AC = null;
		tmpVec = null;
		tmpBoundsA = null;
		tmpBoundsB = null;
		tmpBoundsC = null;
		tmpResult = null;
		tmpFloat = null;
		// Runs last, so it overwrites several values set above, such as material when maxVertices
		// is not 0.
		initialize(maxVertices);
	}

	private void initialize(int maxVertices) {
		// Both 0 and -1 lead to the minimal mesh; e.g. 100 instead gives a capacity of 100 * 3 + 8
		// = 308.
		if (maxVertices != -1 && maxVertices != 0) {
			int capacity = maxVertices * 3 + 8;
			mesh = new Mesh(capacity);
			meshData = new Buffers(capacity, mesh);
			textureIndices = new int[maxVertices];
		} else {
			// meshData and textureIndices stay null here, so setBounds adds no box and copyInto
			// skips the UV copy for such an object.
			mesh = new Mesh(1);
		}
		children = new Object3D[EngineConstants.modeNearest];
		childCount = 0;
		hasPendingTransform = false;
		localMatrix.setIdentity();
		positionMatrix.setIdentity();
		rotationMatrix.setIdentity();
		originX = originY = originZ = 0;
		translateX = translateY = translateZ = 0;
		// Each instance takes the next value of the static objectCount; the third object created
		// gets index 2 and the name "object2".
		index = objectCount;
		objectCount++;
		name = "object" + index;
		mesh.faceCount = 0;
		needsRebuild = false;
		isLit = false;
		useRigidTransform = false;
		isRotated = false;
		cullBackFaces = true;
		cacheEnabled = false;
		rayHit = false;
		// Runs for -1 as well; only createEmpty's 0 skips it, which leaves isEnabled and
		// isCollidable at the Java default false.
		if (maxVertices != 0) {
			hasTransform = false;
			collisionGroup = 0;
			hasIndex = false;
			isVisible = false;
			isEnabled = true;
			isCollidable = true;
			isInverted = false;
			colorR = 0;
			colorG = 0;
			colorB = 0;
			material = new Color2();
			hasCollisionBox = false;
		}
		scale = 1.0F;
	}

	/**
	 * Corners are counted through pendingCount, which also grows for degenerate triangles that add
	 * no face, so capacity takes the larger of the face count and corners / 3. Two sources with 10
	 * faces and 30 corners each give max(20, 60 / 3) = 20, a mesh of 68 corner slots. An empty
	 * array gives capacity 0, the same as createEmpty. Each source is set to null in the caller's
	 * array after it has been copied.
	 */
	public static Object3D merge(Object3D[] objects) {
		Object3D merged;
		int totalFaces = 0;
		int totalVertices = 0;
		for (int i = 0; i < objects.length; i++) {
			Mesh mesh = objects[i].mesh;
			totalFaces += mesh.faceCount;
			totalVertices += mesh.pendingCount;
		}
		int capacity = Math.max(totalFaces, totalVertices / 3);
		merged = new Object3D(capacity);
		for (int i = 0; i < objects.length; i++) {
			objects[i].copyInto(merged);
			objects[i] = null;
		}
		return merged;
	}

	/**
	 * For each used child in order, multiplies in a move by minus the child's pivot and
	 * rotationMatrix offset, then the child's localMatrix, then a move by its pivot plus
	 * positionMatrix offset and the same rotationMatrix offset. It recurses depth-first into
	 * grandchildren.
	 */
	private final Matrix4 applyChildTransforms(Matrix4 matrix) {
		Matrix4 temp = getTempMatrix(1);
		int i = 0;
		while (i < childCount) {
			Object3D child = children[i];
			// The recursive call gets this thread's same scratch matrix back and resets it. The
			// caller is unaffected because it resets temp at the top of each iteration and does
			// not read it after the call.
			temp.setIdentity();
			float[] row3 = child.rotationMatrix.data[3];
			float pivotX = row3[0];
			float pivotY = row3[1];
			float pivotZ = row3[2];
			float[] temp3 = temp.data[3];
			temp3[0] = (-child.translateX - pivotX);
			temp3[1] = (-child.translateY - pivotY);
			temp3[2] = (-child.translateZ - pivotZ);
			matrix.multiply(temp);
			matrix.multiply(child.localMatrix);
			// This is the same row as temp3, so the negative pivot is replaced by the positive
			// offset while the upper 3x3 stays identity.
			float[] temp2 = temp.data[3];
			float[] pos3 = child.positionMatrix.data[3];
			temp2[0] = child.translateX + pos3[0] + pivotX;
			temp2[1] = child.translateY + pos3[1] + pivotY;
			temp2[2] = child.translateZ + pos3[2] + pivotZ;
			matrix.multiply(temp);
			if (child.childCount != 0) {
				matrix = child.applyChildTransforms(matrix);
			}
			i++;
		}
		return matrix;
	}

	/**
	 * Applies the children, strips the translation from the result, and rebuilds it as: move to
	 * the origin, the children's rotation part, the rotation part of the incoming matrix, then
	 * move back. It finally scales by 1 / (combinedScale * scale). The own scale is in both
	 * factors: scale 2 and one child of scale 3 give combinedScale 6 and a factor of 1/12.
	 */
	private final Matrix4 applyScaledTransforms(Matrix4 matrix) {
		Matrix4 savedWorld = matrix.copy();
		Matrix4 result = applyChildTransforms(matrix);
		float combinedScale = scaleChain(getScale());
		Matrix4 rotPart = result.copy().withoutTranslation();
		float[] rot3 = rotPart.data[3];
		rot3[0] = 0.0F;
		rot3[1] = 0.0F;
		rot3[2] = 0.0F;
		rot3[3] = 1.0F;
		Matrix4 toOrigin = new Matrix4();
		float[] orig3 = toOrigin.data[3];
		float[] res3 = result.data[3];
		orig3[0] = -res3[0];
		orig3[1] = -res3[1];
		orig3[2] = -res3[2];
		result.multiply(toOrigin);
		result.multiply(rotPart);
		float[] sw3 = savedWorld.data[3];
		sw3[0] = 0.0F;
		sw3[1] = 0.0F;
		sw3[2] = 0.0F;
		sw3[3] = 1.0F;
		result.multiply(savedWorld);
		// Reuses toOrigin by negating its translation, so the second multiply moves the point back
		// to where it started.
		orig3[0] = -orig3[0];
		orig3[1] = -orig3[1];
		orig3[2] = -orig3[2];
		result.multiply(toOrigin);
		result.scale(1.0F / (combinedScale * getScale()));
		return result;
	}

	/**
	 * Multiplies scale by every descendant's scale, depth-first; scale 2 with children of scale 3
	 * and 0.5 gives 2 * 3 * 0.5 = 3.
	 */
	private final float scaleChain(float scale) {
		float current = scale;
		int i = 0;
		while (i < childCount) {
			Object3D child = children[i];
			current *= child.getScale();
			if (child.childCount != 0) {
				current = child.scaleChain(current);
			}
			i++;
		}
		return current;
	}

	/**
	 * Records distinct face indices hit by intersectRay, at most EngineConstants.sampleCount of
	 * them, and nothing when there are no callbacks or when locked. Once the buffer is full, new
	 * indices are dropped; resetCache empties it.
	 */
	private void cacheIndex(int index) {
		if (callbacks == null || isLocked) {
			return;
		}
		if (cachedIndices == null) {
			cachedIndices = new int[EngineConstants.sampleCount];
			cacheCount = 0;
		}
		if (cacheCount >= cachedIndices.length) {
			return;
		}
		// Shortcut for the same face being hit twice in a row, before the linear scan for
		// duplicates.
		if (index == lastCachedIndex) {
			return;
		}
		for (int i = 0; i < cacheCount; i++) {
			if (cachedIndices[i] == index) {
				return;
			}
		}
		cachedIndices[cacheCount] = index;
		lastCachedIndex = index;
		cacheCount++;
	}

	/**
	 * Appends this mesh after the target's current content: corners go from pendingCount on,
	 * vertices from vertexCount on, and faces from faceCount on. Corner vertex indices are shifted
	 * by baseVerts and face corner references by baseVert. With a target holding 30 corners, 12
	 * vertices and 10 faces, source face (0,1,2) becomes (30,31,32), and a corner pointing at
	 * vertex 4 now points at 16. The target must have room; merge sizes it for that.
	 */
	private final void copyInto(Object3D target) {
		Mesh tMesh = target.mesh;
		int baseVert = tMesh.pendingCount;
		int baseVerts = tMesh.vertexCount;
		int baseFace = tMesh.faceCount;
		if (meshData != null && meshData.layerU != null) {
			target.hasMultiTexture = true;
			target.maxVertexCount = Math.max(target.maxVertexCount, maxVertexCount);
			target.meshData.reset();
			for (int layer = 0; layer < EngineConstants.modeFast - 1; layer++) {
				float[] terrU = target.meshData.layerU[layer];
				float[] terrV = target.meshData.layerV[layer];
				float[] srcU = meshData.layerU[layer];
				float[] srcV = meshData.layerV[layer];
				for (int vi = 0; vi < mesh.pendingCount; vi++) {
					terrU[vi + baseVert] = srcU[vi];
					terrV[vi + baseVert] = srcV[vi];
				}
			}
		}
		if (layerTextures != null) {
			for (int layer = 0; layer < EngineConstants.modeFast - 1; layer++) {
				if (target.layerTextures == null) {
					// Allocated the first time a layered source is copied, sized to the target's
					// face capacity.
					target.layerTextures = new int[EngineConstants.modeFast - 1][target.textureIndices.length];
					target.layerBlend = new int[EngineConstants.modeFast - 1][target.textureIndices.length];
				}
				System.arraycopy(layerTextures[layer], 0, target.layerTextures[layer], baseFace, mesh.faceCount);
				System.arraycopy(layerBlend[layer], 0, target.layerBlend[layer], baseFace, mesh.faceCount);
			}
		}
		if (meshData != null) {
			float[] tU = target.meshData.vertexU;
			float[] tV = target.meshData.vertexV;
			int[] tIdx = target.mesh.vertexIndex;
			float[] sU = meshData.vertexU;
			float[] sV = meshData.vertexV;
			int[] sIdx = mesh.vertexIndex;
			int count = mesh.pendingCount;
			for (int vi = 0; vi < count; vi++) {
				tU[vi + baseVert] = sU[vi];
				tV[vi + baseVert] = sV[vi];
				tIdx[vi + baseVert] = sIdx[vi] + baseVerts;
			}
		}
		if (mesh != null) {
			int faces = mesh.faceCount;
			int[][] tFaces = target.mesh.faces;
			int[][] sFaces = mesh.faces;
			for (int fi = 0; fi < faces; fi++) {
				int[] dst = tFaces[fi + baseFace];
				int[] src = sFaces[fi];
				dst[0] = src[0] + baseVert;
				dst[1] = src[1] + baseVert;
				dst[2] = src[2] + baseVert;
			}
		}
		// A nonzero explicitVertexCount is the index of the first of the eight box corners that
		// setBounds appends, so copying stops before those corners.
		int vCount = mesh.vertexCount;
		int rigidCount = mesh.explicitVertexCount;
		if (rigidCount != 0) {
			vCount = rigidCount;
		}
		float[] tPX = target.mesh.posX;
		float[] tPY = target.mesh.posY;
		float[] tPZ = target.mesh.posZ;
		float[] tNX = target.mesh.normalX;
		float[] tNY = target.mesh.normalY;
		float[] tNZ = target.mesh.normalZ;
		float[] sPX = mesh.posX;
		float[] sPY = mesh.posY;
		float[] sPZ = mesh.posZ;
		float[] sNX = mesh.normalX;
		float[] sNY = mesh.normalY;
		float[] sNZ = mesh.normalZ;
		for (int vi = 0; vi < vCount; vi++) {
			int dstIdx = vi + baseVerts;
			tPX[dstIdx] = sPX[vi];
			tPY[dstIdx] = sPY[vi];
			tPZ[dstIdx] = sPZ[vi];
			tNX[dstIdx] = sNX[vi];
			tNY[dstIdx] = sNY[vi];
			tNZ[dstIdx] = sNZ[vi];
		}
		int faceCount = mesh.faceCount;
		if (textureIndices != null) {
			System.arraycopy(textureIndices, 0, target.textureIndices, baseFace, faceCount);
		}
		// Counts grow only at the end, so all offsets above use the target's counts from before
		// this copy, and the next source lands after this one.
		target.mesh.faceCount += mesh.faceCount;
		target.mesh.vertexCount += vCount;
		target.mesh.pendingCount += mesh.pendingCount;
	}

	// Ray/triangle test (Moeller-Trumbore) against all faces, with the ray moved into object space.
	private final float intersectRay(float[] rayOrigin, float[] rayDirection, float startDistance, float maxDistance, boolean checkBounds) {
		allocScratch();
		// tMax starts at the global EngineConstants.defaultFov, which castRay sets to its maxDist
		// for the call. After a previous hit it can shrink, e.g. lastDistance 10 and startDistance
		// 0 give 12.
		float tMax = EngineConstants.defaultFov;
		if (lastHit && lastDistance != -1 && checkBounds) {
			float bound = lastDistance + 2.0F + startDistance;
			if (bound < tMax) {
				tMax = bound;
			}
		}
		// Rows 0 to 2 hold the linear part and row 3 the translation; the direction uses only the
		// linear part, while the origin also adds the translation.
		float[][] wm = getWorldMatrix(worldMatrix).data;
		float wm0 = wm[0][0];
		float wm1 = wm[0][1];
		float wm2 = wm[0][2];
		float wm3 = wm[1][0];
		float wm4 = wm[1][1];
		float wm5 = wm[1][2];
		float wm6 = wm[2][0];
		float wm7 = wm[2][1];
		float wm8 = wm[2][2];
		float wmTx = wm[3][0];
		float wmTy = wm[3][1];
		float wmTz = wm[3][2];
		rayDir[0] = rayDirection[0] * wm0 + rayDirection[1] * wm3 + rayDirection[2] * wm6;
		rayDir[1] = rayDirection[0] * wm1 + rayDirection[1] * wm4 + rayDirection[2] * wm7;
		rayDir[2] = rayDirection[0] * wm2 + rayDirection[1] * wm5 + rayDirection[2] * wm8;
		float rayStartX = rayOrigin[0] * wm0 + rayOrigin[1] * wm3 + rayOrigin[2] * wm6 + wmTx;
		float rayStartY = rayOrigin[0] * wm1 + rayOrigin[1] * wm4 + rayOrigin[2] * wm7 + wmTy;
		float rayStartZ = rayOrigin[0] * wm2 + rayOrigin[1] * wm5 + rayOrigin[2] * wm8 + wmTz;
		rayStart[0] = rayStartX;
		rayStart[1] = rayStartY;
		rayStart[2] = rayStartZ;
		int faceCount = mesh.faceCount;
		int[] vIdx = mesh.vertexIndex;
		float[] px = mesh.posX;
		float[] py = mesh.posY;
		float[] pz = mesh.posZ;
		int[][] faces = mesh.faces;
		// Squared range for a cheap per-axis reject on the first corner: tMax 5 gives 25, so a
		// corner 6 units away on x (36) is skipped. A maxDistance of exactly 1.0E12F turns the
		// reject off.
		float triangleBound = tMax * tMax;
		// 1.0E12F comes back when no face is hit; castRay checks for this value.
		float minDistance = 1.0E12F;
		int closestFace = -1;
		boolean stop = false;
		for (int fi = 0; fi < faceCount && !stop; fi++) {
			int[] face = faces[fi];
			int i0 = vIdx[face[0]];
			float ax = px[i0];
			float ay = py[i0];
			float az = pz[i0];
			float dx = ax - rayStartX;
			float dy = ay - rayStartY;
			float dz = az - rayStartZ;
			if (maxDistance == 1.0E12F || dx * dx <= triangleBound && dy * dy <= triangleBound && dz * dz <= triangleBound) {
				// i2 is face corner 1 and i1 is corner 2, so edge1AB = corner1 - corner0 and
				// edge2AC = corner2 - corner0.
				int i1 = vIdx[face[2]];
				int i2 = vIdx[face[1]];
				edge1AB[0] = px[i2] - ax;
				edge1AB[1] = py[i2] - ay;
				edge1AB[2] = pz[i2] - az;
				edge2AC[0] = px[i1] - ax;
				edge2AC[1] = py[i1] - ay;
				edge2AC[2] = pz[i1] - az;
				Buffers.cross(cross, rayDir, edge2AC);
				float det = Buffers.dot(edge1AB, cross);
				// Only a positive determinant passes, so the test is one-sided: triangles wound
				// the other way relative to the ray, and rays nearly parallel to the plane, are
				// skipped.
				if (det >= 1.0E-9F) {
					float invDet = 1.0F / det;
					rayOriginRel[0] = rayStartX - ax;
					rayOriginRel[1] = rayStartY - ay;
					rayOriginRel[2] = rayStartZ - az;
					float u = Buffers.dot(rayOriginRel, cross) * invDet;
					if (u >= 0.0 && u <= 1.0F) {
						Buffers.cross(vecO, rayOriginRel, edge1AB);
						float v = Buffers.dot(rayDir, vecO) * invDet;
						if (v >= 0.0 && u + v <= 1.0) {
							float t = Buffers.dot(edge2AC, vecO) * invDet;
							// A hit nearer than startDistance takes that face and ends the scan at
							// once, even if a nearer face comes later. With startDistance 0, as
							// castRay passes, this never fires and every face is scanned for the
							// nearest t >= 0.
							if (t < startDistance && t >= 0.0F) {
								minDistance = t;
								closestFace = fi;
								stop = true;
							} else if (t < minDistance && t >= 0.0F) {
								minDistance = t;
								closestFace = fi;
							}
						}
					}
				}
			}
		}
		// Only the winning face is recorded for collision callbacks.
		if (closestFace != -1) {
			cacheIndex(closestFace);
		}
		return minDistance;
	}

	private void initListeners() {
		if (pendingCollisions == null) {
			pendingCollisions = new ArrayList();
		}
	}

	private void allocScratch() {
		if (rayDir == null) {
			rayDir = new float[3];
			rayStart = new float[3];
			cross = new float[3];
			rayOriginRel = new float[3];
			vecO = new float[3];
			edge1AB = new float[3];
			edge2AC = new float[3];
			tmpVecZ = new float[3];
			tmpVecY = new float[3];
			tmpVec = new float[3];
			tmpBoundsA = new Vector3();
			tmpBoundsB = new Vector3();
			tmpBoundsC = new Vector3();
			tmpResult = new PointData();
			tmpFloat = new float[1];
		}
	}

	public static Object3D createEmpty() {
		return new Object3D(0);
	}

	/**
	 * Returns one of this thread's three identity-reset scratch matrices: index 0 and 2 are used
	 * by computeTransform and 1 by applyChildTransforms. Past 50 registered threads the map is
	 * cleared; the matrices just fetched are still returned, and the thread gets new ones on its
	 * next call.
	 */
	private Matrix4 getTempMatrix(int index) {
		if (!useThreadMatrices) {
			return new Matrix4();
		}
		Matrix4[] arr;
		synchronized (threadMatrixMap) {
			arr = (Matrix4[]) threadMatrixMap.get(Thread.currentThread());
			if (arr == null) {
				arr = new Matrix4[3];
				arr[0] = new Matrix4();
				arr[1] = new Matrix4();
				arr[2] = new Matrix4();
				threadMatrixMap.put(Thread.currentThread(), arr);
			}
			if (threadMatrixMap.size() > 50) {
				threadMatrixMap.clear();
			}
		}
		arr[index].setIdentity();
		return arr[index];
	}

	public Matrix4 getLocalMatrix() {
		return localMatrix;
	}

	public float getScale() {
		return scale;
	}

	public Object getUserData() {
		return userData;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	/**
	 * Translation rows combine as follows: pivot (1,2,3), setOffset(4,0,0) and a zero
	 * rotationMatrix offset give a first move of (-1,-2,-3) and a final move of (5,2,3), with the
	 * local matrix in between.
	 */
	public Matrix4 computeTransform(Matrix4 dst) {
		if (dst == null) {
			dst = new Matrix4();
		}
		Matrix4 cached;
		// With caching on, a stored result is copied into dst without recomputing.
		if (cacheEnabled && (cached = cachedWorldMatrix) != null) {
			dst.set(cached);
			return dst;
		}
		Matrix4 full;
		dst.setIdentity();
		Matrix4 rootMatrix = getTempMatrix(0);
		float[] c3 = dst.data[3];
		c3[0] = -translateX;
		c3[1] = -translateY;
		c3[2] = -translateZ;
		float[] w3 = rootMatrix.data[3];
		float[] p3 = positionMatrix.data[3];
		float[] rp3 = rotationMatrix.data[3];
		w3[0] = translateX + p3[0] + rp3[0];
		w3[1] = translateY + p3[1] + rp3[1];
		w3[2] = translateZ + p3[2] + rp3[2];
		Matrix4 localScaledTransform;
		if (!useRigidTransform) {
			localScaledTransform = localMatrix;
		} else {
			localScaledTransform = getTempMatrix(2);
			localScaleMatrix.combine(localScaledTransform);
			localScaledTransform.scale(scale);
		}
		dst.multiply(localScaledTransform);
		dst.multiply(rootMatrix);
		if (childCount != 0) {
			if (useRigidTransform) {
				full = applyScaledTransforms(dst);
			} else {
				full = applyChildTransforms(dst);
			}
		} else {
			full = dst;
		}
		// The first result after enableCache is stored, reusing the matrix object parked in
		// pendingWorldMatrix when there is one, so that no new matrix is allocated.
		if (cacheEnabled) {
			Matrix4 pending = pendingWorldMatrix;
			if (pending != null) {
				cachedWorldMatrix = pending;
				pendingWorldMatrix = null;
				pending.set(full);
			} else {
				cachedWorldMatrix = full.copy();
			}
		}
		// The child chain can return a different matrix object, so its result is copied into the
		// caller's dst.
		if (dst != full) {
			dst.set(full);
		}
		return dst;
	}

	void checkCollisions(int cacheIndex, int maxChecks, Object3D[] others, Vector3 hitPoint) {
		checkCollisionsImpl(null, cacheIndex, maxChecks, others, hitPoint);
	}

	void checkCollisionsImpl(Object3D other, int i, int j, Object3D[] others, Vector3 vector) {
		// Returns at once when there is no callback list or the object is locked.
		if (callbacks == null || isLocked) {
			return;
		}
		new PolygonIntersection(this, other, i, j, others, vector);
		if (callbacks.size() > 0) {
			android.support.v4.media.session.b_2.a(callbacks.get(0));
			throw null;
		}
	}

	// Slab test of the ray against the object's bounding box; 1.0E12F means no hit.
	final float rayBoxDistance(float rayOx, float rayOy, float rayOz, float rayDx, float rayDy, float rayDz, boolean rayHit) {
		if (!(hasCollisionBox)) {
			return 1.0E12F;
		}
		Matrix4 world = getWorldMatrix(worldMatrix);
		float[][] data = world.data;
		float wm0 = data[0][0];
		float wm1 = data[0][1];
		float wm2 = data[0][2];
		float wm3 = data[1][0];
		float wm4 = data[1][1];
		float wm5 = data[1][2];
		float wm6 = data[2][0];
		float wm7 = data[2][1];
		float wm8 = data[2][2];
		float wmTx = data[3][0];
		float wmTy = data[3][1];
		float wmTz = data[3][2];
		// Moves the ray with the world matrix in the same way as intersectRay.
		float dx = wm0 * rayDx + wm3 * rayDy + wm6 * rayDz;
		float dy = wm1 * rayDx + wm4 * rayDy + wm7 * rayDz;
		float dz = wm2 * rayDx + wm5 * rayDy + wm8 * rayDz;
		float ox = wm0 * rayOx + wm3 * rayOy + wm6 * rayOz + wmTx;
		float oy = wm1 * rayOx + wm4 * rayOy + wm7 * rayOz + wmTy;
		float oz = wm2 * rayOx + wm5 * rayOy + wm8 * rayOz + wmTz;
		// When rayHit is false the direction is normalized, so t is a plain distance, e.g. (0,0,2)
		// becomes (0,0,1). Otherwise t is measured in multiples of the caller's direction.
		if (!rayHit) {
			float length = FloatMath.sqrt(dx * dx + dy * dy + dz * dz);
			dx /= length;
			dy /= length;
			dz /= length;
		}
		Mesh meshRef = mesh;
		// The eight box corners are the vertices from explicitVertexCount on, as written by
		// setBounds.
		int firstVertex = meshRef.explicitVertexCount;
		float[] px = meshRef.posX;
		float[] py = meshRef.posY;
		float[] pz = meshRef.posZ;
		float cornerX = px[firstVertex];
		float cornerY = py[firstVertex];
		float cornerZ = pz[firstVertex];
		float maxZ = cornerZ;
		float maxX = cornerX;
		float minX = cornerX;
		float minY = cornerY;
		float maxY = cornerY;
		float minZ = cornerZ;
		for (int i = 1; i < 8; i++) {
			int idx = i + firstVertex;
			cornerX = px[idx];
			cornerZ = pz[idx];
			cornerY = py[idx];
			if (cornerX < minX) {
				minX = cornerX;
			} else if (cornerX > maxX) {
				maxX = cornerX;
			}
			if (cornerY < minY) {
				minY = cornerY;
			} else if (cornerY > maxY) {
				maxY = cornerY;
			}
			if (cornerZ < minZ) {
				minZ = cornerZ;
			} else if (cornerZ > maxZ) {
				maxZ = cornerZ;
			}
		}
		// An axis the ray runs parallel to (component at most 1.0E-9F) keeps the wide range of
		// ±1.0E11F and so does not limit the result.
		float tNear = -1.0E11F;
		float tFar = 1.0E11F;
		if (Math.abs(dx) > 1.0E-9F) {
			float tx1 = (minX - ox) / dx;
			float tx2 = (maxX - ox) / dx;
			if (tx1 > tx2) {
				float swap = tx1;
				tx1 = tx2;
				tx2 = swap;
			}
			tNear = tx1;
			tFar = tx2;
		}
		float yNear = -1.0E11F;
		float yFar = 1.0E11F;
		if (Math.abs(dy) > 1.0E-9F) {
			float ty1 = (minY - oy) / dy;
			float ty2 = (maxY - oy) / dy;
			if (ty1 > ty2) {
				float swap = ty1;
				ty1 = ty2;
				ty2 = swap;
			}
			yNear = ty1;
			yFar = ty2;
		}
		float zNear = -1.0E11F;
		float zFar = 1.0E11F;
		if (Math.abs(dz) > 1.0E-9F) {
			float tz1 = (minZ - oz) / dz;
			float tz2 = (maxZ - oz) / dz;
			if (tz1 > tz2) {
				zNear = tz2;
				zFar = tz1;
			} else {
				zNear = tz1;
				zFar = tz2;
			}
		}
		// The entry value is the largest of the three slab entries and the exit value the smallest
		// of the three exits.
		if (tNear < yNear) {
			tNear = yNear;
		}
		float bestNear = zNear;
		if (!(tNear < zNear)) {
			bestNear = tNear;
		}
		if (tFar > yFar) {
			tFar = yFar;
		}
		float bestFar = zFar;
		if (!(tFar > zFar)) {
			bestFar = tFar;
		}
		// Origin (0,0,-5) with direction (0,0,1) against the box [-1,1] on every axis leaves x and
		// y unlimited, and z gives entry 4 and exit 6, so 4 is returned. An origin inside the box
		// returns a negative entry.
		if (bestNear <= bestFar && bestFar > 0.0F) {
			return bestNear;
		}
		return 1.0E12F;
	}

	public float intersectSegment(Vector3 start, Vector3 end, boolean hit) {
		// end is used directly as the ray direction; with hit false it is normalized inside
		// rayBoxDistance.
		return rayBoxDistance(start.x, start.y, start.z, end.x, end.y, end.z, hit);
	}

	/**
	 * Clears the faces recorded by cacheIndex while keeping the buffer for reuse.
	 */
	void resetCache() {
		cacheCount = 0;
		lastCachedIndex = -1;
	}

	public void translateBy(Vector3 vector, float scale) {
		localMatrix.translate(vector, scale);
	}

	/**
	 * Bakes localMatrix, the pivot and the scale into the mesh via mesh.transform, then rebuilds
	 * the bounding box from the changed vertices.
	 */
	public void applyTransform() {
		mesh.transform(localMatrix, translateX, translateY, translateZ, scale);
		updateBounds();
	}

	/**
	 * Rotations accumulate in localMatrix, which computeTransform applies about the translateX/Y/Z
	 * pivot.
	 */
	public void rotateX(float angle) {
		localMatrix.rotateX(angle);
	}

	public void rotateY(float angle) {
		localMatrix.rotateY(angle);
	}

	public void rotateZ(float angle) {
		localMatrix.rotateZ(angle);
	}

	public void setColor(Color2 color) {
		int red = color.getRed();
		int green = color.getGreen();
		int blue = color.getBlue();
		material = color;
		// material is already replaced, but an out-of-range channel, e.g. red 300, logs a message
		// and leaves colorR/G/B at their old values.
		if (red < 0 || red >= 256 || green < 0 || green >= 256 || blue < 0 || blue >= 256) {
			Logger.log("Color values need to be in the range of [0..255]!", 0);
			return;
		}
		colorR = red;
		colorG = green;
		colorB = blue;
	}

	/**
	 * Appends the eight corners of an axis-aligned box as extra vertices. explicitVertexCount
	 * keeps the first corner's index and tempCount the last one's. Old corners from a previous
	 * call are dropped first by cutting vertexCount back to the old first-corner index. Without
	 * meshData no corners are added and hasCollisionBox is left as it was.
	 */
	public void setBounds(float minX, float maxX, float minY, float maxY, float minZ, float maxZ) {
		Mesh meshRef = mesh;
		int prevRigidCount = meshRef.explicitVertexCount;
		if (prevRigidCount != 0) {
			meshRef.vertexCount = prevRigidCount;
			meshRef.explicitVertexCount = 0;
			meshRef.tempCount = 0;
		}
		Buffers bufferRef = meshData;
		if (bufferRef != null) {
			meshRef.explicitVertexCount = bufferRef.addVertex(minX, minY, minZ);
			bufferRef.addVertex(minX, minY, maxZ);
			bufferRef.addVertex(maxX, minY, minZ);
			bufferRef.addVertex(maxX, minY, maxZ);
			bufferRef.addVertex(maxX, maxY, minZ);
			bufferRef.addVertex(maxX, maxY, maxZ);
			bufferRef.addVertex(minX, maxY, minZ);
			mesh.tempCount = bufferRef.addVertex(minX, maxY, maxZ);
			hasCollisionBox = true;
		}
	}

	public void setCullMode(int cullMode) {
		// Values other than 0 and 1 leave the setting unchanged.
		if (cullMode == 0) {
			cullBackFaces = true;
		}
		if (cullMode == 1) {
			cullBackFaces = false;
		}
	}

	public void setName(String name) {
		World world = objectRegistry;
		// Rejects any name the world already holds, including this object's own current name, and
		// keeps the old name.
		if (world != null && world.findObjectByName(name) != null) {
			Logger.log("Object with name '" + name + "' already exists!", 0);
			return;
		}
		this.name = name;
	}

	public void setPosition(Vector3 position) {
		translateX = position.x;
		translateY = position.y;
		translateZ = position.z;
	}

	public void setDefaultTexture(String name) {
		Pool pool = Pool.getInstance();
		int texId = pool.indexOf(name);
		// Pool.indexOf returns -1 for an unknown name; otherwise every face slot is set, including
		// slots not used yet.
		if (texId != -1) {
			for (int i = 0; i < textureIndices.length; i++) {
				textureIndices[i] = texId;
			}
			return;
		}
		Logger.log("Tried to set an undefined texture as default!", 0);
	}

	/**
	 * Texture 0 of the face becomes the base texture of every face slot. Textures 1 to count-1 go
	 * to layer rows 0 to count-2 with their blend values, and each layer starts with a copy of the
	 * base UVs. A count of 1 clears hasMultiTexture.
	 */
	public void applyTextureMapping(Face face) {
		if (textureIndices != null) {
			if (face.count > 1) {
				if (layerTextures == null) {
					layerTextures = new int[EngineConstants.modeFast - 1][textureIndices.length];
					layerBlend = new int[EngineConstants.modeFast - 1][textureIndices.length];
					for (int j = 0; j < textureIndices.length; j++) {
						for (int i = 0; i < EngineConstants.modeFast - 1; i++) {
							layerTextures[i][j] = -1;
						}
					}
				}
				meshData.reset();
				hasMultiTexture = true;
			} else {
				hasMultiTexture = false;
			}
			int textureId = face.textures[0];
			if (textureId != -1) {
				for (int i = 0; i < textureIndices.length; i++) {
					textureIndices[i] = textureId;
				}
			} else {
				Logger.log("Tried to set an undefined texture as default!", 0);
			}
			for (int layerIndex = 1; layerIndex < face.count; layerIndex++) {
				textureId = face.textures[layerIndex];
				int blendMode = face.blends[layerIndex];
				int idx = layerIndex - 1;
				if (layerBlend.length != layerTextures.length) {
					for (int i = 0; i < mesh.faceCount; i++) {
						layerBlend[idx][i] = blendMode;
					}
					for (int i = 0; i < textureIndices.length; i++) {
						layerTextures[idx][i] = textureId;
					}
				} else {
					for (int i = 0; i < mesh.faceCount; i++) {
						layerTextures[idx][i] = textureId;
						layerBlend[idx][i] = blendMode;
					}
				}
				// Copies the base UVs into this layer, so every extra layer starts with the same
				// mapping as layer 0.
				for (int i = 0; i < meshData.vertexU.length; i++) {
					meshData.layerU[idx][i] = meshData.vertexU[i];
					meshData.layerV[idx][i] = meshData.vertexV[i];
				}
			}
			maxVertexCount = face.count;
		}
	}

	/**
	 * Shortest entry of the chain that ends in addPolygonFull: no texture (-1, later 0), vIndex 0,
	 * no recompute, no index array and no face.
	 */
	final int addPolygon(float x1, float y1, float z1, float u1, float v1, float x2, float y2, float z2, float u2, float v2, float x3, float y3, float z3, float u3, float v3) {
		return addPolygonInternal(x1, y1, z1, u1, v1, x2, y2, z2, u2, v2, x3, y3, z3, u3, v3, -1, 0, false);
	}

	public void setCollisionGroup(int collisionGroup) {
		this.collisionGroup = collisionGroup;
		// A negative group, e.g. -1, leaves hasIndex false.
		hasIndex = collisionGroup >= 0;
	}

	final int addPolygonInternal(float x1, float y1, float z1, float u1, float v1, float x2, float y2, float z2, float u2, float v2, float x3, float y3, float z3, float u3, float v3, int textureId, int vIndex, boolean recompute) {
		return addPolygonIndexed(x1, y1, z1, u1, v1, x2, y2, z2, u2, v2, x3, y3, z3, u3, v3, textureId, vIndex, recompute, null);
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	final int addPolygonIndexed(float x1, float y1, float z1, float u1, float v1, float x2, float y2, float z2, float u2, float v2, float x3, float y3, float z3, float u3, float v3, int textureId, int vIndex, boolean recompute, int[] cachedIndices) {
		return addPolygonFull(x1, y1, z1, u1, v1, x2, y2, z2, u2, v2, x3, y3, z3, u3, v3, textureId, vIndex, recompute, cachedIndices, null);
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	/**
	 * Adds one triangle and returns mesh.faceCount - 1. For a rejected or degenerate triangle that
	 * is the previous face's index, or -1 if there is none. A Face overrides the UV and texture
	 * arguments with its layer 0, and its further layers are written only when the object is
	 * already multi-textured.
	 */
	final int addPolygonFull(float x1, float y1, float z1, float u1, float v1, float x2, float y2, float z2, float u2, float v2, float x3, float y3, float z3, float u3, float v3, int textureId, int vIndex, boolean transform, int[] vertexIndices, Face face) {
		if (face != null) {
			if (layerTextures == null && face.count > 1) {
				layerTextures = new int[EngineConstants.modeFast - 1][textureIndices.length];
				layerBlend = new int[EngineConstants.modeFast - 1][textureIndices.length];
				for (int j = 0; j < textureIndices.length; j++) {
					for (int i = 0; i < EngineConstants.modeFast - 1; i++) {
						layerTextures[i][j] = -1;
					}
				}
				meshData.reset();
				hasMultiTexture = true;
			}
			u1 = face.uA[0];
			v1 = face.vA[0];
			u2 = face.uB[0];
			v2 = face.vB[0];
			u3 = face.uC[0];
			v3 = face.vC[0];
			textureId = face.textures[0];
			if (maxVertexCount < face.count) {
				maxVertexCount = face.count;
			}
		}
		boolean multi = hasMultiTexture && face != null;
		Pool pool = Pool.getInstance();
		// -1 means no texture and is stored as texture 0.
		if (textureId != -1) {
			Tracker texture = pool.entries[textureId];
			int texW = texture.sizeX;
			int texH = texture.sizeY;
		} else {
			textureId = 0;
		}
		Mesh meshRef = mesh;
		int i1 = meshRef.pendingCount;
		// Needs room for three more corners and one more face slot. With maxVertices 10 there are
		// 38 corner slots, so at pendingCount 35, 35 + 3 < 38 fails and the triangle is only
		// logged.
		if (i1 + 3 < meshRef.capacity && meshRef.faceCount < textureIndices.length) {
			int faceIdx = meshRef.faceCount;
			int resolvedIdx1 = -1;
			// Corners are matched to existing vertices by position unless externalIndices is set;
			// then the caller's indices are used. A -1 from either source appends a new vertex.
			if (!externalIndices) {
				resolvedIdx1 = meshData.findVertex(x1, y1, z1);
			} else if (vertexIndices != null) {
				resolvedIdx1 = vertexIndices[0];
			}
			if (resolvedIdx1 == -1) {
				resolvedIdx1 = meshData.addVertex(x1, y1, z1);
			}
			meshRef.vertexIndex[i1] = resolvedIdx1;
			if (multi) {
				for (int i = 0; i < face.count - 1; i++) {
					meshData.layerU[i][i1] = face.uA[i + 1];
					meshData.layerV[i][i1] = face.vA[i + 1];
				}
			}
			meshData.vertexU[i1] = u1;
			meshData.vertexV[i1] = v1;
			// pendingCount advances after each corner, so the three corners occupy consecutive
			// slots i1, i1 + 1, i1 + 2.
			int i2 = ++meshRef.pendingCount;
			meshRef.faces[faceIdx][0] = i1;
			int resolvedIdx2 = -1;
			if (!externalIndices) {
				resolvedIdx2 = meshData.findVertex(x2, y2, z2);
			} else if (vertexIndices != null) {
				resolvedIdx2 = vertexIndices[1];
			}
			if (resolvedIdx2 == -1) {
				resolvedIdx2 = meshData.addVertex(x2, y2, z2);
			}
			meshRef.vertexIndex[i2] = resolvedIdx2;
			if (multi) {
				for (int i = 0; i < face.count - 1; i++) {
					meshData.layerU[i][i2] = face.uB[i + 1];
					meshData.layerV[i][i2] = face.vB[i + 1];
				}
			}
			meshData.vertexU[i2] = u2;
			meshData.vertexV[i2] = v2;
			int i3 = ++meshRef.pendingCount;
			meshRef.faces[faceIdx][1] = i2;
			int resolvedIdx3 = -1;
			if (!externalIndices) {
				resolvedIdx3 = meshData.findVertex(x3, y3, z3);
			} else if (vertexIndices != null) {
				resolvedIdx3 = vertexIndices[2];
			}
			if (resolvedIdx3 == -1) {
				resolvedIdx3 = meshData.addVertex(x3, y3, z3);
			}
			meshRef.vertexIndex[i3] = resolvedIdx3;
			if (multi) {
				for (int i = 0; i < face.count - 1; i++) {
					meshData.layerU[i][i3] = face.uC[i + 1];
					meshData.layerV[i][i3] = face.vC[i + 1];
				}
			}
			meshData.vertexU[i3] = u3;
			meshData.vertexV[i3] = v3;
			meshRef.pendingCount++;
			// Writes the resolved vertex indices back so the caller can reuse them for
			// neighbouring triangles.
			if (vertexIndices != null) {
				vertexIndices[0] = resolvedIdx1;
				vertexIndices[1] = resolvedIdx2;
				vertexIndices[2] = resolvedIdx3;
			}
			// Degenerate triangles (shared vertex indices) are not added as faces.
			if (resolvedIdx3 != resolvedIdx1 && resolvedIdx3 != resolvedIdx2 && resolvedIdx2 != resolvedIdx1) {
				// minIndex and maxIndex track the range of vertex indices used by accepted faces.
				// The three corner slots stay consumed even when a degenerate triangle is not
				// added.
				if (resolvedIdx3 < minIndex) {
					minIndex = resolvedIdx3;
				}
				if (resolvedIdx2 < minIndex) {
					minIndex = resolvedIdx2;
				}
				if (resolvedIdx1 < minIndex) {
					minIndex = resolvedIdx1;
				}
				if (resolvedIdx3 > maxIndex) {
					maxIndex = resolvedIdx3;
				}
				if (resolvedIdx2 > maxIndex) {
					maxIndex = resolvedIdx2;
				}
				if (resolvedIdx1 > maxIndex) {
					maxIndex = resolvedIdx1;
				}
				meshRef.faces[faceIdx][2] = i3;
				textureIndices[faceIdx] = textureId;
				if (multi) {
					for (int i = 0; i < face.count - 1; i++) {
						layerTextures[i][faceIdx] = face.textures[i + 1];
						layerBlend[i][faceIdx] = face.blends[i + 1];
					}
				}
				mesh.faceCount++;
			}
		} else {
			Logger.log("Polygon index out of range - object is too large!", 0);
		}
		return mesh.faceCount - 1;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public void endUpdate() {
		// A requested update becomes pending, and with caching on, enableCache drops the cached
		// matrices so the next query recomputes them.
		if (needsUpdate) {
			pendingUpdate = true;
		}
		if (cacheEnabled) {
			enableCache();
		}
	}

	/**
	 * Same as rebuild(true).
	 */
	public void build2() {
		rebuild(true);
	}

	public void setOffset(float x, float y, float z) {
		// Sets the translation that computeTransform adds after the local matrix.
		positionMatrix.setTranslation(x, y, z);
	}

	/**
	 * Unless the mesh reports dirty normals, this resets the pivot to the centroid, rebuilds the
	 * bounding box and recomputes normals, in that order. It then marks the object dirty in one of
	 * two ways, depending on whether the mesh has a controller. Any exception is printed and
	 * logged, so the caller never sees it.
	 */
	public void rebuild(boolean rebuildFlag) {
		try {
			isBuilding = true;
			if (!mesh.normalsDirty) {
				updateOrigin();
				updateBounds();
				resetMesh();
			}
			if (getMesh().controller == null && rebuildFlag) {
				markDirty();
			} else {
				setDirtyFlags(true, rebuildFlag);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Logger.log("Couldn't build() object (" + name + ")! Check if the object is assigned to a world and if the TextureManager has all required textures loaded.", 0);
		}
	}

	public void combineMatrices() {
		// Bakes positionMatrix and rotationMatrix into the mesh vertices, then refreshes the
		// bounding box to match.
		mesh.addOffset(positionMatrix, rotationMatrix);
		updateBounds();
	}

	public void updateBounds() {
		float[] b = mesh.getBounds();
		// getBounds yields minX, maxX, minY, maxY, minZ, maxZ in the order setBounds expects.
		setBounds(b[0], b[1], b[2], b[3], b[4], b[5]);
	}

	public void updateOrigin() {
		Vector3 centroid = mesh.getCentroid();
		// Overwrites any position set through setPosition, since the centroid becomes both origin
		// and pivot.
		translateX = originX = centroid.x;
		translateY = originY = centroid.y;
		translateZ = originZ = centroid.z;
	}

	float castRay(Vector3 rayStart, Vector3 rayDir, float maxDist, boolean fireCallbacks) {
		rayHit = false;
		resetCache();
		// The global range is swapped for maxDist only for the intersectRay call, so that tMax
		// equals maxDist.
		float savedFov = EngineConstants.defaultFov;
		EngineConstants.defaultFov = maxDist;
		allocScratch();
		tmpVecY[0] = rayStart.x;
		tmpVecY[1] = rayStart.y;
		tmpVecY[2] = rayStart.z;
		tmpVecZ[0] = rayDir.x;
		tmpVecZ[1] = rayDir.y;
		tmpVecZ[2] = rayDir.z;
		float result = intersectRay(tmpVecY, tmpVecZ, 0.0F, maxDist, false);
		EngineConstants.defaultFov = savedFov;
		// The hit point is start + direction * t: start (0,0,0), direction (0,0,2) and t 3 give
		// (0,0,6). rayHit becomes true only when callbacks are wanted and a face was hit.
		if (fireCallbacks && result != 1.0E12F) {
			Vector3 hitPoint = Vector3.obtain(rayDir.x, rayDir.y, rayDir.z);
			hitPoint.scale(result);
			hitPoint.add(Vector3.obtain(rayStart.x, rayStart.y, rayStart.z));
			checkCollisions(0, 0, new Object3D[] { this }, hitPoint);
			rayHit = true;
		}
		return result;
	}

	public void resetMesh() {
		mesh.recomputeNormals();
	}

	public void resetLocalMatrix() {
		localMatrix.setIdentity();
	}

	public void markDirty() {
		// With (false, true): needsUpdate becomes false, shouldRebuild takes forceRebuild, and
		// useCollisionCache becomes true.
		setDirtyFlags(false, true);
	}

	public void setDirtyFlags(boolean flag1, boolean flag2) {
		// Creating pendingCollisions below makes this the only call that takes effect until the
		// object is deserialized again.
		if (pendingCollisions != null) {
			return;
		}
		needsUpdate = flag1;
		// For example flag1 true, flag2 false and forceRebuild false give false.
		shouldRebuild = flag1 && flag2 || forceRebuild;
		useCollisionCache = flag2;
		cacheGroup = -1;
		initListeners();
	}

	public void enableCache() {
		cacheEnabled = true;
		// Parks the current cached matrices as pending so that the next computation reuses those
		// objects, and clears the live caches to force that computation.
		pendingWorldMatrix = cachedWorldMatrix;
		pendingFinalMatrix = finalMatrix;
		cachedWorldMatrix = null;
		finalMatrix = null;
	}

	public int getPolyCount() {
		return index - 2;
	}

	/**
	 * A second cache level on top of computeTransform: computeTransform always returns dst itself,
	 * so combine runs on dst with dst as its argument, and finalMatrix keeps the outcome while
	 * caching is on.
	 */
	public Matrix4 getWorldMatrix(Matrix4 dst) {
		Matrix4 worldTransform;
		if (dst == null) {
			dst = new Matrix4();
		}
		worldTransform = computeTransform(dst);
		if (cacheEnabled) {
			Matrix4 cached = finalMatrix;
			if (cached != null) {
				dst.set(cached);
				return dst;
			}
		}
		Matrix4 result = worldTransform.combine(dst);
		if (cacheEnabled) {
			Matrix4 pending = pendingFinalMatrix;
			if (pending != null) {
				finalMatrix = pending;
				pendingFinalMatrix = null;
				pending.set(result);
			} else {
				finalMatrix = result.copy();
			}
		}
		if (dst != result) {
			dst.set(result);
		}
		return dst;
	}

	public Mesh getMesh() {
		return mesh;
	}

	public String getName() {
		return name;
	}

	public PolygonWriter getHandle() {
		// Created on first use; being transient, it is created again after deserialization.
		if (handle == null)
			handle = new PolygonWriter(this);
		return handle;
	}

	int priority;
	float transparency;
	int index;
	String name;
	/**
	 * Private and set to 1 by initialize; it multiplies localScaleMatrix in computeTransform and
	 * feeds applyTransform and scaleChain.
	 */
	private float scale;
	int collisionGroup;
	boolean hasIndex;
	boolean isEnabled;
	boolean isLoaded;
	boolean isModified;
	boolean hasTransform;
	boolean isCollidable;
	boolean isInverted;
	boolean isRotated;
	boolean isLit;
	private int colorR;
	private int colorG;
	private int colorB;
	/**
	 * Lowest and highest vertex index used by faces accepted in addPolygonFull.
	 */
	private int minIndex;
	private int maxIndex;
	private Matrix4 worldMatrix;
	private Matrix4 localMatrix;
	private Matrix4 positionMatrix;
	private Matrix4 rotationMatrix;
	private Matrix4 localScaleMatrix;
	private Matrix4 scratchMatrix;
	private Color2 material;
	private Matrix4 offsetMatrix;
	/**
	 * Faces found by intersectRay, filled by cacheIndex up to cacheCount.
	 */
	private int[] cachedIndices;
	private int cacheCount;
	private int lastCachedIndex;
	private Matrix4 parentWorldMatrix;
	private boolean externalIndices;
	/**
	 * Result cache of computeTransform while caching is enabled; pendingWorldMatrix holds an old
	 * matrix object for reuse.
	 */
	private Matrix4 cachedWorldMatrix;
	/**
	 * Result cache of getWorldMatrix while caching is enabled; pendingFinalMatrix holds an old
	 * matrix object for reuse.
	 */
	private Matrix4 finalMatrix;
	private Matrix4 pendingWorldMatrix;
	private Matrix4 pendingFinalMatrix;
	/**
	 * -1 disables the narrowed search range in intersectRay.
	 */
	private float lastDistance;
	private transient PolygonWriter handle;
	private int flags;
	private Object userData;
	boolean needsBuild;
	boolean isBuilding;
	boolean isInitialized;
	boolean needsTransformUpdate;
	boolean removed;
	private boolean useThreadMatrices;
	private HashMap threadMatrixMap;
	private transient HashSet triangleMap;
	private Vector3 bounds;
	private Vector3 boundsMax;
	private ArrayList colliders;
	private float[][] cornerBuffer;
	private transient float[] tmpVecZ;
	private transient float[] tmpVecY;
	private transient float[] rayDir;
	private transient float[] rayStart;
	private transient float[] cross;
	private transient float[] rayOriginRel;
	private transient float[] vecO;
	private transient float[] edge1AB;
	private transient float[] edge2AC;
	private transient float[] tmpVec;
	private transient Vector3 tmpBoundsA;
	private transient Vector3 tmpBoundsB;
	private transient Vector3 tmpBoundsC;
	private transient PointData tmpResult;
	private transient float[] tmpFloat;
	private static final SharedDefaults sharedDefaults = new SharedDefaults(0);
	/**
	 * Shared counter that hands out index and the default name in initialize; it only grows.
	 */
	static int objectCount = 0;
}
