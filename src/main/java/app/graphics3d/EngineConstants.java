/*
 * Mutable global defaults shared by the whole engine; World.swapClipSize rewrites minClip and
 * maxClip while a world uses its own clip size, and every other reader sees the change.
 */
package app.graphics3d;

public abstract class EngineConstants {
   public static float defaultScale = 1.25F;
   public static int smallBufferSize = 64;
   public static int largeBufferSize = 512;
   public static int bucketSize = 8;
   public static float defaultFov = 40.0F;
   public static float minClip = 1.0F;
   public static float maxClip = 1000.0F;
   public static int modeNearest = 1;
   public static int modeFast = 2;
   public static int sampleCount = 50;
   public static int defaultAmbient = 100;
}
